/*
 * Phone screen for one purchase, where the Purchase travels in the fragment arguments and both the
 * presenter and PurchaseInfoHelper read it back. The static part (time, payment method, amount) is
 * bound from the arguments as soon as the view exists. The purchased item arrives later from the
 * presenter and is bound with a click that posts it as a UI event. Dependencies are injected in
 * onCreate before the base class runs.
 */
package com.tordaria.zabava.v4.ui.purchases.info.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.common.FragmentType
import com.tordaria.zabava.v4.ui.common.moxy.BaseMvpFragment
import com.tordaria.zabava.v4.ui.purchases.info.presenter.PurchaseInfoPresenter
import javax.inject.Inject
import kotlinx.android.synthetic.main.purchase_info_fragment.*
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.di.purchaseinfo.PurchaseInfoModule
import ru.rt.video.app.networkdata.data.Purchase

class PurchaseInfoFragment : BaseMvpFragment(), PurchaseInfoView {

    @Inject
    @InjectPresenter
    lateinit var presenter: PurchaseInfoPresenter

    @Inject
    lateinit var uiEventsHandler: UiEventsHandler

    // The purchase shown by the presenter comes from the fragment arguments
    @ProvidePresenter
    fun providePresenter(): PurchaseInfoPresenter {
        // Fails if the fragment was not built through newInstance, since arguments would be null.
        presenter.setPurchase(arguments!!.getSerializable("purchase") as Purchase)
        return presenter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.purchase_info_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PurchaseInfoHelper.bindPurchase(view, arguments!!)
    }

    override fun showPurchaseInfoData(item: Any) {
        PurchaseInfoHelper.bindItem(view, item)
        // The listener captures the loaded item, so tapping posts whatever was last shown.
        purchaseMediaData.setOnClickListener { uiEventsHandler.postDefaultEvent(item) }
    }

    override fun showProgress() {
        purchaseProgress.show()
    }

    override fun hideProgress() {
        purchaseProgress.hide()
    }

    override fun getFragmentType(): FragmentType = FragmentType.NO_MENU_FRAGMENT

    override fun shouldShowToolbar() = false

    override fun getTitle(): CharSequence = getString(R.string.purchase_info_title)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection precedes super.onCreate so presenter and uiEventsHandler are set before the
        // base class starts; providePresenter dereferences the injected presenter.
        baseActivity.getActivityComponent()
            .plus(PurchaseInfoModule)
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Clears the handler's pending subscriptions while the fragment is being destroyed.
        uiEventsHandler.clearDisposables()
        super.onDestroy()
    }

    companion object {
        fun newInstance(item: Purchase) = PurchaseInfoFragment().apply {
            arguments = PurchaseInfoHelper.createArguments(item)
        }
    }
}
