/*
 * Supplies MediaViewPresenter's Moxy view state: every getViewState call builds a new
 * IMediaView$$State, which records view commands and replays them to attached views.
 */
package com.tordaria.zabava.v4.ui.mediaview.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.tordaria.zabava.v4.ui.mediaview.view.`IMediaView$$State`

open class `MediaViewPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IMediaView$$State`()
    }

}
