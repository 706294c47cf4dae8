/*
 * Declares the injection entry point that fills a DownloadOptionsFragment's injected members.
 */
package ru.rt.video.app.di.download

import com.tordaria.zabava.v4.ui.download.view.DownloadOptionsFragment

interface DownloadOptionsComponent {
    fun inject(fragment: DownloadOptionsFragment)
}
