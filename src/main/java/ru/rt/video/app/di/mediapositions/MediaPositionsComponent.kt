/*
 * Declares the injection entry points for the media positions screen and for its per-tab fragment,
 * with one overload for each.
 */
package ru.rt.video.app.di.mediapositions

import com.tordaria.zabava.v4.ui.mediapositions.view.MediaPositionsFragment
import com.tordaria.zabava.v4.ui.mediapositions.view.MediaPositionsTabFragment

interface MediaPositionsComponent {
    fun inject(item: MediaPositionsFragment)
    fun inject(item: MediaPositionsTabFragment)
}
