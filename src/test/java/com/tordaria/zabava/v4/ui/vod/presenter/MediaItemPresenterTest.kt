package com.tordaria.zabava.v4.ui.vod.presenter

import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.Player
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.MainActivity
import com.tordaria.zabava.v4.ui.vod.view.IMediaItemView
import com.tordaria.zabava.v4.ui.vod.view.MediaItemFragment
import com.tordaria.zabava.v4.ui.vod.view.adapter.SupportTransparentAdapterDelegate
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import ru.rt.video.app.billing.api.di.IBillingFeatureProvider
import ru.rt.video.app.domain.api.di.IDomainProvider
import ru.rt.video.app.domain.api.mediaitem.MediaItemData
import ru.rt.video.app.networkdata.data.ContentType
import ru.rt.video.app.networkdata.data.MediaItemFullInfo
import ru.rt.video.app.networkdata.data.MediaPositionRequest
import ru.rt.video.app.networkdata.data.UpdatedMediaPositionData
import ru.rt.video.app.networkdata.data.SeasonWithEpisodes
import ru.rt.video.app.pincode.api.di.IPinCodeProvider
import ru.rt.video.app.profile.api.di.IProfileProvider
import ru.rt.video.app.testing.AppSession
import ru.rt.video.app.testing.RecordingView
import ru.rt.video.app.testing.idleUntil
import ru.rt.video.app.testing.onScreen
import ru.rt.video.app.testing.play
import ru.rt.video.app.testing.tapShown

/** The media item page: its info and playback, seasons with episodes, favourite, episode switching, errors. */
@RunWith(RobolectricTestRunner::class)
class MediaItemPresenterTest {
    @get:Rule
    val session = AppSession()

    private val items = CompatInjectionManager.getInstance().findComponent<IDomainProvider>().getMediaItemInteractor()

    /** The main screen the film page is opened from, rebuilt by a turn of the phone. */
    private lateinit var main: ActivityController<MainActivity>

