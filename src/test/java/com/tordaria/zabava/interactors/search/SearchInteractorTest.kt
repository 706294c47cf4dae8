/*
 * Runs SearchInteractor for media items against standIn.api, built with a new MemoryPolicyHelper
 * and CacheManager. Each result is read synchronously with blockingGet(). "night" and then
 * "harbour" must each return exactly one item through the same interactor, and standIn is stopped
 * after every test.
 */
package com.tordaria.zabava.interactors.search

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.rt.video.app.domain.StandInApi
import ru.rt.video.app.networkdata.data.ContentType
import ru.rt.video.app.utils.CacheManager
import ru.rt.video.app.utils.MemoryPolicyHelper

@RunWith(RobolectricTestRunner::class)
class SearchInteractorTest {

    private val standIn = StandInApi()
    private val interactor = SearchInteractor(standIn.api, MemoryPolicyHelper(), CacheManager(), ContentType.MEDIA_ITEM)

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun findsMediaItemsByQuery() {
        val response = interactor.search("night").blockingGet()

        assertEquals(1, response.items.size)
        assertEquals(1, interactor.search("harbour").blockingGet().items.size)
    }
}
