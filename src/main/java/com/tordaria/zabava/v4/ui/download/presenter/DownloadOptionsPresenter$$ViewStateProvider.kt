/*
 * Open for extension, but getViewState is final, so a subclass of this provider still hands Moxy
 * an IDownloadOptionsView$$State.
 */
package com.tordaria.zabava.v4.ui.download.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.tordaria.zabava.v4.ui.download.view.`IDownloadOptionsView$$State`

/**
 * Gives Moxy a new IDownloadOptionsView$$State to hold this presenter's view commands.
 */
open class `DownloadOptionsPresenter$$ViewStateProvider` : ViewStateProvider() {
    final override fun getViewState(): MvpViewState<out MvpView> {
        return `IDownloadOptionsView$$State`()
    }
}
