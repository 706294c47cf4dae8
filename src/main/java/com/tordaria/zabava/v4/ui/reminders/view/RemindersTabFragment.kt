/*
 * Shows one tab of reminders for a single ReminderType as a paged list. The presenter drives the
 * list through the view methods, which change the injected adapter. Scrolling near the end, or
 * tapping a load-more error row, asks the presenter for the next page. Reminder states that the
 * presenter collects are applied as removals each time the fragment starts. Injection in onCreate
 * must come before anything reads the injected fields.
 */
package com.tordaria.zabava.v4.ui.reminders.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.common.FragmentType
import com.tordaria.zabava.v4.ui.common.uiitem.UiItemFragment
import com.tordaria.zabava.v4.ui.reminders.adapters.RemindersAdapter
import com.tordaria.zabava.v4.ui.reminders.presenter.RemindersTabPresenter
import com.tordaria.zabava.v4.ui.widget.RecyclerViewWithEmptyState
import com.tordaria.zabava.v4.utils.OnScrolledRequestPager
import com.tordaria.zabava.v4.utils.initForUiItemsAdapter
import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.di.reminders.RemindersModule
import ru.rt.video.app.ext.app.withArguments
import ru.rt.video.app.networkdata.data.ReminderState
import ru.rt.video.app.networkdata.data.ReminderType
import ru.rt.video.app.recycler.uiitem.EpgItem
import ru.rt.video.app.recycler.uiitem.LoadMoreErrorItem
import ru.rt.video.app.recycler.uiitem.MediaItemItem
import ru.rt.video.app.recycler.uiitem.UiItem
import javax.inject.Inject

class RemindersTabFragment : UiItemFragment(), RemindersTabView {
    companion object {
        private const val ARG_TAB_ITEM = "ARG_TAB_ITEM"

        /**
         * The type is stored as a serializable argument and read back lazily by remindersItem.
         */
        fun newInstance(reminderType: ReminderType): RemindersTabFragment = RemindersTabFragment().withArguments(ARG_TAB_ITEM to reminderType)
    }

    @Inject
    lateinit var remindersAdapter: RemindersAdapter

    @Inject
    @InjectPresenter
    lateinit var presenter: RemindersTabPresenter

    @Inject
    lateinit var uiCalculator: UiCalculator

    @Inject
    lateinit var uiEventsHandler: UiEventsHandler

    /**
     * Lazy because uiCalculator is only injected in onCreate. A page is requested only when the
     * adapter has no support row (progress or error), so a load in progress or a failed load does
     * not trigger more requests.
     */
    private val scrollListener: OnScrolledRequestPager by lazy {
        OnScrolledRequestPager({
            if (!remindersAdapter.hasSupportItems()) {
                presenter.requestNewPage()
            }
        }, uiCalculator.rowLayout.columnsCount)
    }

    val remindersItem: ReminderType by lazy {
        // Throws if the fragment was not created through newInstance, since the arguments are then
        // missing.
        arguments!!.getSerializable(ARG_TAB_ITEM) as ReminderType
    }

    override fun onStart() {
        super.onStart()
        // Applies the collected reminder states to the view and forgets them
        presenter.reminderStates.forEach { presenter.viewState.removeItem(it) }
        // Cleared after applying so the same states are not removed again on the next start.
        presenter.reminderStates.clear()
    }

    override fun onDestroy() {
        // Subscriptions are dropped before the base class tears down.
        uiEventsHandler.clearDisposables()
        super.onDestroy()
    }

    override fun getFragmentType(): FragmentType = FragmentType.INNER_FRAGMENT

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the presenter and adapter fields are set before
        // the base fragment uses them.
        baseActivity.getActivityComponent()
                .plus(RemindersModule)
                .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.reminders_tab_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().requireViewById<RecyclerViewWithEmptyState>(R.id.tabRecyclerView).setAdapter(remindersAdapter)
        with(requireView().requireViewById<RecyclerView>(R.id.recyclerView)) {
            initForUiItemsAdapter(remindersAdapter, uiCalculator.rowLayout)
            addOnScrollListener(scrollListener)
        }

        // Tapping a load-more error row retries the page load. The subscription ends with the
        // view, so a recreated view does not subscribe twice.
        uiEventsHandler.getAllEvents()
                .filter { it.data is LoadMoreErrorItem }
                .map { it }
                .subscribe { presenter.requestNewPage() }
                .unsubscribeOnDestroyView()
    }

    override fun showMessageWithDetails(title: CharSequence?, message: CharSequence?) {
        // The error row is tagged with the name of this tab's reminder type.
        requireRemindersAdapter().addLoadMoreError(title, message, remindersItem.name)
    }

    override fun removeItem(reminderState: ReminderState) {
        // Only the first media or EPG item whose id equals contentId is removed. Other item types
        // never match, and if nothing matches the list is left unchanged.
        postOnMainHandler {
            remindersAdapter.items.mapNotNull { item ->
                when (item) {
                    is MediaItemItem -> item.takeIf { it.mediaItem.id == reminderState.contentId }
                    is EpgItem -> item.takeIf { it.epg.id == reminderState.contentId }
                    else -> null
                }
            }.firstOrNull()?.let {
                remindersAdapter.removeItem(it)
            }
        }
    }

    override fun addItem(uiItem: UiItem) {
        postOnMainHandler {
            // Appends at the end and notifies only that slot. For example, with 5 items the new
            // one goes to index 5.
            val position = remindersAdapter.items.size
            remindersAdapter.items.add(position, uiItem)
            remindersAdapter.notifyItemInserted(position)
        }
    }

    override fun getUiItemsAdapter() = requireRemindersAdapter()

    override fun progress() {
        remindersAdapter.addLoadMoreProgress()
    }

    override fun removeSupportItems() {
        remindersAdapter.removeSupportItems()
    }

    private fun requireRemindersAdapter(): RemindersAdapter = remindersAdapter
}
