/*
 * Declares the commands a presenter sends to this screen. Each command carries a Moxy strategy
 * that decides whether the view state replays it when a view reattaches.
 */
package com.tordaria.zabava.v4.ui.purchases.history.view

import android.view.View
import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.tordaria.zabava.v4.ui.common.uiitem.IUiItemView
import ru.rt.video.app.payment.api.data.AccountSummary
import ru.rt.video.app.payment.api.data.BankCard
import ru.rt.video.app.recycler.uiitem.UiItem

interface IPurchaseHistoryView : MvpView, IUiItemView {

    /**
     * SkipStrategy runs the command only on a view that is attached right now and stores nothing,
     * so menu open and close are not replayed after the view is recreated.
     */
    @StateStrategyType(SkipStrategy::class)
    fun closeBankCardMenu()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showEmptyView()

    /**
     * OneExecutionStateStrategy delivers this command once and then drops it from the view state.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPaymentMethodInfo(paymentMethodInfo: AccountSummary)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPaymentMethodsAndBankCards(data: List<UiItem>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPurchasesTitle()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeLinkBankCardVisibility(isBaseReconciliation: Boolean)

    @StateStrategyType(SkipStrategy::class)
    fun showBankCardMenu(item: BankCard, anchorView: View)
}
