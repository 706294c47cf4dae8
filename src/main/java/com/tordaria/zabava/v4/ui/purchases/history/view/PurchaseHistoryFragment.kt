/*
 * Shows the purchase history as one vertical list, with a header of payment methods and bank cards
 * at the top, and routes user actions to the presenter and the payments flow interactor. Clicks
 * from adapter delegates arrive through uiEventsHandler and are sent on by item type, or by view
 * id for other payloads. The presenter answers through the view methods, which edit the adapter's
 * item list directly and notify it of each change. That list is state shared by several methods:
 * the header sits at index 0, the reused placeholder item and the add-card row are placed relative
 * to it. Injection happens in onCreate before the base setup runs.
 */
package com.tordaria.zabava.v4.ui.purchases.history.view

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.common.uiitem.UiItemFragment
import com.tordaria.zabava.v4.ui.menu.MenuItemParams
import com.tordaria.zabava.v4.ui.purchases.history.presenter.PurchaseHistoryPresenter
import com.tordaria.zabava.v4.utils.OnScrolledRequestPager

import io.reactivex.functions.Consumer

import javax.inject.Inject

import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.di.payments.PurchaseHistoryModule
import ru.rt.video.app.ext.content.getDrawableCompat
import ru.rt.video.app.ext.view.makeVisible
import ru.rt.video.app.feature.payment.uiitem.PaymentMethodItem
import ru.rt.video.app.navigation.api.Screens
import ru.rt.video.app.networkdata.data.PaymentMethod
import ru.rt.video.app.networkdata.data.PaymentName
import ru.rt.video.app.payment.api.data.AccountSummary
import ru.rt.video.app.payment.api.data.BankCard
import ru.rt.video.app.payment.api.interactors.IPaymentsFlowInteractor
import ru.rt.video.app.recycler.uiitem.LoadMoreErrorItem
import ru.rt.video.app.recycler.uiitem.PurchaseHeaderList
import ru.rt.video.app.recycler.uiitem.PurchasePlaceholderItem
import ru.rt.video.app.recycler.uiitem.SimpleTextViewItem
import ru.rt.video.app.recycler.uiitem.TextWithIconItem
import ru.rt.video.app.recycler.uiitem.UiItem
import ru.rt.video.app.recycler.uiitem.UiItemsAdapter

