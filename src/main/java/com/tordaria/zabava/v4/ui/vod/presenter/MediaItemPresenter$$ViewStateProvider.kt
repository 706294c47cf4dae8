/*
 * Gives Moxy the view state behind MediaItemPresenter, so the presenter's view calls are queued in
 * IMediaItemView$$State.
 */
package com.tordaria.zabava.v4.ui.vod.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.tordaria.zabava.v4.ui.vod.view.`IMediaItemView$$State`

/**
 * Each call builds a new view state for IMediaItemView.
 */
class `MediaItemPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IMediaItemView$$State`()
}
