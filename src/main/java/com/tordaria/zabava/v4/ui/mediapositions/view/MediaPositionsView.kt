/*
 * Declares the Moxy view contract for a media-positions screen. A presenter calls these commands,
 * and Moxy's view state replays them to reattached views according to each method's strategy.
 * Showing tabs resets the queued commands.
 */
package com.tordaria.zabava.v4.ui.mediapositions.view

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import ru.rt.video.app.common.ui.moxy.BaseMvpView
import ru.rt.video.app.common.ui.moxy.MvpProgressView
import ru.rt.video.app.networkdata.data.MediaPositionDictionaryItem
import ru.rt.video.app.utils.AddToEndSingleTagStrategy

interface MediaPositionsView : MvpView, BaseMvpView, MvpProgressView {
    @StateStrategyType(SingleStateStrategy::class)
    fun showTabs(dictionaryItems: List<MediaPositionDictionaryItem>)

    /**
     * Runs once and is not replayed when a view reattaches.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showClearHistoryDialog()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun disableClearButton()

    /**
     * Shares ERROR_TAG with showError, so the tag-based strategy handles both under one key.
     */
    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = ERROR_TAG)
    fun hideError()

    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = ERROR_TAG)
    fun showError(message: CharSequence)

    /**
     * Only the most recent selection is kept for replay.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun selectTab(tabIndex: Int)

    companion object {
        const val ERROR_TAG = "ERROR_TAG"
    }
}
