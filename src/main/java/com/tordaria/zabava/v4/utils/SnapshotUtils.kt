/*
 * Builds an error-report email body from a system snapshot. It reads the app, device and network
 * fields, substitutes localized placeholders for missing values and formats them into the
 * error_email_body resource.
 */
package com.tordaria.zabava.v4.utils

import com.tordaria.zabava.interactors.snapshot.SystemSnapshot
import com.tordaria.zabava.v4.app4.R
import ru.rt.video.app.networkdata.data.auth.LoginType
import ru.rt.video.app.utils.IResourceResolver

object SnapshotUtils {

    fun formatErrorEmailBody(resourceResolver: IResourceResolver, systemSnapshot: SystemSnapshot): String {
        val appSnapshot = systemSnapshot.appSnapshot
        val appVersionName: String = resolveConnectivityType(resourceResolver, appSnapshot.versionName)
        // A null or INVALID login type becomes the none_authorization text; any other value is
        // written as its enum constant name.
        val reformattedLoginString: String = appSnapshot.loginType.let {
            if (it != null && it != LoginType.INVALID) it.name else resourceResolver.getStringById(R.string.none_authorization)
        }
        val deviceSnapshot = systemSnapshot.deviceSnapshot
        // OS version, model, name and date are passed through without placeholder substitution.
        val osVersion: String = deviceSnapshot.versionOS
        val deviceModel: String = deviceSnapshot.deviceModel
        val deviceName: String = deviceSnapshot.deviceName
        val uid = resolveConnectivityType(resourceResolver, deviceSnapshot.uid)
        val deviceNetworkSnapshot = deviceSnapshot.networkSnapshot
        val homeMrf = resolveConnectivityType(resourceResolver, deviceNetworkSnapshot.homeMRF)
        val currentMrf = resolveConnectivityType(resourceResolver, deviceNetworkSnapshot.currentMRF)
        val ip = resolveConnectivityType(resourceResolver, deviceNetworkSnapshot.ip)
        val san = resolveConnectivityType(resourceResolver, deviceNetworkSnapshot.san)
        val connectionType = resolveConnectivityType(resourceResolver, deviceNetworkSnapshot.connectionType)
        val serverUrl = resolveConnectivityType(resourceResolver, deviceNetworkSnapshot.serverUrl)
        val date = systemSnapshot.date
        // The arguments are positional and ordered differently from how they are read above, so
        // moving one here shifts which field appears where in the email.
        return resourceResolver.getString(R.string.error_email_body,
            appVersionName,
            osVersion,
            reformattedLoginString,
            homeMrf,
            currentMrf,
            connectionType,
            ip,
            serverUrl,
            deviceModel,
            deviceName,
            uid,
            san,
            date)
    }

    /**
     * A null or empty value yields the none_connectivity_type text, and any other string is
     * returned unchanged. This applies to the version name and uid as well, so an empty ip prints
     * that placeholder.
     */
    private fun resolveConnectivityType(resourceResolver: IResourceResolver, info: String?): String {
        return if (info.isNullOrEmpty()) resourceResolver.getStringById(R.string.none_connectivity_type) else info
    }
}
