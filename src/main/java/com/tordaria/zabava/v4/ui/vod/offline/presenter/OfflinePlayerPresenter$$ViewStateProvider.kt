/*
 * Supplies OfflinePlayerPresenter's view state. Each getViewState call returns a new
 * IOfflinePlayerView$$State that starts with no commands.
 */
package com.tordaria.zabava.v4.ui.vod.offline.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.tordaria.zabava.v4.ui.vod.offline.view.`IOfflinePlayerView$$State`

open class `OfflinePlayerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IOfflinePlayerView$$State`()
    }
}
