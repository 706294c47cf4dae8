package ru.rt.video.app.recycler.uiitem

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import androidx.recyclerview.widget.RecyclerView
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UiItemsAdapterTest {

    private class Item(val id: Int) : UiItem

    @Test
    fun loadMoreErrorReplacesTheProgressRowAtTheEnd() {
        val adapter = object : UiItemsAdapter() {}
        adapter.addItems(listOf(Item(1), Item(2)))
        adapter.addLoadMoreProgress()

        adapter.addLoadMoreError(title = "Failed", message = "Try again", payload = "page 2")

        assertEquals(3, adapter.itemCount)
        val last = adapter.items.last() as LoadMoreErrorItem
        assertEquals("Failed", last.mainMessage)
        assertEquals("Try again", last.subtitle)
        assertEquals("page 2", last.payload)
        assertTrue(adapter.hasLoadMoreAtEnd())
        adapter.removeSupportItems()
        assertEquals(2, adapter.itemCount)
    }

    /** A list learns of rows only from the adapter's notices: the progress row that paging puts at the end is a new row, and one that takes an error row's place is not. */
    @Test
    fun theListKeepsCountAsProgressIsAddedAndReplacesAnError() {
        val adapter = object : UiItemsAdapter() {}
        adapter.addItems(listOf(Item(1), Item(2)))
        var listed = adapter.itemCount
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { listed = adapter.itemCount }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { listed += itemCount }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { listed -= itemCount }
        })

        adapter.addLoadMoreProgress()
        assertEquals(3, adapter.itemCount)
        assertEquals(3, listed)

        adapter.addLoadMoreError(title = "Failed")
        adapter.addLoadMoreProgress()
        assertEquals(3, adapter.itemCount)
        assertEquals(3, listed)
    }

    /** Paging's progress row, last of six, is the row the list is told to take away once the page is in. */
    @Test
    fun removingTheProgressRowReportsItsOwnPosition() {
        val adapter = object : UiItemsAdapter() {}
        adapter.addItems((1..5).map { Item(it) })
        adapter.addLoadMoreProgress()
        val removed = mutableListOf<Int>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { removed += positionStart }
        })

        adapter.removeSupportItems()

        assertEquals(listOf(5), removed)
        assertEquals(5, adapter.itemCount)
    }
}