class PurchaseHistoryFragment : UiItemFragment(), IPurchaseHistoryView {
    /**
     * Holds the most recently shown popup, so closeBankCardMenu and onDestroyView can dismiss it;
     * each showBankCardMenu call replaces it.
     */
    private var bankCardMenu: PopupMenu? = null
    /**
     * Built in onViewCreated because it needs a context; changeLinkBankCardVisibility checks for
     * this exact instance so the row is never added twice.
     */
    private lateinit var addBankCardView: TextWithIconItem
    /**
     * One instance is reused across every setItems call; showEmptyView and showPurchasesTitle
     * toggle its visibility, and its position decides where the add-card row goes.
     */
    private val emptyPlaceholderItem = SimpleTextViewItem()
    @InjectPresenter
    lateinit var presenter: PurchaseHistoryPresenter
    /**
     * Created once, on first use, so every recreated view gets the same listener, which calls
     * onLoadMore as the list scrolls.
     */
    private val scrollListener by lazy { OnScrolledRequestPager({ onLoadMore() }, 10) }
    @Inject
    lateinit var paymentsFlowInteractor: IPaymentsFlowInteractor
    @Inject
    lateinit var uiEventsHandler: UiEventsHandler
    @Inject
    lateinit var purchaseHistoryAdapter: PurchaseHistoryDelegationAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.purchase_history_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addBankCardView = TextWithIconItem(getString(R.string.add_bank_card),
                requireContext().getDrawableCompat(R.drawable.wallet))
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.paymentsRecyclerView)!!
        recyclerView.setLayoutManager(LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false))
        recyclerView.setAdapter(purchaseHistoryAdapter)
        recyclerView.addOnScrollListener(scrollListener)
        recyclerView.setNestedScrollingEnabled(false)
        // The subscription is disposed with the view, so each new view subscribes again.
        uiEventsHandler.getAllEvents()
                .subscribe(Consumer {
                    val (viewId, data) = it as UiEventsHandler.UiEventData<*>
                    // The payload type is checked first; only payloads that match none of these
                    // three types fall through to dispatch by view id.
                    when (data) {
                        is LoadMoreErrorItem -> {
                            // Tapping the error row retries the page that failed.
                            presenter.paginator.requestNextPage()
                        }
                        is TextWithIconItem -> {
                            // The disposable is tied to the presenter's lifetime, not the view's.
                            presenter.unsubscribeOnDestroy(paymentsFlowInteractor.clearState().subscribe())
                        }
                        is PaymentMethodItem -> {
                            val paymentMethod = data.paymentMethod
                            // A payment method with no account summary value is ignored.
                            val accountSummary = data.accountSummary.valueOrNull() ?: return@Consumer
                            if (paymentMethod.name != PaymentName.EXTERNAL) {
                                presenter.viewState.showPaymentMethodInfo(accountSummary)
                            }
                        }
                        else -> {
                            when (viewId) {
                                // The payload is expected to be a Pair of a BankCard and its
                                // anchor View.
                                R.id.bankCardMoreIcon -> onBankCardMoreClicked(data)
                                R.id.paymentMethodAddIcon -> onRefillPersonalAccountClicked(data)
                            }
                        }
                    }
                })
                .unsubscribeOnDestroyView()
    }

    private fun onLoadMore() {
        // Asks for the next page only when the adapter has no load-more item at its end, so
        // scrolling while one is shown sends no extra requests.
        if (!purchaseHistoryAdapter.hasLoadMoreAtEnd()) presenter.paginator.requestNextPage()
    }

    private fun onBankCardMoreClicked(data: Any?) {
        // A payload that is not a Pair is ignored; the elements are then cast without checks, so
        // wrong types throw.
        val (bankCard, view) = data as? Pair<*, *> ?: return
        presenter.showBankCardMenu(bankCard as BankCard, view as View)
    }

    private fun onRefillPersonalAccountClicked(data: Any?) {
        val pm = data as? PaymentMethod ?: return
        presenter.onRefillPersonalAccountClicked(pm, paymentsFlowInteractor)
    }

    /**
     * Puts the placeholder in front only when the adapter holds no PurchasePlaceholderItem yet;
     * for example, with an empty adapter and items [a, b], the list becomes [placeholder, a, b].
     */
    override fun setItems(list: List<UiItem>) {
        val itemList = list.toMutableList()
        val adapterTail = getUiItemsAdapter().items
        if (adapterTail.none { it is PurchasePlaceholderItem }) {
            itemList.add(0, emptyPlaceholderItem)
        }
        super.setItems(itemList)
    }

    override fun showEmptyView() {
        // Hides the placeholder row and shows the layout's own empty texts instead.
        emptyPlaceholderItem.visibility = View.GONE
        requireView().findViewById<TextView>(R.id.emptyViewTitle)!!.makeVisible()
        requireView().findViewById<TextView>(R.id.emptyViewDescription)!!.makeVisible()
    }

    override fun showPaymentMethodsAndBankCards(uiItems: List<UiItem>) {
        // The header is taken to be at index 0; if that item is not a PurchaseHeaderList, a new
        // header is inserted there and the list scrolls to the top.
        val head = (purchaseHistoryAdapter.items.getOrNull(0) as? PurchaseHeaderList)
        if (head == null) {
            purchaseHistoryAdapter.items.add(0, PurchaseHeaderList(uiItems))
            purchaseHistoryAdapter.notifyItemInserted(0)
            requireView().findViewById<RecyclerView>(R.id.paymentsRecyclerView)!!
                    .scrollToPosition(0)
        } else {
            // Changes the existing header in place and has the adapter rebind it.
            head.list = uiItems
            purchaseHistoryAdapter.updateItem(head)
        }
    }

    override fun showPaymentMethodInfo(accountSummary: AccountSummary) {
        paymentsFlowInteractor.setAccountSummary(accountSummary)
    }

    override fun showBankCardMenu(bankCard: BankCard, moreIconView: View) {
        val menu = PopupMenu(requireContext(), moreIconView, Gravity.BOTTOM)
        menu.inflate(R.menu.bank_card_menu)
        menu.setOnMenuItemClickListener(PopupMenu.OnMenuItemClickListener {
            // Only the delete item acts, but any click closes the menu.
            if (it.itemId == R.id.delete_bank_card) {
                presenter.deleteBankCard(bankCard, paymentsFlowInteractor)
            }
            menu.dismiss()
            true
        })
        menu.setOnDismissListener(PopupMenu.OnDismissListener {
            // Each dismissal, including the one after a click, is routed through the presenter's
            // view state.
            presenter.viewState.closeBankCardMenu()
        })
        menu.show()
        bankCardMenu = menu
    }

    override fun changeLinkBankCardVisibility(show: Boolean) {
        if (!show) {
            // Removes the first TextWithIconItem found, whatever instance it is.
            val indexOf = purchaseHistoryAdapter.items.indexOfFirst { it is TextWithIconItem }
            if (indexOf >= 0) {
                purchaseHistoryAdapter.items.removeAt(indexOf)
                purchaseHistoryAdapter.notifyItemRemoved(indexOf)
            }
        } else if (addBankCardView !in purchaseHistoryAdapter.items) {
            // Inserts just before the placeholder, or at the top if there is none: [header,
            // placeholder, p1] gives index 1 and [header, addCard, placeholder, p1].
            val indexOf = purchaseHistoryAdapter.items.indexOf(emptyPlaceholderItem).let { if (it != -1) it else 0 }
            purchaseHistoryAdapter.items.add(indexOf, addBankCardView)
            purchaseHistoryAdapter.notifyItemInserted(indexOf)
        }
    }

    override fun closeBankCardMenu() {
        bankCardMenu?.dismiss()
    }

    override fun onDestroyView() {
        // Dismisses the popup before its anchor view is destroyed.
        closeBankCardMenu()
        super.onDestroyView()
    }

    override fun showPurchasesTitle() {
        emptyPlaceholderItem.visibility = View.VISIBLE
    }

    override fun getUiItemsAdapter(): UiItemsAdapter = purchaseHistoryAdapter

    override fun onDestroy() {
        uiEventsHandler.clearDisposables()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fills the injected fields through an activity subcomponent extended with
        // PurchaseHistoryModule, then gives the presenter the router, all before the base class's
        // onCreate.
        baseActivity.getActivityComponent().plus(PurchaseHistoryModule).inject(this)
        presenter.router = router
        super.onCreate(savedInstanceState)
    }

    override fun getMenuItemParams() = MenuItemParams(Screens.PAYMENTS, R.id.navigation_menu_payments)

    override fun shouldShowToolbar() = false

    override fun getTitle(): CharSequence = getString(R.string.payments_title)

    companion object
}
