/*
 * Presents a service's details. On first attach it loads the service and its dictionary for
 * selectedServiceId, so that field must be set before then. It then subscribes to billing purchase
 * options and statuses, network status, toolbar scroll pairs and service events, and turns each
 * into view calls. Any load failure sets hasError, and a later online signal then runs reload.
 * Every subscription is handed to unsubscribeOnDestroy.
 */
package com.tordaria.zabava.v4.ui.service.presenter

import com.arellomobile.mvp.InjectViewState
import com.tordaria.zabava.common.filter.MediaFiltersProvider
import com.tordaria.zabava.utils.NetworkStatusListener
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.service.adapters.ServiceComplexOptionButton
import com.tordaria.zabava.v4.ui.service.view.ServiceDetailsView

import io.reactivex.internal.functions.Functions
import io.reactivex.subjects.PublishSubject

import ru.rt.video.app.billing.api.IBillingEventsManager
import ru.rt.video.app.billing.api.data.PurchaseStatus
import ru.rt.video.app.common.ui.moxy.BaseMvpPresenter
import ru.rt.video.app.networkdata.data.PurchaseOption
import ru.rt.video.app.networkdata.data.ServiceComplexOption
import ru.rt.video.app.profile.api.interactors.service.IServiceInteractor
import ru.rt.video.app.profile.api.preferences.IProfilePrefs
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.rx.ioToMainObservable
import ru.rt.video.app.utils.rx.ioToMainSingle
import ru.rt.video.app.utils.rx.RxSchedulersAbs

import timber.log.Timber

@InjectViewState
class ServiceDetailsPresenter(
    private val serviceInteractor: IServiceInteractor,
    private val rxSchedulersAbs: RxSchedulersAbs,
    private val resourceResolver: IResourceResolver,
    val filtersProvider: MediaFiltersProvider,
    private val billingEventsManager: IBillingEventsManager,
    private val networkStatusListener: NetworkStatusListener,
    private val profilePrefs: IProfilePrefs,
) : BaseMvpPresenter<ServiceDetailsView>() {

    /**
     * Read by reload and loadService, and compared with the serviceId of billing purchase options.
     * It starts at 0.
     */
    var selectedServiceId: Int = 0
    /**
     * Set by handleError and cleared only by a successful loadService. While it is true, coming
     * back online triggers reload.
     */
    private var hasError: Boolean = false
    /**
     * Carries (scrollX, verticalOffset) pairs to updateToolbarDataOnScroll once onFirstViewAttach
     * has subscribed. Earlier emissions are not replayed.
     */
    val appbarScrollSubject: PublishSubject<Pair<Int, Int>> = PublishSubject.create<Pair<Int, Int>>()
    var complexOptionTitle: String? = null

    /**
     * The name of the tab whose filters the open filter dialog shows.
     */
    var currentFilterType: String? = null

    private fun loadServiceDictionary(serviceId: Int) {
        // Builds tabs from dictionary.items for the given id, which can be a complex option's id
        // rather than selectedServiceId.
        val disposable = serviceInteractor.getServiceDictionary(serviceId)
            .ioToMainSingle(rxSchedulersAbs)
            .withProgress()
            .subscribe(
                { dictionary ->
                    viewState.initTabs(dictionary.items, serviceId)
                    // Clearing first replaces the previous dictionary's filters instead of adding
                    // to them.
                    filtersProvider.filters.clear()
                    filtersProvider.addFilters(dictionary)
                },
                ::handleError
            )
        unsubscribeOnDestroy(disposable)
    }

    private fun handleServiceEvent(value: Any) {
        // A complex option shows its name and loads only that option's dictionary;
        // selectedServiceId and the service data stay unchanged. A complex option button restores
        // the "all" title and reloads the whole selected service. Events of any other type are
        // ignored.
        if (value is ServiceComplexOption) {
            viewState.changeComplexOptionTitle(value.name)
            loadServiceDictionary(value.id)
        } else if (value is ServiceComplexOptionButton) {
            viewState.changeComplexOptionTitle(resourceResolver.getStringById(R.string.all_complex_services))
            value.service.id
            reload()
        }
    }

    private fun handleError(it: Throwable) {
        Timber.e(it)
        viewState.hideProgress()
        viewState.showError(resourceResolver.getStringById(R.string.problem_to_load_data))
        // Marks the screen as failed so that the network subscription can retry the load.
        hasError = true
    }

    private fun loadService(secondaryOption: PurchaseOption?) {
        val disposable = serviceInteractor.getService(selectedServiceId)
            .ioToMainSingle(rxSchedulersAbs)
            .withProgress()
            .subscribe(
                { service ->
                    viewState.hideError()
                    viewState.showBaseServiceData(service, profilePrefs.isProfileSelected())
                    // secondaryOption reaches the view on success and on failure alike. Only the
                    // success path clears hasError.
                    secondaryOption?.let { viewState.setSecondaryOption(it) }
                    hasError = false
                },
                {
                    handleError(it)
                    secondaryOption?.let { viewState.setSecondaryOption(it) }
                }
            )

        unsubscribeOnDestroy(disposable)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        reload()

        val purchaseOptionDisposable = billingEventsManager.observePurchaseOptions()
            .subscribe { purchaseOption ->

                val serviceId = purchaseOption.serviceId ?: return@subscribe

                if (selectedServiceId == serviceId) {
                    viewState.resetComplexServiceIfNeed()
                    viewState.setPrimaryOption(purchaseOption)
                    loadService(purchaseOption)
                }
            }
        unsubscribeOnDestroy(purchaseOptionDisposable)

        // переключение опции покупки по статусу покупки
        val statusDisposable = billingEventsManager.observePurchaseStatus()
            .subscribe { status ->
                when (status.status) {
                    // Statuses other than STARTED and ENDED leave the view unchanged.
                    PurchaseStatus.State.STARTED -> viewState.setPrimaryOption(status.purchaseOption)
                    PurchaseStatus.State.ENDED -> viewState.setSecondaryOption(status.purchaseOption)
                    else -> null
                }
            }
        unsubscribeOnDestroy(statusDisposable)

        unsubscribeOnDestroy(
            networkStatusListener
                .getObservable()
                .ioToMainObservable(rxSchedulersAbs)
                .subscribe { isOnline ->
                    if (hasError) {
                        if (isOnline) reload()
                    }
                }
        )

        unsubscribeOnDestroy(
            appbarScrollSubject
                .distinctUntilChanged(Functions.identity())
                .subscribe(
                    { (scrollX, verticalOffset) ->
                        viewState.updateToolbarDataOnScroll(scrollX, verticalOffset)
                    },
                    { Timber.e(it) })
        )

        unsubscribeOnDestroy(
            serviceInteractor.observeServiceEvents()
                .observeOn(rxSchedulersAbs.mainScheduler())
                .subscribe { value ->
                    handleServiceEvent(value)
                }
        )
    }

    /**
     * The two loads run as independent subscriptions, so either one can fail alone, and either
     * failure sets hasError. No secondary option is passed.
     */
    fun reload() {
        loadService(null)
        loadServiceDictionary(selectedServiceId)
    }
}
