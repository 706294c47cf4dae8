/*
 * Tests the offline player presenter on downloaded copies of films. playDownloaded injects an
 * OfflinePlayerFragment through MediaItemModule, GlideRequestModule and UiEventsModule. It then
 * saves an OfflineAsset built from the film's first content asset with a given paused position,
 * sets the saved id as fragment arguments, and attaches a RecordingView. The presenter reports the
 * title and the start position through playOffline, and the position saved on the server takes
 * precedence over the local one. Tests read these recorded calls, and one also waits for the
 * unavailable dialog.
 */
package com.tordaria.zabava.v4.ui.vod.offline.presenter

import com.tordaria.zabava.v4.ui.MainActivity
import com.tordaria.zabava.v4.ui.vod.offline.view.IOfflinePlayerView
import com.tordaria.zabava.v4.ui.vod.offline.view.OfflinePlayerFragment
import com.tordaria.zabava.interactors.offline.OfflineInteractor
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.rt.video.app.database.download.entity.Loaded
import ru.rt.video.app.di.application.GlideRequestModule
import ru.rt.video.app.di.application.UiEventsModule
import ru.rt.video.app.database.download.entity.OfflineAsset
import ru.rt.video.app.di.film.MediaItemModule
import ru.rt.video.app.domain.api.di.IDomainProvider
import ru.rt.video.app.networkdata.data.ContentType
import ru.rt.video.app.networkdata.data.MediaPositionRequest
import ru.rt.video.app.testing.AppSession
import ru.rt.video.app.testing.RecordingView

/** The offline player's presenter, as OfflinePlayerFragment's MediaItemComponent injects it and its binder fills it. */
@RunWith(RobolectricTestRunner::class)
class OfflinePlayerPresenterTest {
    @get:Rule
    val session = AppSession()

    private val view = RecordingView(IOfflinePlayerView::class.java)
    private val domain = CompatInjectionManager.getInstance().findComponent<IDomainProvider>()

    /** Stores a downloaded copy of the film's content asset and opens the offline player on it. */
    private fun playDownloaded(filmId: Int, pausedAt: Long) {
        val fragment = OfflinePlayerFragment()
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        // Injection comes first, because the asset is saved through the offline interactor of the
        // injected presenter.
        activity.getActivityComponent().plus(MediaItemModule(fragment), GlideRequestModule(fragment), UiEventsModule).inject(fragment)
        val film = domain.getMediaItemInteractor().getMediaItemFullInfo(filmId).blockingGet()
        val asset = OfflineAsset.create(film, film.assets.contentAssets!!.first(), Loaded).copy(lastPausedPosition = pausedAt)
        // The arguments below use the id carried by the returned, saved copy.
        val saved = (fragment.presenter.offlineInteractor as OfflineInteractor).updateOfflineAssetSingle(asset).blockingGet()
        // A test may call this twice on the same RecordingView, so the earlier run's calls are
        // cleared. The awaits then see only this copy.
        view.calls.clear()
        fragment.arguments = OfflinePlayerFragment.createArguments(saved.id, saved.mediaItemName)
        // Attaching after the arguments are set makes the presenter load this saved copy.
        fragment.provideOfflinePlayerPresenter().attachView(view.view)
    }

    @Test
    fun aDownloadedFilmPlaysFromWhereItWasPaused() {
        playDownloaded(1004, pausedAt = 60_000)
        assertEquals(domain.getMediaItemInteractor().getMediaItemFullInfo(1004).blockingGet().name, view.await("setTitle")[0])
        val played = view.await("playOffline")
        assertEquals(1004, (played[0] as OfflineAsset).mediaItemId)
        // With no position on the server, the local paused position is passed through in
        // milliseconds.
        assertEquals(60_000L, played[1])
        assertFalse(view.called("showContentUnavailableDialog"))
    }

    @Test
    fun thePositionSavedOnTheServerWinsAndOneInTheLastTenSecondsStartsOver() {
        // The server position is in seconds: 120 becomes 120_000 ms and replaces the local 60_000.
        domain.getMediaPositionInteractor().saveMediaPosition(MediaPositionRequest(1004, ContentType.MEDIA_ITEM, 120)).blockingGet()
        playDownloaded(1004, pausedAt = 60_000)
        assertEquals(120_000L, view.await("playOffline")[1])

        // 4795 seconds is used as a position in the last ten seconds of 1005, which yields -1 in
        // place of a position.
        domain.getMediaPositionInteractor().saveMediaPosition(MediaPositionRequest(1005, ContentType.MEDIA_ITEM, 4795)).blockingGet()
        playDownloaded(1005, pausedAt = 0)
        assertEquals(-1L, view.await("playOffline")[1])
    }

    @Test
    fun aCopyOfAFilmNoLongerBoughtStillPlaysButTellsItIsUnavailable() {
        // Film 1001's copy still plays, and the unavailable dialog is recorded after the play
        // call.
        playDownloaded(1001, pausedAt = 0)
        view.await("playOffline")
        view.await("showContentUnavailableDialog")
    }
}
