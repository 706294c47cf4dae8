package com.tordaria.zabava.v4.ui.download.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.tordaria.zabava.v4.ui.download.view.IDownloadOptionsViewState

/**
 * Gives Moxy a new IDownloadOptionsViewState to hold this presenter's view commands.
 */
open class DownloadOptionsPresenterViewStateProvider : ViewStateProvider() {
    final override fun getViewState(): MvpViewState<out MvpView> {
        return IDownloadOptionsViewState()
    }
}
