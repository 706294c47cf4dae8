/*
 * Declares the shared utility services that the utilities component exposes to other modules.
 * UtilsModule has a provider method for every entry; for example, appInfoHelper is built from the
 * signature inspector and the debug flag in the config.
 */
package ru.rt.video.app.utils.di

import android.support.v4.media.session.MediaSessionCompat
import ru.rt.video.app.utils.AppInfoHelper
import ru.rt.video.app.utils.CacheManager
import ru.rt.video.app.utils.ConnectionUtils
import ru.rt.video.app.utils.IAppSignatureInspector
import ru.rt.video.app.utils.IEventsBroadcastManager
import ru.rt.video.app.utils.MemoryManager
import ru.rt.video.app.utils.MemoryPolicyHelper
import ru.rt.video.app.utils.rx.RxSchedulersAbs

interface IUtilsProvider {
    val rxSchedulers: RxSchedulersAbs
    val memoryManager: MemoryManager
    val cacheManager: CacheManager
    /**
     * Built with a media-button broadcast PendingIntent that targets MediaButtonReceiver, as set
     * up in provideMediaSession.
     */
    val mediaSession: MediaSessionCompat
    val connectionUtils: ConnectionUtils
    val appInfoHelper: AppInfoHelper
    val memoryPolicyHelper: MemoryPolicyHelper
    val eventsBroadcastManager: IEventsBroadcastManager
    val appSignatureInspector: IAppSignatureInspector
}
