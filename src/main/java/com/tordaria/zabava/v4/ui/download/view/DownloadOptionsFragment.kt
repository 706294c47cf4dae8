/*
 * Shows a dialog of download options for one media item and forwards row taps to
 * DownloadOptionsPresenter. Items come from the fragment arguments and fill a RecyclerView. Row
 * clicks arrive as events from UiEventsHandler, and the presenter answers through closeDialog and
 * doUIAction. Injection must finish before super.onCreate, because the presenter Moxy uses is the
 * injected field returned by providePresenter.
 */
package com.tordaria.zabava.v4.ui.download.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.MvpAppCompatDialogFragment
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.MainActivity
import com.tordaria.zabava.v4.ui.download.presenter.DownloadOptionsPresenter
import com.tordaria.zabava.v4.ui.download.view.adapter.DownloadOptionsAdapter
import com.tordaria.zabava.v4.ui.download.view.adapter.DownloadOptionsItem
import com.tordaria.zabava.v4.utils.decoration.CustomDividerItemDecoration
import io.reactivex.disposables.CompositeDisposable
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.di.download.DownloadOptionsModule
import ru.rt.video.app.ext.content.getDrawableCompat
import javax.inject.Inject

class DownloadOptionsFragment : MvpAppCompatDialogFragment(), IDownloadOptionsView {

    @Inject
    lateinit var downloadOptionsAdapter: DownloadOptionsAdapter

    @Inject
    @InjectPresenter
    lateinit var presenter: DownloadOptionsPresenter

    @Inject
    lateinit var uiEventsHandler: UiEventsHandler

    /**
     * Missing arguments, or a value that is not a List, give an empty list; the element type is
     * not checked by the cast.
     */
    private val downloadOptionsItemsLazy = lazy { arguments?.getSerializable("ARG_DOWNLOAD_OPTIONS_ITEMS") as? List<DownloadOptionsItem> ?: emptyList()}

    private val compositeDisposable = CompositeDisposable()

    @ProvidePresenter
    fun providePresenter(): DownloadOptionsPresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {

        (activity as MainActivity).getActivityComponent().plus(DownloadOptionsModule).inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.download_options_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<RecyclerView>(R.id.recyclerView)!!.run {
            layoutManager = LinearLayoutManager(context)
            overScrollMode = View.OVER_SCROLL_NEVER
            adapter = downloadOptionsAdapter

            // The adapter gets its own mutable copy of the argument list.
            downloadOptionsAdapter.replaceItems(downloadOptionsItemsLazy.value.toMutableList())

            // The divider is added only if the drawable resolves to a non-null value.
            context.getDrawableCompat(R.drawable.download_options_horizontal_divider)?.let { divider ->
                addItemDecoration(CustomDividerItemDecoration(divider))
            }
        }

        view.findViewById<Button>(R.id.cancelButton)!!.setOnClickListener { dismiss() }

        // Only events whose data is a DownloadOptionsItem pass the filter, so the unchecked cast
        // in map holds for the data field.
        compositeDisposable.add(
                uiEventsHandler.getAllEvents()
                        .filter { it.data is DownloadOptionsItem }
                        .map { it as UiEventsHandler.UiEventData<DownloadOptionsItem> }
                        .subscribe { uiEventData ->
                            val viewId = uiEventData.viewId
                            val itemData = uiEventData.data

                            // Events from other view ids that carry the same data type are
                            // ignored.
                            if (viewId == R.layout.download_options_item) {
                                presenter.onDownloadItemButtonClicked(itemData)
                            }
                        })

    }

    /**
     * Runs the action at once, on whatever thread the caller is using.
     */
    override fun doUIAction(action: () -> Unit) {
        action()
    }

    override fun closeDialog() {
        dismiss()
    }

    override fun onStart() {
        super.onStart()

        // The size is set in onStart because the dialog window is set up by then; the width comes
        // from a dimension resource and the height wraps the content.
        val width = resources.getDimensionPixelSize(R.dimen.download_options_width)
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onDestroyView() {
        // Clearing stops the UI event subscription with the view, so a view created again later
        // subscribes only once.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // This clears the disposables held by the injected UiEventsHandler itself, not only this
        // fragment's own.
        uiEventsHandler.disposables.clear()
        super.onDestroy()
    }

    companion object {
        /**
         * The bundle should hold the items list under "ARG_DOWNLOAD_OPTIONS_ITEMS", or the dialog
         * shows no rows.
         */
        fun newInstance(bundle: Bundle) = DownloadOptionsFragment().apply { arguments = bundle }
    }
}
