/*
 * Presents a media item's seasons: it loads the item data with its seasons, shows them at the
 * selected position, and can load a season's episodes to show the first one. On the first attach
 * it also listens to billing events. A purchase option for this item or one of its loaded seasons
 * becomes the primary option and triggers a reload that also loads episodes. Purchase status moves
 * the option to primary when a purchase starts and to secondary when it ends. Set mediaItemId and
 * selectedSeasonPosition before the first attach, because loading reads them. Every subscription
 * is disposed on destroy.
 */
package com.tordaria.zabava.v4.ui.season.list.presenter

import com.arellomobile.mvp.InjectViewState
import com.tordaria.zabava.utils.ErrorMessageResolver
import com.tordaria.zabava.v4.ui.purchase.view.BillingFragment
import com.tordaria.zabava.v4.ui.season.list.view.SeasonListView
import ru.rt.video.app.billing.api.IBillingEventsManager
import ru.rt.video.app.billing.api.data.PurchaseStatus
import ru.rt.video.app.common.ui.moxy.BaseMvpPresenter
import ru.rt.video.app.domain.api.mediaitem.IMediaItemInteractor
import ru.rt.video.app.navigation.api.IRouter
import ru.rt.video.app.networkdata.data.MediaItemFullInfo
import ru.rt.video.app.networkdata.data.PurchaseOption
import ru.rt.video.app.networkdata.data.Season
import ru.rt.video.app.utils.rx.RxSchedulersAbs
import ru.rt.video.app.utils.rx.ioToMainSingle

@InjectViewState
class SeasonListPresenter(
    private val rxSchedulersAbs: RxSchedulersAbs,
    private val mediaItemInteractor: IMediaItemInteractor,
    private val errorMessageResolver: ErrorMessageResolver,
    val router: IRouter,
    private val billingEventsManager: IBillingEventsManager
) : BaseMvpPresenter<SeasonListView>() {

    /**
     * loadMediaItem reads this id; it stays 0 until the caller sets it.
     */
    var mediaItemId: Int = 0
    /**
     * This value is passed to showSeasons unchanged. getSelectedSeasonId needs it within
     * 0..seasons.lastIndex.
     */
    var selectedSeasonPosition: Int = -1

    /**
     * This list holds the result of the last load that returned seasons. Before any such load it
     * is empty, so the option filter can match only mediaItemId.
     */
    private var seasons: List<Season> = listOf()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadMediaItem()
        billingEventsManager.observePurchaseOptions()
            .subscribe { option ->
                if (option.contentId in seasons.map { it.id } || option.contentId == mediaItemId) {
                    viewState.setPrimaryOption(option)
                    loadMediaItem(option, true)
                }
            }
            .let { unsubscribeOnDestroy(it) }
        billingEventsManager.observePurchaseStatus()
            .subscribe { status ->
                when (status.status) {
                    PurchaseStatus.State.STARTED -> viewState.setPrimaryOption(status.purchaseOption)
                    PurchaseStatus.State.ENDED -> viewState.setSecondaryOption(status.purchaseOption)
                    else -> Unit
                }
            }
            .let { unsubscribeOnDestroy(it) }
    }

    /**
     * Opens billing for the option; authorization, when needed, comes back to this item.
     */
    fun onPurchaseClicked(purchaseOption: PurchaseOption, mediaItemFullInfo: MediaItemFullInfo) {
        router.navigateWithBundle(
            BillingFragment.createArguments(purchaseOption, mediaItemFullInfo),
            OnPurchaseClickedAction(mediaItemFullInfo)
        )
    }

    fun loadEpisodes(seasonId: Int) {
        mediaItemInteractor.getEpisodes(seasonId)
            .ioToMainSingle(rxSchedulersAbs)
            .subscribe(
                { episodes ->
                    viewState.showSelectedEpisode(episodes.items.first())
                },
                { error ->
                    viewState.showErrorToast(errorMessageResolver.resolveErrorMessage(error))
                }
            )
            .let { unsubscribeOnDestroy(it) }
    }

    fun loadMediaItem(purchaseOption: PurchaseOption? = null, shouldLoadEpisodes: Boolean = false) {
        mediaItemInteractor.getMediaItemData(mediaItemId, getSeasons = true)
            .ioToMainSingle(rxSchedulersAbs)
            .withProgress()
            .subscribe(
                { mediaItemData ->
                    val seasonList = mediaItemData.seasons
                    // If the response has no seasons, the stored list and the shown seasons keep
                    // their previous values.
                    if (seasonList != null) {
                        seasons = seasonList.items
                        viewState.showSeasons(seasonList.items.toList(), selectedSeasonPosition)
                    }
                    // The passed option is set as secondary after a success and again after a
                    // failure, so the view gets it either way. It is null when the caller passed
                    // none.
                    viewState.setSecondaryOption(purchaseOption)
                    if (shouldLoadEpisodes) {
                        // Episodes are fetched only after the item data returns, so the season id
                        // comes from the fresh list.
                        loadEpisodes(getSelectedSeasonId())
                    }
                },
                { error ->
                    viewState.onAlertConfirm()
                    viewState.showErrorToast(errorMessageResolver.resolveErrorMessage(error))
                    viewState.setSecondaryOption(purchaseOption)
                })
            .let { unsubscribeOnDestroy(it) }
    }

    private fun getSelectedSeasonId(): Int {
        // UI list positions are counted in the opposite direction to the seasons list
        val seasonPosition = seasons.lastIndex - selectedSeasonPosition
        return seasons[seasonPosition].id
    }
}
