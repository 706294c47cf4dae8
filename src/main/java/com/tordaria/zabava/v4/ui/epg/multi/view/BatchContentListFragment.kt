package com.tordaria.zabava.v4.ui.epg.multi.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.common.BaseActivity
import com.tordaria.zabava.v4.ui.epg.multi.view.adapter.batchlist.BatchItemsAdapter
import javax.inject.Inject
import kotlinx.android.synthetic.main.multi_epg_batch_list.*
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.di.epg.EpgModule
import ru.rt.video.app.ext.os.toBundle
import ru.rt.video.app.ext.rx.addTo
import ru.rt.video.app.networkdata.data.Epg
import ru.rt.video.app.recycler.uiitem.BatchListItem

/**
 * A dialog listing the given programs. Picking one closes it and hands that program on.
 */
class BatchContentListFragment : AppCompatDialogFragment() {

    @Inject
    lateinit var uiEventsHandler: UiEventsHandler

    @Inject
    lateinit var batchItemsAdapter: BatchItemsAdapter

    /**
     * Needs arguments built by createArgs. arguments!! throws when none were set, and the cast is
     * unchecked.
     */
    private val epgs: List<Epg> by lazy {
        arguments!!.get(ARG_EPGS) as List<Epg>
    }

    override fun onDestroy() {
        // Clears the subscription made in onViewCreated. It lives until the fragment is destroyed,
        // not only its view.
        uiEventsHandler.clearDisposables()
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.multi_epg_batch_list, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the last program is flagged true.
        val batchItems = epgs.mapIndexed { index, epg -> BatchListItem(epg, index == epgs.lastIndex) }
        batchItemsAdapter.replaceItems(batchItems.toMutableList())
        items.adapter = batchItemsAdapter

        uiEventsHandler.getAllEvents()
                .filter { it.data is BatchListItem }
                .map { it.data as BatchListItem }
                .subscribe {
                    // Closes the dialog first, then forwards the chosen program through
                    // postDefaultEvent.
                    dismiss()
                    uiEventsHandler.postDefaultEvent(it.epg)
                }
                .addTo(uiEventsHandler.disposables)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The host must be a BaseActivity, or this cast throws ClassCastException.
        val activity = activity as BaseActivity
        // Injection runs before super.onCreate, so both @Inject fields are set before
        // onViewCreated uses them.
        activity.getActivityComponent()
                .plus(EpgModule)
                .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        private const val ARG_EPGS = "arg_epgs"

        fun createArgs(epgs: List<Epg>): Bundle {
            // This literal must stay equal to ARG_EPGS, the key that epgs reads back.
            return ("arg_epgs" to epgs).toBundle()
        }


        fun newInstance(bundle: Bundle): BatchContentListFragment {
            val fragment = BatchContentListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
