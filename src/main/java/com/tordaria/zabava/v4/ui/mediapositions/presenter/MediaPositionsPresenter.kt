/*
 * Drives the media positions screen: on first attach it loads the category dictionary, from the
 * interactor's cache when present and otherwise through getDictionary, and shows it as tabs with
 * the first one selected. A failed fetch shows an error, disables the clear button and sets
 * pendingReload, which a network status subscription checks so that the next true status retries
 * the load. clearHistory asks the interactor to clear positions and reports the outcome through
 * two nested consumer classes that reach the view state through the presenter they hold.
 */
package com.tordaria.zabava.v4.ui.mediapositions.presenter

import com.tordaria.zabava.utils.NetworkStatusListener
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.mediapositions.view.MediaPositionsView
import io.reactivex.functions.Consumer
import ru.rt.video.app.common.ui.moxy.BaseMvpPresenter
import ru.rt.video.app.domain.api.mediapositions.IMediaPositionInteractor
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.rx.RxSchedulersAbs
import ru.rt.video.app.utils.rx.ioToMainObservable
import ru.rt.video.app.utils.rx.ioToMainSingle
import timber.log.Timber

class MediaPositionsPresenter(
    @JvmField val interactor: IMediaPositionInteractor,
    @JvmField val rxSchedulersAbs: RxSchedulersAbs,
    @JvmField val resourceResolver: IResourceResolver,
    private val networkStatusListener: NetworkStatusListener
) : BaseMvpPresenter<MediaPositionsView>() {

    /**
     * Set by a failed fetch and cleared by a successful one; gates the retry on network status
     * changes.
     */
    private var pendingReload = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        networkStatusListener
            .getObservable()
            .ioToMainObservable(rxSchedulersAbs)
            .subscribe {
                // Reloads only when a previous fetch failed and the listener emits true; emissions
                // while nothing is pending are ignored.
                if (pendingReload) {
                    if (it) loadMediaPositions()
                }
            }
            .unsubscribeOnDestroy()
        loadMediaPositions()
    }

    fun loadMediaPositions() {
        // A cached dictionary is shown synchronously, skipping the error reset and the
        // pendingReload handling of the fetch path.
        val cachedResultList = interactor.getCachedDictionary()
        if (cachedResultList != null) {
            viewState.hideProgress()
            viewState.showTabs(cachedResultList)
            viewState.selectTab(0)
        } else {
            interactor.getDictionary()
                .ioToMainSingle(rxSchedulersAbs)
                .withProgress()
                .doOnSubscribe {
                    viewState.hideError()
                }
                .subscribe({ categories ->
                    viewState.showTabs(categories)
                    viewState.selectTab(0)
                    pendingReload = false
                }, {
                    viewState.showError(resourceResolver.getStringById(R.string.media_positions_problem_to_load))
                    pendingReload = true
                    viewState.disableClearButton()
                }).unsubscribeOnDestroy()
        }
    }

    fun clearHistory() {
        interactor.clearPositions()
            .ioToMainSingle(rxSchedulersAbs)
            .subscribe(ClearHistorySuccessConsumer(this), ClearHistoryErrorConsumer(this))
            .unsubscribeOnDestroy()
    }

    class ClearHistorySuccessConsumer(private val presenter: MediaPositionsPresenter) : Consumer<Any> {
        @Throws(Exception::class)
        override fun accept(o: Any) {
            presenter.viewState.showInfoToast(presenter.resourceResolver.getStringById(R.string.media_positions_clear_success))
            presenter.viewState.disableClearButton()
        }
    }

    /**
     * The error value arrives typed as Any, so it is cast to Throwable for logging before the
     * failure toast is shown.
     */
    class ClearHistoryErrorConsumer(private val presenter: MediaPositionsPresenter) : Consumer<Any> {
        @Throws(Exception::class)
        override fun accept(o: Any) {
            Timber.e(o as Throwable)
            presenter.viewState.showErrorToast(presenter.resourceResolver.getStringById(R.string.media_positions_clear_failure))
        }
    }
}
