/*
 * Shows the media blocks of one MediaView as a list inside a parent ServiceListFragment. The
 * MediaView travels in the fragment arguments from newInstance, and onViewCreated reads it back
 * only when the field is still null. Dependencies are injected from the parent's component in
 * onCreate, before the base class runs. The injected adapter is shared by both list views and
 * filled through updateMediaBlocks.
 */
package com.tordaria.zabava.v4.ui.servicelist.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.common.FragmentType
import com.tordaria.zabava.v4.ui.common.moxy.BaseMvpFragment
import com.tordaria.zabava.v4.ui.servicelist.presenter.AllServicesTabPresenter
import com.tordaria.zabava.v4.ui.servicelist.view.adapter.AllServicesTabAdapter
import com.tordaria.zabava.v4.ui.widget.RecyclerViewWithEmptyState
import javax.inject.Inject
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.ext.app.withArguments
import ru.rt.video.app.networkdata.data.mediaview.MediaView

class AllServicesTabFragment : BaseMvpFragment(), IAllServicesTabView {

    @InjectPresenter
    lateinit var presenter: AllServicesTabPresenter

    @Inject
    lateinit var adapter: AllServicesTabAdapter

    @Inject
    lateinit var uiEventsHandler: UiEventsHandler

    /**
     * Set from the arguments only while null, so a value assigned before the view is created is
     * kept.
     */
    var mediaView: MediaView? = null

    companion object {
        private const val MEDIA_VIEW = "MEDIA_VIEW"

        /**
         * Stores the MediaView under MEDIA_VIEW, where onViewCreated reads it back with
         * getSerializable.
         */
        fun newInstance(mediaView: MediaView): AllServicesTabFragment {
            val fragment = AllServicesTabFragment()
            return fragment.withArguments(MEDIA_VIEW to mediaView)
        }
    }

    override fun onDestroy() {
        // Handler subscriptions are cleared before the superclass teardown runs.
        uiEventsHandler.clearDisposables()
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.all_services_tab_fragment, container, false)
    }

    /**
     * Does nothing while mediaView is null; otherwise it hands that MediaView's mediaBlocks to the
     * shared adapter.
     */
    fun updateMediaBlocks() {
        mediaView?.let {
            adapter.setMediaBlocks(it.mediaBlocks)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One injected adapter instance is attached to both this view and the recyclerView below.
        requireView().findViewById<RecyclerViewWithEmptyState>(R.id.serviceListRecyclerView)!!.setAdapter(adapter)
        requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.layoutManager = LinearLayoutManager(requireContext())

        if (mediaView == null) {
            // Throws if the fragment has no arguments, for example when it was not built through
            // newInstance.
            mediaView = arguments!!.getSerializable(MEDIA_VIEW) as MediaView
        }

        updateMediaBlocks()
    }

    /**
     * Marks this screen as an inner fragment of its parent.
     */
    override fun getFragmentType() = FragmentType.INNER_FRAGMENT

    /**
     * The enclosing screen is left to handle the toolbar.
     */
    override fun shouldShowToolbar() = false

    fun resetAdapter() {
        // Redraws every row from the adapter's current data without changing that data.
        adapter.notifyDataSetChanged()
    }

    /**
     * Throws ClassCastException if the parent is not a ServiceListFragment; injection precedes
     * super.onCreate so the fields are set before base class code runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies come from the parent ServiceListFragment's component
        (this.parentFragment as ServiceListFragment).serviceListComponent.injectAllServicesTabFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
