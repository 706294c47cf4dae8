/*
 * Declares the commands the presenter sends to the notification test screen, with Moxy strategies
 * deciding which are kept for replay.
 */
package com.tordaria.zabava.v4.ui.qa.notifications.view

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

import ru.rt.video.app.networkdata.data.Epg

interface TestNotificationView : MvpView {
    /**
     * Only the latest list is kept in the view state and replayed when a view reattaches.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showLoadedData(items: List<Epg>)

    /**
     * Messages are not stored; if no view is attached they are dropped.
     */
    @StateStrategyType(value = SkipStrategy::class)
    fun showMessage(message: String)

    @StateStrategyType(value = SkipStrategy::class)
    fun showErrorMessage(message: String)
}
