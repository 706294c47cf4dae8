/*
 * Lists the injection targets: the media item fragment and the offline player fragment.
 */
package ru.rt.video.app.di.film

import com.tordaria.zabava.v4.ui.vod.offline.view.OfflinePlayerFragment
import com.tordaria.zabava.v4.ui.vod.view.MediaItemFragment

interface MediaItemComponent {
    fun inject(fragment: MediaItemFragment)
    fun inject(offlinePlayerFragment: OfflinePlayerFragment)
}
