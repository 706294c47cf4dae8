/*
 * Drives a media screen by loading the MediaView that mediaViewLink points to, turning each
 * ShelfMatrosovBlock into a plain channel shelf, preloading service data and passing the result to
 * IMediaView with the PROMO block split off. onFirstViewAttach starts the first load and
 * subscribes to profile and billing events, and these can start further loads through
 * loadMediaView. Loads go through ioToMainSingle and withProgress before they reach the view.
 * Every subscription ends with the presenter through unsubscribeOnDestroy.
 */
package com.tordaria.zabava.v4.ui.mediaview.presenter

import android.graphics.Bitmap
import com.tordaria.zabava.utils.ErrorMessageResolver
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.common.LoadMediaViewHelper
import com.tordaria.zabava.v4.ui.mediaview.view.IMediaView
import kotlin.math.min
import ru.rt.video.app.billing.api.IBillingEventsManager
import ru.rt.video.app.billing.api.data.PurchaseStatus
import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.moxy.BaseMvpPresenter
import ru.rt.video.app.networkdata.data.GetServiceItemsResponse
import ru.rt.video.app.networkdata.data.PurchaseOption
import ru.rt.video.app.networkdata.data.mediaview.MediaBlockChannelItem
import ru.rt.video.app.networkdata.data.mediaview.MediaBlockType
import ru.rt.video.app.networkdata.data.mediaview.MediaView
import ru.rt.video.app.networkdata.data.mediaview.ShelfMatrosovBlock
import ru.rt.video.app.networkdata.data.mediaview.MediaBlock
import ru.rt.video.app.networkdata.data.mediaview.ShelfMediaBlock
import ru.rt.video.app.networkdata.data.mediaview.TargetLink
import ru.rt.video.app.profile.api.interactors.IMenuLoadInteractor
import ru.rt.video.app.profile.api.interactors.IProfileInteractor
import ru.rt.video.app.profile.api.interactors.service.IServiceInteractor
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.rx.RxSchedulersAbs
import ru.rt.video.app.utils.rx.ioToMainSingle
import timber.log.Timber

