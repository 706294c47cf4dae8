/*
 * Base fragment that implements IUiItemView by forwarding list, progress and message calls to a
 * UiItemsAdapter supplied by the subclass.
 */
package com.tordaria.zabava.v4.ui.common.uiitem

import com.tordaria.zabava.v4.ui.common.FragmentType
import com.tordaria.zabava.v4.ui.common.moxy.BaseMvpFragment
import ru.rt.video.app.recycler.uiitem.UiItem
import ru.rt.video.app.recycler.uiitem.UiItemsAdapter

/**
 * Routes every view call to the adapter from getUiItemsAdapter(), which is called anew each time.
 */
abstract class UiItemFragment : BaseMvpFragment(), IUiItemView {
    abstract fun getUiItemsAdapter(): UiItemsAdapter

    /**
     * Marked final, so subclasses cannot change how items are cleared.
     */
    final override fun clearItems() = getUiItemsAdapter().clearItems()

    override fun showMessageWithDetails(message: CharSequence?, details: CharSequence?) {
        // The message and details become a load-more error row inside the list.
        getUiItemsAdapter().addLoadMoreError(title = message, message = details)
    }

    override fun setItems(list: List<UiItem>) = getUiItemsAdapter().addItems(list)

    override fun shouldShowToolbar(): Boolean {
        // Inner fragments hide the toolbar, and every other fragment type shows it.
        return getFragmentType() != FragmentType.INNER_FRAGMENT
    }

    override fun showProgress() = getUiItemsAdapter().addLoadMoreProgress()

    override fun onDestroyView() {
        // Empties the adapter before the parent's view teardown runs.
        getUiItemsAdapter().clearItems()
        super.onDestroyView()
    }

    override fun hideProgress() {
        // Removes every support row, not just a progress row.
        getUiItemsAdapter().removeSupportItems()
    }
}