    /** The item page as the navigator makes it for a media item id, its presenter seen through a recording view. */
    private fun open(id: Int): Pair<MediaItemPresenter, RecordingView<IMediaItemView>> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        val fragment = MediaItemFragment.newInstance(MediaItemFragment.createArguments(id))
        activity.supportFragmentManager.beginTransaction().add(fragment, "item").commitNow()
        val rec = RecordingView(IMediaItemView::class.java)
        fragment.presenter.attachView(rec.view)
        return fragment.presenter to rec
    }

    private fun idleWhile(busy: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (busy() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The film's page opened from the main screen, as a showcase row opens it. */
    private fun openFromMain(id: Int): MediaItemFragment {
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.get().router.navigateWithData(items.getMediaItemFullInfo(id).blockingGet())
        return shownPage()
    }

    /** The film page the main screen shows, once it has its view (again after the device rebuilds the activity in another orientation). */
    private fun shownPage(turn: String? = null): MediaItemFragment {
        turn?.let { RuntimeEnvironment.setQualifiers(it); main.configurationChange().visible() }
        return idleUntil("the page") { (main.get().supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? MediaItemFragment)?.takeIf { it.view?.isShown == true } }
    }

    private fun assertInfoUnderPicture(page: MediaItemFragment) {
        val list = page.requireView().findViewById<RecyclerView>(R.id.mediaItemRecyclerView)!!.onScreen()
        val (info, picture) = listOf(list.children.first { list.getChildViewHolder(it) !is SupportTransparentAdapterDelegate.PlayerControlViewHolder }, page.vodPlayerFragment.playerView).map { Rect().apply(it::getGlobalVisibleRect) }
        assertTrue("the info row at ${info.top} starts over the picture, which ends at ${picture.bottom}", info.top >= picture.bottom)
    }

    /** A finger's tap on the picture where the page leaves it bare: the foot of the list's first row (transparent over the player), below the toolbar. */
    private fun tapPicture(page: MediaItemFragment) {
        val row = page.requireView().findViewById<RecyclerView>(R.id.mediaItemRecyclerView)!!.getChildAt(0)!!.onScreen()
        val at = IntArray(2).also { row.getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time + action * 50L, action, at[0] + row.width / 2f, at[1] + row.height - 2f, 0)
            page.requireActivity().window.decorView.dispatchTouchEvent(event)
        }
    }

    /** A free film plays from the stand-in's stream; pausing it sends its position, from which the page plays when opened again. */
    @Test
    fun aFreeFilmPlaysAndResumesWhereItWasPaused() {
        val page = openFromMain(1004)
        val player = idleUntil("player") { if (page.isAdded && page.view != null) page.vodPlayerFragment.player else null }
        play("picture") { player.playbackState == Player.STATE_READY }
        assertEquals("Night train", page.presenter.getMediaItemFullInfo()!!.name)
        assertEquals(6600_000L, player.duration)
        assertInfoUnderPicture(page)
        val list = page.requireView().findViewById<RecyclerView>(R.id.mediaItemRecyclerView)!!
        val picture = Rect().apply(page.vodPlayerFragment.playerView::getGlobalVisibleRect)
        assertEquals("one fullscreen button, on the row at the foot of the picture", listOf(picture.bottom), list.children.filter { it.findViewById<View>(R.id.exo_fullscreen)?.isShown == true }.map { Rect().apply(it::getGlobalVisibleRect).bottom }.toList())
        player.seekToPosition(90_000L)
        play("picture at 1:30") { player.playbackState == Player.STATE_READY && player.currentPosition >= 90_000L }
        tapPicture(page)
        val playPause = page.vodPlayerFragment.playerView.findViewById<View>(R.id.exo_play_pause)!!
        play("controls up") { playPause.isShown }
        playPause.tapShown()
        play("position on the server") { items.getMediaItemFullInfo(1004).blockingGet().mediaPosition?.timepoint == 90 }
        // Full screen turns the phone to landscape, where the device rebuilds the activity; back turns it to portrait again.
        list.children.mapNotNull { it.findViewById<View>(R.id.exo_fullscreen) }.first { it.isShown }.tapShown()
        val full = shownPage("+land")
        val fullPlayer = full.vodPlayerFragment.playerView
        assertTrue("the film full screen: the list hidden, the player over the whole page", full.isFullScreen && !full.requireView().findViewById<View>(R.id.mediaItemRecyclerView)!!.isShown && fullPlayer.isShown && fullPlayer.height == full.requireView().height)
        main.get().onBackPressed()
        assertInfoUnderPicture(shownPage("+port"))

        val again = openFromMain(1004).let { idleUntil("player again") { if (it.view != null) it.vodPlayerFragment.player else null } }
        play("picture again") { again.playbackState == Player.STATE_READY }
        assertTrue(again.currentPosition in 90_000L..95_000L)
    }

    /**
     * With auto-rotate on, each turn of the phone takes the film in or out of full screen: the sensor reports the turn,
     * the page asks for the orientation a second later (full screen keeps the screen landscape until then) and the
     * device rebuilds the activity in it.
     */
    @Test
    fun eachTurnOfThePhoneTakesTheFilmInOrOutOfFullScreen() {
        Settings.System.putInt(RuntimeEnvironment.getApplication().contentResolver, Settings.System.ACCELEROMETER_ROTATION, 1)
        var page = openFromMain(1004)
        for ((angle, turn) in listOf(90 to "+land", 0 to "+port", 90 to "+land")) {
            page.fullscreenModeController.onOrientationChanged(angle)
            val asked = if (turn == "+land") ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            play("the page asking for $turn") { main.get().requestedOrientation == asked }
            page = shownPage(turn)
            assertEquals(turn == "+land", page.isFullScreen)
        }
    }

    @Test
    fun aSeriesPageListsItsSeasonsInOrderAndOpensOnTheFirstEpisode() {
        val (presenter, rec) = open(2002)
        val (data, seasons) = rec.await("showMediaItemData")
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf(2201), (seasons as List<SeasonWithEpisodes>).map { it.season.id })
        assertEquals("Monday", (data as MediaItemData).mediaItemFullInfo.name)
        rec.await("hideSkipPrevButton")
        rec.await("showSkipNextButton")

        val series = open(2001).second
        @Suppress("UNCHECKED_CAST")
        val both = series.await("showMediaItemData")[1] as List<SeasonWithEpisodes>
        assertEquals(listOf(2101, 2102), both.map { it.season.id })

        rec.calls.clear()
        presenter.selectEpisode(presenter.seasonsWithEpisodes[0].episodes.last())
        rec.await("playNextEpisode")
        val episode = rec.await("showMediaItemData")[0] as MediaItemData
        assertEquals("The party", episode.mediaItemFullInfo.name)
        rec.await("showSkipPrevButton")
        rec.await("hideSkipNextButton")
    }

    @Test
    fun aWatchedEpisodeIsSyncedToTheOpenPageAndTheSeriesThenOpensOnTheNextOne() {
        val monday = items.getEpisodes(2201).blockingGet().items.first()
        val (_, rec) = open(2002)
        rec.await("showMediaItemData")
        CompatInjectionManager.getInstance().findComponent<IDomainProvider>().getMediaPositionInteractor()
            .saveMediaPosition(MediaPositionRequest(monday.id, ContentType.MEDIA_ITEM, 1500)).blockingGet()
        val synced = rec.await("processMediaPositionChanged")[0] as UpdatedMediaPositionData
        assertEquals(monday.id, synced.request.contentId)

        val reopened = open(2002).second.await("showMediaItemData")[0] as MediaItemData
        assertEquals("Deadline", reopened.mediaItemFullInfo.name)
    }

    @Test
    fun aSeriesWatchedInTwoSeasonsOpensOnTheEpisodeAfterTheLatestWatchedOne() {
        val positions = CompatInjectionManager.getInstance().findComponent<IDomainProvider>().getMediaPositionInteractor()
        for ((season, index) in listOf(2101 to 1, 2102 to 0)) {
            val episode = items.getEpisodes(season).blockingGet().items[index]
            positions.saveMediaPosition(MediaPositionRequest(episode.id, ContentType.MEDIA_ITEM, 2700)).blockingGet()
        }
        val opened = open(2001).second.await("showMediaItemData")[0] as MediaItemData
        assertEquals("The bridge", opened.mediaItemFullInfo.name)
    }

    /** A download action the page ran does not run again when the page's view comes back, as after a turn of the phone. */
    @Test
    fun aDownloadActionIsNotRunAgainOnTheRecreatedPage() {
        val (presenter, rec) = open(1004)
        rec.await("showMediaItemData")
        presenter.viewState.doDownloadUIAction {}
        presenter.detachView(rec.view)
        val again = RecordingView(IMediaItemView::class.java)
        presenter.attachView(again.view)
        assertTrue(rec.called("doDownloadUIAction"))
        assertFalse(again.called("doDownloadUIAction"))
    }

    /** The profile's age limit drops to 12+ (its maximum stays 18+, so the server still serves a 16+ film). */
    private fun openAboveTheProfileAge(): Pair<MediaItemPresenter, RecordingView<IMediaItemView>> {
        val profiles = CompatInjectionManager.getInstance().findComponent<IProfileProvider>().profileInteractor
        val profile = profiles.getCurrentProfile().blockingGet().valueOrNull()!!
        profiles.patchProfile(profile, profile.getPatch().apply { defaultAgeLimitId = 3 }).blockingGet()
        return open(1002)
    }

    @Test
    fun anItemAboveTheProfileAgeOpensOnlyAfterTheRightPin() {
        val (_, rec) = openAboveTheProfileAge()
        val pin = CompatInjectionManager.getInstance().findComponent<IPinCodeProvider>().getPinInteractor()
        idleWhile { pin.resetPin(); !rec.called("finish") }
        assertTrue(rec.calls.map { it.first }.toString(), rec.called("finish"))
        assertFalse(rec.called("showMediaItemData") || rec.called("startPlayer"))

        val (_, again) = openAboveTheProfileAge()
        idleWhile { pin.setPin("1234"); !again.called("showMediaItemData") }
        assertEquals("Harbour lights", (again.await("showMediaItemData")[0] as MediaItemData).mediaItemFullInfo.name)
    }

    @Test
    fun buyingTheItemStopsItsPlaybackAndReloadsThePage() {
        val (_, rec) = open(1003)
        rec.await("showMediaItemData")
        val option = items.getMediaItemFullInfo(1003).blockingGet().purchaseOptions!!.first()
        CompatInjectionManager.getInstance().findComponent<IBillingFeatureProvider>().billingEventsManager.startPurchase(option)
        rec.await("clearCurrentProgress")
        idleWhile { rec.calls.count { it.first == "showMediaItemData" } < 2 }
        assertEquals(2, rec.calls.count { it.first == "showMediaItemData" })
    }

    @Test
    fun favouriteIsKeptOnTheServerAndAFailedRequestTurnsTheIconBack() {
        val (presenter, rec) = open(1003)
        val info = (rec.await("showMediaItemData")[0] as MediaItemData).mediaItemFullInfo
        presenter.addToFavorites(info)
        assertEquals(true, rec.await("notifyFavoritesChanged")[0])
        idleWhile { presenter.clickLocker.isLocked }
        assertTrue(items.getMediaItemFullInfo(1003).blockingGet().isFavorite)

        rec.calls.clear()
        session.server.stop()
        presenter.removeFromFavorites(info)
        idleWhile { rec.calls.count { it.first == "notifyFavoritesChanged" } < 2 }
        assertEquals(listOf(false, true), rec.calls.filter { it.first == "notifyFavoritesChanged" }.map { it.second[0] })
        assertTrue(info.isFavorite)
    }

    @Test
    fun aFailedLoadShowsTheErrorAndRetriesWhenBackOnline() {
        session.server.stop()
        val (presenter, rec) = open(1003)
        rec.await("showError")
        assertFalse(rec.called("startPlayer"))
        assertTrue(presenter.errorType != null)
        session.backOnline { rec.called("hideError") }
    }
}