class MediaViewPresenter(
    private val uiCalculator: UiCalculator,
    private val menuLoadInteractor: IMenuLoadInteractor,
    private val serviceInteractor: IServiceInteractor,
    private val profileInteractor: IProfileInteractor,
    private val billingEventsManager: IBillingEventsManager,
    private val rxSchedulersAbs: RxSchedulersAbs,
    private val resourceResolver: IResourceResolver,
    private val errorMessageResolver: ErrorMessageResolver
) : BaseMvpPresenter<IMediaView>() {

    /**
     * Must be assigned before the first view attaches, because onFirstViewAttach reads it at once
     * through loadMediaView.
     */
    lateinit var mediaViewLink: TargetLink.MediaView

    /**
     * Carries a MediaView together with the service items and gradient bitmaps that were preloaded
     * for it, both keyed by Int.
     */
    class MediaViewWithData(
        val mediaView: MediaView,
        val servicesItems: Map<Int, GetServiceItemsResponse>,
        val servicesGradients: Map<Int, Bitmap>
    )

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadMediaView()

        /**
         * Each emission of the active profile reloads the screen, so its content follows profile
         * switches.
         */
        profileInteractor.observeActiveProfile()
            .subscribe({
                loadMediaView()
            }, {
                Timber.e(it)
            }).unsubscribeOnDestroy()

        profileInteractor.observeProfile()
            .flatMapSingle {
                // Keeps the updated profile's id so it can be compared with the current profile
                // fetched below.
                val updatedProfileId = it.id
                profileInteractor.getCurrentProfile()
                    .map { profile ->
                        val currentProfile = profile.valueOrNull()
                        // Evaluates to false when there is no current profile, so edits to other
                        // profiles never trigger a reload.
                        currentProfile != null && currentProfile.id == updatedProfileId
                    }
            }
            .subscribe({ isCurrentProfileUpdated ->
                if (isCurrentProfileUpdated) {
                    loadMediaView()
                }
            }, {
                Timber.e(it)
            })
            .unsubscribeOnDestroy()

        billingEventsManager.observePurchaseOptions()
            .subscribe { purchaseOption ->
                viewState.setPrimaryOption(purchaseOption)
                // The option is first shown as primary while the screen reloads, and the reload
                // then sets it as secondary whether it succeeds or fails.
                loadMediaView(purchaseOption)
            }.unsubscribeOnDestroy()

        billingEventsManager.observePurchaseStatus()
                .subscribe {
                    // STARTED shows the purchase option as primary and ENDED shows it as
                    // secondary; this handler triggers no reload.
                    when (it.status) {
                        PurchaseStatus.State.STARTED -> viewState.setPrimaryOption(it.purchaseOption)
                        PurchaseStatus.State.ENDED -> viewState.setSecondaryOption(it.purchaseOption)
                    }
                }.unsubscribeOnDestroy()
    }

    fun loadMediaView(purchaseOption: PurchaseOption? = null) {
        // doOnSuccess rewrites the shelves before flatMap runs, so preloadServiceItems sees the
        // rewritten block list.
        menuLoadInteractor.loadMediaViewByLink(mediaViewLink)
            .doOnSuccess(::replaceMatrosovShelf)
            .flatMap { mediaView -> LoadMediaViewHelper.preloadServiceItems(mediaView, uiCalculator, serviceInteractor) }
            .ioToMainSingle(rxSchedulersAbs)
            .withProgress()
            .subscribe({ mediaViewWithData ->
                        showMediaView(mediaViewWithData)
                        // The option is applied only after the refreshed data is shown, so the
                        // fresh content does not replace it.
                        purchaseOption?.let(viewState::setSecondaryOption)
                    }, { error ->
                        Timber.e(error)
                        viewState.showError(errorMessageResolver.resolveErrorMessage(error))
                        // The same option is applied on failure too, so a purchase flow still
                        // leaves its state on screen.
                        purchaseOption?.let(viewState::setSecondaryOption)
                    })
            .unsubscribeOnDestroy()
    }

    /**
     * Changes the MediaView in place by swapping blocks at the same index; the list keeps its
     * size, so iterating while assigning is fine.
     */
    private fun replaceMatrosovShelf(mediaView: MediaView) {
        mediaView.mediaBlocks.forEachIndexed { index, mediaBlock ->
            if (mediaBlock is ShelfMatrosovBlock) {
                val mediaBlockChannelItems: MutableList<MediaBlockChannelItem> = mutableListOf()
                mediaBlock.tabs.forEach { tab ->
                    val chChannelItems = tab.getItems() as List<MediaBlockChannelItem>
                    mediaBlockChannelItems.addAll(chChannelItems)
                }
                (mediaView.mediaBlocks as MutableList<MediaBlock>)[index] =
                    ShelfMediaBlock(
                        resourceResolver.getStringById(R.string.channels),
                        mediaBlock.target,
                        mediaBlockChannelItems.subList(0, min(mediaBlockChannelItems.size, CHANNELS_COUNT_ON_MATROSOV_SHELF))
                    )
            }
        }
    }

    private fun showMediaView(mediaViewWithData: MediaViewWithData) {
        val mediaView = mediaViewWithData.mediaView
        // Промо блок передаётся во вью отдельно от остальных блоков.
        val promoMediaBlock = mediaView.getMediaBlockByType(MediaBlockType.PROMO)
        // Works on a copy, so the loaded MediaView keeps its own block list while the promo block
        // is removed here.
        val mediaBlocks = mediaView.mediaBlocks.toMutableList()
        mediaBlocks.remove(promoMediaBlock)
        val data = MediaViewWithData(
            MediaView(
                mediaView.id, mediaView.name,
                mediaBlocks
            ), mediaViewWithData.servicesItems, mediaViewWithData.servicesGradients
        )
        // Sends the promo block separately, next to a MediaView rebuilt with the same id and name
        // and with the service maps passed along unchanged.
        viewState.showLoadedData(promoMediaBlock, data)
    }

    companion object {
        /**
         * Highest number of channel items a rewritten ShelfMatrosovBlock shows.
         */
        private const val CHANNELS_COUNT_ON_MATROSOV_SHELF = 12
    }
}
