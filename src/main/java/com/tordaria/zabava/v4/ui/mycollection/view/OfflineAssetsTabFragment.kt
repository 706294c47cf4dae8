/*
 * Shows the downloaded assets in a list and lets the user delete all of them or a selected subset.
 * A SelectionTracker keyed by OfflineAssetItem reports selection changes to the presenter, and the
 * presenter's startActionMode and finishActionMode control the contextual bar whose title shows
 * the selection count. The clear action, from either the contextual bar or the toolbar, hands the
 * chosen items to presenter.setAssetItems. The delete dialog removes presenter.offlineAssets
 * through the offline interactor. An adapter data observer refreshes the options menu, so the
 * clear item is shown only while the list has items.
 */
package com.tordaria.zabava.v4.ui.mycollection.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ActionMode
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.RecyclerView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.common.FragmentType
import com.tordaria.zabava.v4.ui.common.offlineassetselection.OfflineAssetKeyProvider
import com.tordaria.zabava.v4.ui.common.offlineassetselection.OfflineAssetLookup
import com.tordaria.zabava.v4.ui.common.uiitem.UiItemFragment
import com.tordaria.zabava.v4.ui.mycollection.presenter.OfflineAssetsTabPresenter
import com.tordaria.zabava.v4.ui.mycollection.view.adapter.MyCollectionAdapter
import com.tordaria.zabava.v4.ui.widget.RecyclerViewWithEmptyState
import com.tordaria.zabava.v4.utils.initForUiItemsAdapter

import javax.inject.Inject

import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.di.mycollection.MyCollectionModule
import ru.rt.video.app.recycler.uiitem.OfflineAssetItem
import ru.rt.video.app.recycler.uiitem.UiItem
import ru.rt.video.app.recycler.uiitem.UiItemsAdapter

/**
 * The fragment is its own ActionMode.Callback, so the contextual bar started in startActionMode
 * reports back to the methods below.
 */
