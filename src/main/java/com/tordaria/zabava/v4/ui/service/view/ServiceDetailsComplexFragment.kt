/*
 * Shows the complex service options list as a full-screen fragment, the non-tablet choice of the
 * factory. The flow matches the dialog version: injection in onCreate, recycler setup through the
 * shared helper in onViewCreated, and clearing the helper's disposables in onDestroyView. Close
 * events navigate back to the service screen instead of dismissing. The fragment also reports no
 * menu, no toolbar and a fixed title.
 */
package com.tordaria.zabava.v4.ui.service.view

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
import com.tordaria.zabava.v4.ui.service.adapters.ServiceDetailsComplexOptionAdapter
import com.tordaria.zabava.v4.ui.service.helpers.ServiceDetailsComplexOptionsHelper
import com.tordaria.zabava.v4.ui.service.presenter.ServiceComplexOptionsPresenter
import ru.rt.video.app.di.service.ServiceComplexOptionsModule
import ru.rt.video.app.navigation.api.Screens
import javax.inject.Inject

class ServiceDetailsComplexFragment(): BaseMvpFragment(), IServiceDetailsComplexView {
    @Inject
    lateinit var serviceDetailsComplexOptionsHelper: ServiceDetailsComplexOptionsHelper
    @Inject
    lateinit var adapter: ServiceDetailsComplexOptionAdapter
    @Inject
    @InjectPresenter
    lateinit var presenter: ServiceComplexOptionsPresenter

    companion object {
        fun newInstance(bundle: Bundle): ServiceDetailsComplexFragment {
            val fragment = ServiceDetailsComplexFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        return inflater.inflate(R.layout.service_complex_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Navigates back to the screen keyed by the SERVICE name rather than only closing this
        // fragment.
        serviceDetailsComplexOptionsHelper.subscribeToCloseEvents { router.backTo(Screens.SERVICE.name) }
        val recyclerView = view.findViewById<RecyclerView>(R.id.serviceComplexOptionsRecycler)!!
        // arguments!! throws when the fragment was created without a bundle, so build it through
        // newInstance.
        serviceDetailsComplexOptionsHelper.setupRecyclerView(recyclerView, adapter, arguments!!)
    }

    override fun getFragmentType(): FragmentType {
        return FragmentType.NO_MENU_FRAGMENT
    }
    override fun shouldShowToolbar(): Boolean {
        return false
    }

    override fun getTitle(): CharSequence {
        return getString(R.string.service_complex_options_title)
    }

    /**
     * The host must be MainActivity or the cast throws; injection precedes super.onCreate so
     * injected fields exist before the base lifecycle code runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as MainActivity)
            .getActivityComponent()
            .plus(ServiceComplexOptionsModule)
            .injectServiceDetailsComplexFragment(this)

        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        // Disposes the helper's subscriptions on each onDestroyView so none of them act on a view
        // that is gone.
        serviceDetailsComplexOptionsHelper.disposables.clear()
        super.onDestroyView()
    }
}
