/*
 * Declares the entry point that fills in a MediaViewFragment's dependencies.
 */
package ru.rt.video.app.di.mediaview

import com.tordaria.zabava.v4.ui.mediaview.view.MediaViewFragment

interface MediaViewComponent {
    fun inject(item: MediaViewFragment)
}
