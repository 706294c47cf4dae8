/*
 * Drives the purchase history screen. The top shows the payment method, account summary and linked
 * bank cards, and below it a paged list of purchases is pushed to the view state. On first attach
 * it loads both sections and subscribes to card binding confirmations, purchase option events and
 * loading signals, each of which triggers a reload. History pages come from the paginator's offset
 * stream at 30 items per request. Every subscription is released on destroy, and card removal and
 * refill checks hand their outcomes to small consumer classes.
 */
package com.tordaria.zabava.v4.ui.purchases.history.presenter

import com.tordaria.zabava.interactors.payments.PurchaseHistoryInteractor
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.purchases.history.view.IPurchaseHistoryView
import com.tordaria.zabava.v4.utils.Paginator
import io.reactivex.Single
import io.reactivex.functions.Function3
import ru.rt.video.app.billing.api.IBillingEventsManager
import ru.rt.video.app.common.ui.moxy.BaseMvpPresenter
import ru.rt.video.app.feature.payment.uiitem.BankCardItem
import ru.rt.video.app.feature.payment.uiitem.PaymentMethodItem
import ru.rt.video.app.navigation.api.IRouter
import ru.rt.video.app.networkdata.data.PaymentMethod
import ru.rt.video.app.networkdata.data.PaymentMethodsResponse
import ru.rt.video.app.networkdata.data.PurchaseHistoryResponse
import ru.rt.video.app.payment.api.data.AccountSummary
import ru.rt.video.app.payment.api.data.BindBankCardState
import ru.rt.video.app.payment.api.data.GetBankCardsResponse
import ru.rt.video.app.payment.api.interactors.IPaymentsFlowInteractor
import ru.rt.video.app.payment.api.interactors.IPaymentsInteractor
import ru.rt.video.app.payment.api.data.BankCard
import android.view.View
import ru.rt.video.app.recycler.uiitem.UiItem
import ru.rt.video.app.profile.api.preferences.IProfilePrefs
import ru.rt.video.app.recycler.uiitem.PurchasePlaceholderItem
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.None
import ru.rt.video.app.utils.Optional
import ru.rt.video.app.utils.Some
import ru.rt.video.app.utils.rx.RxSchedulersAbs
import ru.rt.video.app.utils.rx.ioToMain
import ru.rt.video.app.utils.toOptional
import timber.log.Timber
import java.util.concurrent.TimeUnit

