package ru.rt.video.app.domain.interactors.mediapositions

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.rt.video.app.domain.StandInApi
import ru.rt.video.app.networkdata.data.ContentType
import ru.rt.video.app.networkdata.data.MediaPositionRequest
import ru.rt.video.app.utils.CacheManager
import ru.rt.video.app.utils.MemoryPolicyHelper
import ru.rt.video.app.utils.None
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MediaPositionInteractorTest {

    private val standIn = StandInApi()
    private val interactor = MediaPositionInteractor(standIn.api, MemoryPolicyHelper(), CacheManager())

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun savedPositionIsReadBackListedAndCleared() {
        val updates = interactor.observeUpdates().test()
        val cleared = interactor.observeCleared().test()

        val saved = interactor.saveMediaPosition(MediaPositionRequest(1003, ContentType.MEDIA_ITEM, 600)).blockingGet()

        assertEquals(600, saved.timepoint)
        assertEquals(saved, updates.values().single().data)
        assertEquals(1, interactor.getMediaPositions(ContentType.MEDIA_ITEM.toString(), 0, 10).blockingGet().totalItems)

        interactor.clearPositions().blockingGet()

        cleared.assertValueCount(1)
        assertEquals(0, interactor.getMediaPositions(ContentType.MEDIA_ITEM.toString(), 0, 10).blockingGet().totalItems)
    }

    @Test
    fun channelPositionPastTheGuideGivesNoPosition() {
        // The guide runs to the end of tomorrow, so three days ahead it has no programme.
        val timepoint = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(3)).toInt()
        interactor.saveMediaPosition(MediaPositionRequest(101, ContentType.CHANNEL, timepoint)).blockingGet()

        interactor.getMediaPosition(101).test().await().assertNoErrors().assertValue(None)
    }
}
