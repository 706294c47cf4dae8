/*
 * Shows the complex service options list inside a dialog, which the factory uses on tablets. In
 * onCreate the activity component injects the helper, adapter and presenter. onViewCreated then
 * passes the recycler, adapter and arguments to the helper, and wires both the helper's close
 * events and the close button to dismiss. onStart sizes the dialog window, and onDestroyView
 * clears the helper's disposables.
 */
package com.tordaria.zabava.v4.ui.service.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.MvpAppCompatDialogFragment
import com.arellomobile.mvp.presenter.InjectPresenter
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.MainActivity
import com.tordaria.zabava.v4.ui.service.adapters.ServiceDetailsComplexOptionAdapter
import com.tordaria.zabava.v4.ui.service.helpers.ServiceDetailsComplexOptionsHelper
import com.tordaria.zabava.v4.ui.service.presenter.ServiceComplexOptionsPresenter
import ru.rt.video.app.di.service.ServiceComplexOptionsModule
import javax.inject.Inject

class ServiceDetailsComplexDialogFragment(): MvpAppCompatDialogFragment(), IServiceDetailsComplexView {
    @Inject
    lateinit var serviceDetailsComplexOptionsHelper: ServiceDetailsComplexOptionsHelper
    @Inject
    lateinit var adapter: ServiceDetailsComplexOptionAdapter
    @Inject
    @InjectPresenter
    lateinit var presenter: ServiceComplexOptionsPresenter

    companion object {
        fun newInstance(bundle: Bundle): ServiceDetailsComplexDialogFragment {
            val fragment = ServiceDetailsComplexDialogFragment()
            // Assigns the bundle unchanged as the arguments; onViewCreated later reads them with
            // !!, so they must be set.
            bundle.let {
                fragment.arguments = it
            }
            return fragment
        }
    }
    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then; the width comes from a fixed
        // dimension and the height follows the content.
        val width = resources.getDimensionPixelSize(R.dimen.purchase_options_dialog_width)
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        return inflater.inflate(R.layout.service_complex_options_dialog_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        serviceDetailsComplexOptionsHelper.subscribeToCloseEvents { dismiss() }

        view.findViewById<AppCompatImageView>(R.id.closeButton)!!.setOnClickListener {
            dismiss()
        }

        val recyclerView = view.findViewById<RecyclerView>(R.id.serviceComplexOptionsRecycler)!!
        // Throws if the fragment was built without arguments, so create it through newInstance.
        serviceDetailsComplexOptionsHelper.setupRecyclerView(recyclerView, adapter, arguments!!)
    }

    /**
     * The host must be MainActivity or the cast throws; injection runs before super.onCreate so
     * the injected fields are set before the base lifecycle code runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as MainActivity)
            .getActivityComponent()
            .plus(ServiceComplexOptionsModule)
            .injectServiceDetailsComplexDialogFragment(this)

        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        // Cleared before the view is torn down so subscriptions held by the helper do not outlive
        // this view.
        serviceDetailsComplexOptionsHelper.disposables.clear()
        super.onDestroyView()
    }
}
