/*
 * Builds a SystemSnapshot by asking the remote API for system info, turning the result into a
 * NetworkSnapshot, then wrapping that in device details and finally in app details and a
 * timestamp. If the API call fails, the error is replaced by a snapshot that holds only the
 * connection type and server URL, so an API failure alone does not fail the returned Single.
 * Preferences supply the server URL, the device uid and the account name used for the login type.
 */
package com.tordaria.zabava.interactors.snapshot

import android.net.ConnectivityManager
import android.os.Build
import com.tordaria.zabava.utils.CorePreferences
import io.reactivex.Single
import java.util.Date
import java.util.TimeZone
import ru.rt.video.app.api.IRemoteApi
import ru.rt.video.app.profile.api.interactors.auth.ILoginInteractor
import ru.rt.video.app.utils.timesync.formatAsString

class SystemSnapshotInteractor(
    private val api: IRemoteApi,
    private val loginInteractor: ILoginInteractor,
    private val connectivityManager: ConnectivityManager,
    private val corePreferences: CorePreferences
) {

    /**
     * Read again on each access, so it reflects whatever network is active when a mapping step
     * runs; it is null when no network is active.
     */
    private val networkTypeName: String? get() = connectivityManager.activeNetworkInfo?.typeName

    fun createSystemSnapshot(versionName: String, timeFormat: String): Single<SystemSnapshot> {
        return api.getSystemInfo()
            .map { networkInfo ->
                NetworkSnapshot(
                    networkTypeName,
                    networkInfo.homeMrf,
                    networkInfo.currentMrf,
                    networkInfo.clientIp,
                    networkInfo.san,
                    corePreferences.getDiscoverServicesResponse().apiServerUrl
                )
            }
            .onErrorResumeNext {
                // The fallback keeps the connection type and server URL but sets every field that
                // came from the API to null.
                Single.just(
                    NetworkSnapshot(
                        networkTypeName,
                        null,
                        null,
                        null,
                        null,
                        corePreferences.getDiscoverServicesResponse().apiServerUrl
                    )
                )
            }
            .map { networkSnapshot ->
                DeviceSnapshot(
                    Build.MODEL,
                    Build.DEVICE,
                    Build.VERSION.RELEASE,
                    corePreferences.getDeviceUid(),
                    networkSnapshot
                )
            }
            .map { deviceSnapshot ->
                val appSnapshot =
                    AppSnapshot(
                        versionName,
                        loginInteractor.getLoginType(corePreferences.accountName)
                    )
                // Local time in the caller's format, followed by the display name of the default
                // time zone.
                val time =
                    "${Date().formatAsString(timeFormat)} ${TimeZone.getDefault().displayName}"
                SystemSnapshot(deviceSnapshot, appSnapshot, time)
            }
    }

}