class OfflineAssetsTabFragment : UiItemFragment(),
    IOfflineAssetsTabView,
    ActionMode.Callback {

    /**
     * Filled by injection in onCreate, and handed to the MVP framework through providePresenter
     * instead of being created by it.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: OfflineAssetsTabPresenter

    @Inject lateinit var listAdapter: MyCollectionAdapter

    @Inject lateinit var uiEventsHandler: UiEventsHandler

    @Inject lateinit var uiCalculator: UiCalculator

    /**
     * Non-null while the contextual bar is open, and reset to null in finishActionMode so a later
     * startActionMode opens a new bar.
     */
    private var actionMode: ActionMode? = null
    /**
     * Built in onViewCreated, so it is null before the view exists and every use goes through safe
     * calls.
     */
    private var selectionTracker: SelectionTracker<OfflineAssetItem>? = null
    /**
     * Kept so hideDeleteAllOfflineAssetsDialog can dismiss the dialog that is showing.
     */
    private var deleteDialog: AlertDialog? = null
    /**
     * Kept so onDestroyView can unregister the observer from the adapter, which outlives the view.
     */
    private var adapterDataObserver: RecyclerView.AdapterDataObserver? = null

    companion object {

        fun create(): OfflineAssetsTabFragment {
            return OfflineAssetsTabFragment()
        }

    }

    @ProvidePresenter
    fun providePresenter(): OfflineAssetsTabPresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so presenter is already set if the base class asks
        // providePresenter for it there.
        baseActivity.getActivityComponent().plus(MyCollectionModule).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun getFragmentType(): FragmentType = FragmentType.INNER_FRAGMENT

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.my_collection_tab_fragment, container, false)

    override fun getUiItemsAdapter(): UiItemsAdapter = listAdapter

    override fun showDeleteAllOfflineAssetsDialog() {
        // Every way out of the dialog (cancel button, delete button, back or outside tap) calls
        // presenter.clearAssets, so the pending asset list is reset however it closes.
        deleteDialog = AlertDialog.Builder(requireActivity())
            .setTitle(R.string.delete_all_downloaded_assets_dialog_title)
            .setMessage(if (selectionTracker?.hasSelection() == true) {
                // Chosen when anything is selected; with no selection, the message for deleting
                // everything is used.
                R.string.delete_all_selected_downloaded_assets_dialog_message
            } else {
                R.string.delete_all_downloaded_assets_dialog_message
            })
            .setNegativeButton(R.string.cancel) { _, _ ->
                presenter.clearAssets()
            }
            .setPositiveButton(R.string.delete) { _, _ ->
                presenter.offlineAssets.forEach { presenter.offlineInteractor.removeAsset(it) }
                presenter.clearAssets()
                // Closing the bar runs onDestroyActionMode, which clears the selection.
                actionMode?.finish()
            }
            .setOnCancelListener { presenter.clearAssets() }
            .create()
            .also(AlertDialog::show)
    }

    override fun hideDeleteAllOfflineAssetsDialog() {
        deleteDialog?.dismiss()
    }

    override fun startActionMode() {
        // Repeated calls reuse the open bar and only refresh its title, e.g. selecting a third
        // item changes the title to "3".
        if (actionMode == null) {
            actionMode = mainActivity.startSupportActionMode(this)
        }
        selectionTracker?.let {
            actionMode?.title = it.selection.size().toString()
        }
    }

    override fun finishActionMode() {
        actionMode?.finish()
        actionMode = null
    }

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        mode.menuInflater.inflate(R.menu.my_collection_delete_mode_menu, menu)
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = true
    /**
     * The same menu also fills the toolbar, so action_clear is available even when nothing is
     * selected.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.my_collection_delete_mode_menu, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Hides clear for an empty list; the adapter observer invalidates the menu so this runs
        // again when rows are added or removed.
        menu.findItem(R.id.action_clear)?.isVisible = listAdapter.items.isNotEmpty()
        super.onPrepareOptionsMenu(menu)
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        if (item.itemId == R.id.action_clear) {
            // Passes only the selected items, which is null if the tracker is not built yet.
            // Storing mode keeps actionMode pointing at the live bar.
            presenter.setAssetItems(selectionTracker?.selection)
            actionMode = mode
            return true
        }
        return false
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        // Clearing the selection makes the selection observer see no selection, which calls
        // presenter.finishActionMode.
        selectionTracker?.clearSelection()
    }

    override fun shouldShowToolbar() = true
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_clear) {
            // From the toolbar, every OfflineAssetItem in the list is passed, and other UiItem
            // kinds are skipped.
            presenter.setAssetItems(listAdapter.items.filter { it is OfflineAssetItem } as List<OfflineAssetItem>)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved here and read back by onRestoreInstanceState in onViewCreated.
        selectionTracker?.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        // The observer calls requireActivity, so it must not outlive the view. Any open contextual
        // bar is closed with it.
        adapterDataObserver?.let { listAdapter.unregisterAdapterDataObserver(it) }
        finishActionMode()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Clears subscriptions still held by the events handler when the fragment itself is
        // destroyed.
        uiEventsHandler.disposables.clear()
        super.onDestroy()
    }

    override fun addOrUpdateItem(uiItem: UiItem) {
        // Items are matched by stableId. A new identity is appended, and a known one
        // is replaced in place and rebound.
        val galleryIndex = listAdapter.items.indexOfFirst {
            it.stableId == uiItem.stableId
        }
        if (galleryIndex == -1) {
            listAdapter.addItems(listOf(uiItem))
        } else {
            listAdapter.items[galleryIndex] = uiItem
            listAdapter.notifyItemChanged(galleryIndex)
        }
    }

    override fun removeItem(uiItem: UiItem) {
        listAdapter.removeItem(uiItem)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is a fragment field, so on a recreated view it may already hold items, and
        // loading is shown only when it is empty.
        if (!listAdapter.hasItems()) {
            listAdapter.showLoading()
        }

        // Настройка списка скачанных загрузок
        val recyclerViewWithEmptyState = view.findViewById<RecyclerViewWithEmptyState>(R.id.myCollectionRecyclerView)!!
        recyclerViewWithEmptyState.setAdapter(listAdapter)
        recyclerViewWithEmptyState!!.setEmptyTitle(getString(R.string.my_collection_download_empty_title))
        recyclerViewWithEmptyState!!.setEmptyDescription(getString(R.string.my_collection_download_empty_description))

        // Sets up the inner list for the adapter with the row layout from uiCalculator.
        requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.initForUiItemsAdapter(listAdapter, uiCalculator.rowLayout)

        // Inserts, removals and full changes refresh the menu. notifyItemChanged from
        // addOrUpdateItem does not, because the row count stays the same.
        adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                requireActivity().invalidateOptionsMenu()
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                requireActivity().invalidateOptionsMenu()
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                super.onItemRangeRemoved(positionStart, itemCount)
                requireActivity().invalidateOptionsMenu()
            }
        }
        adapterDataObserver?.let { listAdapter.registerAdapterDataObserver(it) }

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        // The items themselves are the selection keys, stored as Parcelable so the selection can
        // be put into the saved state under the "offlineAssets" id.
        val selectionTracker =
            SelectionTracker.Builder<OfflineAssetItem>(
                "offlineAssets",
                recyclerView,
                OfflineAssetKeyProvider(listAdapter),
                OfflineAssetLookup(recyclerView),
                StorageStrategy.createParcelableStorage(OfflineAssetItem::class.java)
            ).build()
                .apply {
                    // The bundle is null on first creation.
                    onRestoreInstanceState(savedInstanceState)
                    addObserver(object : SelectionTracker.SelectionObserver<OfflineAssetItem>() {
                        override fun onSelectionChanged() {
                            super.onSelectionChanged()
                            // The first selected item opens the contextual bar through the
                            // presenter, and deselecting the last one closes it.
                            if (hasSelection()) {
                                presenter.startActionMode()
                            } else {
                                presenter.finishActionMode()
                            }
                        }
                    })
                }

        this.selectionTracker = selectionTracker
        // The adapter's offline asset delegate gets this same tracker, so it works on the
        // selection shown in the bar.
        listAdapter.offlineAssetDelegate.selectionTracker = selectionTracker

        // Only events that carry an OfflineAssetItem reach the presenter as a click, and the
        // subscription ends when the view is destroyed.
        uiEventsHandler
            .getAllEvents()
            .filter { it.data is OfflineAssetItem }
            .map { it.data as OfflineAssetItem }
            .subscribe {
                presenter.onOfflineMediaClick(it)
            }
            .unsubscribeOnDestroyView()
    }
}