class PurchaseHistoryPresenter(
    private val purchaseHistoryInteractor: PurchaseHistoryInteractor,
    private val billingEventsManager: IBillingEventsManager,
    private val paymentsInteractor: IPaymentsInteractor,
    private val rxSchedulers: RxSchedulersAbs,
    private val resourceResolver: IResourceResolver,
    private val profilePrefs: IProfilePrefs
) : BaseMvpPresenter<IPurchaseHistoryView>() {

    /**
     * Must be assigned before a refill check emits true, because the refill consumer reads it, and
     * reading an unassigned lateinit property throws.
     */
    lateinit var router: IRouter

    /**
     * Its offsetSubject drives history paging, and it keeps the loaded items and the total item
     * count.
     */
    val paginator = Paginator()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadPaymentsMethodsAndBankCards()
        loadPaymentsHistory()

        // Reloads methods and cards 5 seconds after each CONFIRMED binding state; all other states
        // are dropped.
        paymentsInteractor.bindBankCardStatus
            .filter { it.state == BindBankCardState.CONFIRMED }
            .delay(5, TimeUnit.SECONDS)
            .subscribe {
                loadPaymentsMethodsAndBankCards()
            }
            .unsubscribeOnDestroy()

        // Any purchase option event rebuilds both sections from scratch.
        billingEventsManager.observePurchaseOptions()
                .subscribe { reloadData() }
                .unsubscribeOnDestroy()

        // delay runs on RxJava's computation scheduler by default, so observeOn switches back to
        // main before reloadData touches the view; errors are only logged.
        paymentsInteractor.observeLoading()
            .delay(1, TimeUnit.SECONDS)
            .observeOn(rxSchedulers.mainScheduler())
            .subscribe({ wasRefilled ->
                Timber.d("personal account was refilled? - $wasRefilled")
                if (wasRefilled) reloadData()
            }, {
                Timber.e(it, "personal account wasn't refilled due to exception")
            })
            .unsubscribeOnDestroy()
    }

    /**
     * The view and paginator are cleared first, so rows from earlier pages are not kept alongside
     * the new first page.
     */
    private fun reloadData() {
        viewState.clearItems()
        paginator.reset()
        loadPaymentsMethodsAndBankCards()
        loadPaymentsHistory()
    }

    internal fun loadPaymentsMethodsAndBankCards() {
        // zip waits for all three results; a failure of payment methods or bank cards fails the
        // whole load and is only logged, while a failed account summary arrives as None.
        Single.zip(
            paymentsInteractor.getPaymentMethods(),
            loadBankCards(),
            loadAccountSummary(),
            Function3 { t1: PaymentMethodsResponse, t2: GetBankCardsResponse, t3: Optional<AccountSummary> ->
                return@Function3 Triple(t1, t2, t3)
            })
            .ioToMain(rxSchedulers)
            .subscribe({ (paymentMethodsResponse, bankCardsResponse, accountSummary) ->
                viewState.changeLinkBankCardVisibility(paymentMethodsResponse.isCardLinkAvailable)

                // Prefers the method whose id equals currentPaymentMethodId and falls back to the
                // first item. Example: items with ids 1 and 2 and current id 3 pick id 1. With no
                // items the result is null, and no method row is shown.
                val paymentMethod: PaymentMethod? =
                    paymentMethodsResponse.items.firstOrNull { it.id == paymentMethodsResponse.currentPaymentMethodId }
                        ?: paymentMethodsResponse.items.firstOrNull()
                // A null card list becomes an empty list, so only the method row can be shown.
                val itemsList = bankCardsResponse.items?.map(::BankCardItem)
                    ?: emptyList()
                val paymentsMethodAndCardsItems = itemsList.toMutableList<UiItem>()
                if (paymentMethod != null) {
                    val paymentMethodItem = PaymentMethodItem(paymentMethod, accountSummary, paymentMethodsResponse.isAccountRefillAvailable)
                    // Inserted at index 0 so the payment method row comes before the card rows.
                    paymentsMethodAndCardsItems.add(0, paymentMethodItem)
                }
                viewState.showPaymentMethodsAndBankCards(paymentsMethodAndCardsItems)
            }) {
                Timber.e(it)
            }
            .unsubscribeOnDestroy()
    }

    private fun loadAccountSummary(): Single<Optional<AccountSummary>> {
        // Without a selected profile no request is made; a failed request also becomes None, so
        // the summary never fails the zip.
        return if (profilePrefs.isProfileSelected()) paymentsInteractor.getAccountSummary()
            .map { it.toOptional() }
            .onErrorReturn { None }
        else Single.just(None)

    }

    private fun loadBankCards(): Single<GetBankCardsResponse> {
        // Without a selected profile an empty response with count 0 stands in for a request.
        return if (profilePrefs.isProfileSelected()) paymentsInteractor.getBankCards()
        // иначе карты не запрашиваем, а возвращаем пустой список
        else Single.just(
            GetBankCardsResponse(arrayListOf(), 0)
        )
    }

    private fun loadPaymentsHistory() {
        paginator.offsetSubject
            .flatMapSingle {
                // Each offset emitted by the paginator fetches one page of 30. An error becomes
                // None, and progress is shown on subscribe and hidden on success or error.
                purchaseHistoryInteractor.getPurchaseHistory(it, 30)
                    .map { response ->
                        response.toOptional()
                    }
                    .onErrorResumeNext { Single.just(None) }
                    .ioToMain(rxSchedulers)
                    .doOnSubscribe { viewState.showProgress() }
                    .doOnEvent { _, _ -> viewState.hideProgress() }
            }
            .subscribe({
                val optional = it
                when (optional) {
                    is Some<PurchaseHistoryResponse> -> {
                        // The response's totalItems becomes the paginator's item limit, and the
                        // page's items are appended to it.
                        val itemLimit = optional.value.totalItems
                        val newItems = optional.value.items
                        viewState.hideProgress()
                        paginator.addItems(newItems)
                        paginator.itemLimit = itemLimit
                        viewState.showPurchasesTitle()

                        when {
                            // A page with no items shows the empty view instead of setting rows.
                            newItems.isEmpty() -> viewState.showEmptyView()
                            else -> viewState.setItems(newItems.map { PurchasePlaceholderItem(it) })
                        }
                    }
                    else -> {
                        // On error only the paginator's loading flag is cleared before the generic
                        // failure message is shown.
                        paginator.loading = false
                        viewState.showMessage(
                            resourceResolver.getString(R.string.problem_to_load_data)
                        )
                    }
                }
            })
            .unsubscribeOnDestroy()
    }

    fun showBankCardMenu(bankCard: BankCard, anchorView: View) {
        viewState.showBankCardMenu(bankCard, anchorView)
    }

    fun onRefillPersonalAccountClicked(paymentMethod: PaymentMethod?, paymentsFlowInteractor: IPaymentsFlowInteractor) {
        // Emissions go to OnRefillPersonalAccountClickedConsumer, which on true navigates back to
        // the payments screen; errors are logged along with the given method.
        paymentsFlowInteractor.isAvailable()
            .subscribe(OnRefillPersonalAccountClickedConsumer(this), OnRefillPersonalAccountErrorConsumer(paymentMethod))
            .unsubscribeOnDestroy()
    }

    fun deleteBankCard(bankCard: BankCard, paymentsFlowInteractor: IPaymentsFlowInteractor) {
        // A true flag in the result pair reloads methods and cards through
        // DeleteBankCardResultConsumer; errors only log the card.
        paymentsFlowInteractor.bindBankCard(bankCard)
            .subscribe(DeleteBankCardResultConsumer(this), DeleteBankCardErrorConsumer(bankCard))
            .unsubscribeOnDestroy()
    }
}
