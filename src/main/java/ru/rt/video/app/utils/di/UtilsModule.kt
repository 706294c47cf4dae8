/*
 * Dagger module whose static provider methods build the utility services from Context,
 * PackageInfo, IConfigProvider and LocalBroadcastManager. Dagger fills parameters from the graph,
 * so provideAppInfoHelper receives the inspector made by provideAppSignatureInspector. None of
 * these methods carries a scope annotation, so Dagger calls the method again and builds a new
 * instance for each request.
 */
package ru.rt.video.app.utils.di

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.support.v4.media.session.MediaSessionCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media.session.MediaButtonReceiver
import com.nytimes.android.external.fs3.filesystem.FileSystem
import com.nytimes.android.external.fs3.filesystem.FileSystemFactory
import dagger.Module
import dagger.Provides
import ru.rt.video.app.utils.AppInfoHelper
import ru.rt.video.app.utils.AppSignatureInspector
import ru.rt.video.app.utils.CacheManager
import ru.rt.video.app.utils.ConnectionUtils
import ru.rt.video.app.utils.EventsBroadcastManager
import ru.rt.video.app.utils.IAppSignatureInspector
import ru.rt.video.app.utils.IConfigProvider
import ru.rt.video.app.utils.IEventsBroadcastManager
import ru.rt.video.app.utils.MemoryManager
import ru.rt.video.app.utils.MemoryPolicyHelper
import ru.rt.video.app.utils.rx.RxSchedulers
import ru.rt.video.app.utils.rx.RxSchedulersAbs

@Module
object UtilsModule {
    @JvmStatic
    @Provides
    fun provideRxSchedulers(): RxSchedulersAbs = RxSchedulers()

    @JvmStatic
    @Provides
    fun provideFileSystem(context: Context): FileSystem {
        // Store file-system persistence is rooted in the app's private files directory.
        return FileSystemFactory.create(context.filesDir)
    }

    @JvmStatic
    @Provides
    fun provideMemoryManager(context: Context): MemoryManager =
            MemoryManager(context)

    @JvmStatic
    @Provides
    fun provideCacheManager(): CacheManager = CacheManager()

    @JvmStatic
    @Provides
    fun provideConnectionUtils(context: Context) = ConnectionUtils(context)

    /**
     * The signature inspector passed here comes from provideAppSignatureInspector, and the debug
     * flag is read from config when the helper is created.
     */
    @JvmStatic
    @Provides
    fun provideAppInfoHelper(configProvider: IConfigProvider,
                             appSignatureInspector: IAppSignatureInspector): AppInfoHelper =
            AppInfoHelper(appSignatureInspector, configProvider.isDebug)

    @JvmStatic
    @Provides
    fun provideMemoryPolicyHelper(): MemoryPolicyHelper = MemoryPolicyHelper()

    /**
     * Compares the first signing certificate with the configured fingerprint after trimming its
     * surrounding whitespace. The PackageInfo must have been loaded with its signatures, because a
     * null array throws at !! and an empty one throws at index 0.
     */
    @JvmStatic
    @Provides
    fun provideAppSignatureInspector(appPackageInfo: PackageInfo,
                                     configProvider: IConfigProvider): IAppSignatureInspector =
            AppSignatureInspector(appPackageInfo.signatures!![0].toByteArray(),
                                  configProvider.certificateFingerprint.trim())

    @JvmStatic
    @Provides
    fun provideMediaSession(context: Context): MediaSessionCompat {
        // With request code 0 and flags 0, a matching intent gets back any PendingIntent that
        // already exists. The explicit intent sends media-button broadcasts to
        // MediaButtonReceiver.
        val mediaButtonIntent = PendingIntent.getBroadcast(context, 0, Intent(Intent.ACTION_MEDIA_BUTTON, null, context, MediaButtonReceiver::class.java), 0)

        // The same receiver and pending intent go to the constructor and to
        // setMediaButtonReceiver; the controller is made with the session.
        return MediaSessionCompat(context, "MediaSession", ComponentName(context, MediaButtonReceiver::class.java), mediaButtonIntent).apply {
            setMediaButtonReceiver(mediaButtonIntent)
            controller
        }
    }

    @JvmStatic
    @Provides
    fun provideEventsBroadcastManager(localBroadcastManager: LocalBroadcastManager): IEventsBroadcastManager {
        return EventsBroadcastManager(localBroadcastManager)
    }
}
