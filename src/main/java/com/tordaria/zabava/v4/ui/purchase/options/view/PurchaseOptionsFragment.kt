/*
 * Shows the purchase options screen as a full fragment. onCreate fills the presenter, adapter and
 * helper from the activity component. onViewCreated then hands UI events and the recycler to
 * PurchaseOptionsHelper. Presenter callbacks pass primary options to the helper's addOption and
 * secondary options to its removeOption. Views found by id are kept in a cache, which
 * onDestroyView clears along with the helper's disposables.
 */
package com.tordaria.zabava.v4.ui.purchase.options.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.MainActivity
import com.tordaria.zabava.v4.ui.common.FragmentType
import com.tordaria.zabava.v4.ui.common.moxy.BaseMvpFragment
import com.tordaria.zabava.v4.ui.purchase.options.presenter.PurchaseOptionsPresenter
import com.tordaria.zabava.v4.ui.purchase.options.view.adapter.PurchaseOptionsAdapter

import javax.inject.Inject

import ru.rt.video.app.di.purchaseoptions.PurchaseOptionsModule
import ru.rt.video.app.networkdata.data.PurchaseOption

class PurchaseOptionsFragment : BaseMvpFragment(), IPurchaseOptionsView {

    @Inject
    @InjectPresenter
    lateinit var presenter: PurchaseOptionsPresenter

    @Inject
    lateinit var adapter: PurchaseOptionsAdapter

    @Inject
    lateinit var purchaseOptionsHelper: PurchaseOptionsHelper

    /**
     * Created lazily on first lookup; a null entry counts as a miss and is looked up again.
     */
    private var viewsById: HashMap<Int, View?>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as MainActivity)
            .getActivityComponent()
            .plus(PurchaseOptionsModule)
            .inject(this)
        // Injection runs before super.onCreate, so the base class's creation logic already sees
        // the injected presenter.
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.purchase_options_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        purchaseOptionsHelper.setupUiEvents()
        val listView = findViewCached(R.id.purchaseOptionsRecycler) as RecyclerView
        // The helper receives the raw arguments, which carry the same bundle the presenter binder
        // reads.
        purchaseOptionsHelper.setupView(listView, adapter, arguments!!)
    }

    override fun close() {
        // Exiting is posted to the main handler instead of run inline, so router.exit() runs later
        // on the main thread.
        postOnMainHandler { router.exit() }
    }

    override fun setPrimaryOption(option: PurchaseOption) {
        purchaseOptionsHelper.addOption(option)
    }

    override fun setSecondaryOption(option: PurchaseOption) {
        purchaseOptionsHelper.removeOption(option)
    }

    override fun clearViewCache() {
        viewsById?.clear()
    }

    /**
     * Returns null while the fragment has no view. Otherwise each id is searched once and the
     * result cached, so later calls skip findViewById until clearViewCache.
     */
    override fun findViewCached(id: Int): View? {
        val cache = viewsById ?: HashMap<Int, View?>().also { viewsById = it }
        val cachedView = cache[id]

        if (cachedView == null) {
            val uncachedView = view ?: return null

            return uncachedView.findViewById<View?>(id)
                    .also { cache[id] = it }
        }
        return cachedView
    }

    override fun getTitle() = getString(R.string.purchase_options_title)

    override fun getFragmentType() = FragmentType.NO_MENU_FRAGMENT

    override fun shouldShowToolbar() = false

    companion object {
        /**
         * The bundle must hold PURCHASE_ITEMS, or the presenter binder fails when it loads the
         * options.
         */
        fun newInstance(bundle: Bundle) =
                PurchaseOptionsFragment()
                        .apply { arguments = bundle }
    }

    override fun onDestroyView() {
        // Clears the helper's subscriptions before the view is torn down, so they stop with it.
        purchaseOptionsHelper.disposables.clear()
        super.onDestroyView()

        // Emptied after super, so a recreated view never gets views from the destroyed hierarchy.
        clearViewCache()
    }
}
