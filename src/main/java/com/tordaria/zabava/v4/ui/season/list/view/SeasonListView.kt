/*
 * Declares the calls made on the season list screen. The interface-level AddToEndSingleStrategy
 * makes Moxy keep only the latest call of each method and replay it to a view that attaches later.
 * Only showSelectedEpisode overrides that default.
 */
package com.tordaria.zabava.v4.ui.season.list.view

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import ru.rt.video.app.common.ui.moxy.BaseMvpView
import ru.rt.video.app.common.ui.moxy.MvpProgressView
import ru.rt.video.app.networkdata.data.Episode
import ru.rt.video.app.networkdata.data.PurchaseOption
import ru.rt.video.app.networkdata.data.Season

/**
 * The season list screen: the seasons of a series with their purchase buttons. The members are the
 * ones SeasonListFragment implements and SeasonListPresenter calls.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface SeasonListView : MvpView, BaseMvpView, MvpProgressView {

    /**
     * Under the default strategy a later call replaces the stored one, so a reattached view gets
     * only the newest season list and index.
     */
    fun showSeasons(seasons: List<Season>, currentIndex: Int)

    /**
     * OneExecutionStateStrategy delivers an episode selection once and drops it, so rotating or
     * reattaching does not open the episode again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSelectedEpisode(episode: Episode)

    /**
     * The option is nullable, and the latest value, null included, is what a reattached view
     * receives.
     */
    fun setPrimaryOption(option: PurchaseOption?)

    fun setSecondaryOption(option: PurchaseOption?)

    fun onAlertConfirm()
}
