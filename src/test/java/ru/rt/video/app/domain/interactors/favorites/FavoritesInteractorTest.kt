/*
 * Checks FavoritesInteractor against the API that StandInApi provides. Each change is made through
 * the interactor and then checked two ways: by reading the favorites list straight from the API,
 * and by the FavoriteItemState values that observeFavorites announces. Every test instance builds
 * its own StandInApi and interactor, and tearDown stops StandInApi after each test.
 */
package ru.rt.video.app.domain.interactors.favorites

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.rt.video.app.domain.StandInApi
import ru.rt.video.app.exception.ApiException
import ru.rt.video.app.networkdata.data.ContentType
import ru.rt.video.app.networkdata.data.FavoriteItemState
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FavoritesInteractorTest {

    private val standIn = StandInApi()
    private val interactor = FavoritesInteractor(standIn.api)

    @After
    fun tearDown() = standIn.stop()

    /**
     * Counts the media-item favorites the API returns for the request with 0 and 20; a null item
     * list counts as 0, so the count drops to 0 after the last removal.
     */
    private fun favouriteIds() =
        standIn.api.getFavorites(ContentType.MEDIA_ITEM, 0, 20).blockingGet().items.orEmpty().size

    @Test
    fun addAndRemoveAreStoredAndAnnounced() {
        // Subscribed before any change, so the add and the remove announcements are both recorded,
        // in that order.
        val states = interactor.observeFavorites().test()

        interactor.addToFavorites(ContentType.MEDIA_ITEM, 1001).blockingGet()
        assertEquals(1, favouriteIds())
        interactor.removeFromFavorites(ContentType.MEDIA_ITEM, 1001).blockingGet()
        assertEquals(0, favouriteIds())

        states.assertValues(
            FavoriteItemState(ContentType.MEDIA_ITEM, 1001, true),
            FavoriteItemState(ContentType.MEDIA_ITEM, 1001, false)
        )
    }

    @Test
    fun addingTwiceCountsAsAddedButRemovingTwiceFails() {
        interactor.addToFavorites(ContentType.MEDIA_ITEM, 1002).blockingGet()
        // A repeated add is not an error: it still completes and returns the item with its content
        // id.
        val again = interactor.addToFavorites(ContentType.MEDIA_ITEM, 1002).blockingGet()
        assertEquals(1002, again.contentId)

        interactor.removeFromFavorites(ContentType.MEDIA_ITEM, 1002).blockingGet()
        // The second removal must end in an error; test() with a ten-second wait collects it, and
        // single() fails unless exactly one error arrived.
        val error = interactor.removeFromFavorites(ContentType.MEDIA_ITEM, 1002).test()
            .apply { awaitTerminalEvent(10, TimeUnit.SECONDS) }.errors().single()
        assertTrue(error is ApiException)
    }
}
