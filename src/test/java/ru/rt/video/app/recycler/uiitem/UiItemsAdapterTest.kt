/*
 * Checks that a load-more error added while the progress row ends the list takes that row's place.
 * It also checks that the error keeps the texts and payload it was given, and that it goes away
 * with the other support rows.
 */
package ru.rt.video.app.recycler.uiitem

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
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

        // Two items plus the progress row plus the error would make 4, so a count of 3 shows the
        // error replaced the progress row.
        assertEquals(3, adapter.itemCount)
        val last = adapter.items.last() as LoadMoreErrorItem
        assertEquals("Failed", last.mainMessage)
        assertEquals("Try again", last.subtitle)
        assertEquals("page 2", last.payload)
        assertTrue(adapter.hasLoadMoreAtEnd())
        adapter.removeSupportItems()
        assertEquals(2, adapter.itemCount)
    }
}
