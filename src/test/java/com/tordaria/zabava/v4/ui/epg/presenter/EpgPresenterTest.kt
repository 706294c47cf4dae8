package com.tordaria.zabava.v4.ui.epg.presenter

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.Player
import com.tordaria.zabava.dagger.v2.application.IAndroidComponent
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.MainActivity
import com.tordaria.zabava.v4.ui.epg.buychannel.view.BuyChannelFragment
import com.tordaria.zabava.v4.ui.epg.view.EpgFragment
import com.tordaria.zabava.v4.ui.epg.view.IEpgView
import com.tordaria.zabava.v4.ui.epg.view.adapter.EpgListAdapter
import com.tordaria.zabava.v4.ui.widget.AppRatingDialog
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.rt.video.app.networkdata.data.SendSmsAction
import ru.rt.video.app.di.INetworkProvider
import ru.rt.video.app.di.epg.EpgModule
import ru.rt.video.app.domain.api.di.IDomainProvider
import ru.rt.video.app.networkdata.data.Channel
import ru.rt.video.app.networkdata.data.ChannelPreviewViewedData
import ru.rt.video.app.networkdata.data.EpgData
import ru.rt.video.app.profile.api.di.IProfileProvider
import ru.rt.video.app.recycler.uiitem.ChannelWithEpgsItem
import ru.rt.video.app.testing.AppSession
import ru.rt.video.app.testing.RecordingView
import ru.rt.video.app.testing.idleUntil
import ru.rt.video.app.testing.play
import ru.rt.video.app.testing.tapShown
import ru.rt.video.app.utils.timesync.SyncedTime
import java.util.concurrent.TimeUnit

/** The TV channel screen's presenter, as the screen's own EpgComponent injects it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class EpgPresenterTest {
    @get:Rule
    val session = AppSession()

    private val view = RecordingView(IEpgView::class.java)
    private val remoteApi by lazy { CompatInjectionManager.getInstance().findComponent<INetworkProvider>().getRemoteApi() }

    /** Opens the channel's screen state as EpgFragment.onCreate does with channel arguments. */
    private fun openChannel(channelId: Int): EpgPresenter {
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        val fragment = EpgFragment()
        activity.getActivityComponent().plus(EpgModule).injectEpgFragment(fragment)
        val presenter = fragment.presenter
        presenter.attachView(view.view)
        presenter.applyOnPause(channel(channelId), null)
        presenter.loadData()
        return presenter
    }

    private fun channel(id: Int): Channel =
        CompatInjectionManager.getInstance().findComponent<IDomainProvider>().getTvInteractor().loadChannel(id).blockingGet()

    /** Drags [list] up by a finger from its lowest shown line; the app bar above folds the video away first (nested scroll). */
    private fun dragUp(list: RecyclerView, by: Int) {
        val y = Rect().also { list.getLocalVisibleRect(it) }.bottom - 1f
        fun touch(action: Int, dy: Int) = list.dispatchTouchEvent(MotionEvent.obtain(0, dy.toLong(), action, 10f, y - dy, 0))
        touch(MotionEvent.ACTION_DOWN, 0)
        (10..by step 10).forEach { touch(MotionEvent.ACTION_MOVE, it) }
        touch(MotionEvent.ACTION_UP, by)
    }

    /** The TV guide's way in: its channel event goes to the router, which opens this screen in the main activity; in
     *  landscape its list holds the channel's schedule into the coming days. The live programme plays from the stand-in's
     *  stream, tapping a past one plays it from the archive, a new bitrate asks the stream in that profile, and a future
     *  one gets a reminder from the toolbar. */
    @Test
    @Config(qualifiers = "land")
    fun theGuideOpensTheChannelScreenThatPlaysLiveAndArchiveAndSetsAReminder() {
        CompatInjectionManager.getInstance().findComponent<IProfileProvider>().loginInteractor.run {
            sendSmsCode("+7 912 345-67-89", SendSmsAction.REGISTER).blockingGet()
            login("+7 912 345-67-89", "6789").blockingGet()
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.router.navigateWithData(channel(101))
        val screen = idleUntil("channel screen") { main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? EpgFragment }
        val list = idleUntil("programme list") { screen.view?.findViewById<RecyclerView>(R.id.epgList)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        val player = screen.tvPlayerFragment.player
        play("live picture") { player.playbackState == Player.STATE_READY }
        assertTrue(screen.tvPlayerFragment.epg!!.isCurrentEpg())
        val programmes = (list.adapter as EpgListAdapter).items
        assertTrue(programmes.size > 1 && programmes.all { it.channel.id == 101 })
        assertTrue(programmes.any { it.epgData.epg.startTime.time > System.currentTimeMillis() + 20 * 3600_000L })

        val past = programmes.indexOfLast { it.epgData.epg.isPastEpg() }
        list.scrollToPosition(past)
        idleUntil("past programme row") { list.findViewHolderForAdapterPosition(past)?.itemView }.tapShown()
        play("archive picture") { screen.presenter.currentEpgData?.epg?.id == programmes[past].epgData.epg.id && player.playbackState == Player.STATE_READY }

        screen.requireView().findViewById<View>(R.id.bitrateContainer)!!.performClick()
        screen.playerSettingsManager.popupMenu!!.menu.performIdentifierAction(R.id.bitrate_high_menu_item, 0)
        play("picture in the new profile") { player.playbackState == Player.STATE_READY }
        assertEquals("mobile_high", player.mediaSource.mediaItem.playbackProperties!!.uri.getQueryParameter("profile"))

        val future = programmes.indexOfFirst { it.epgData.epg.isFutureEpg() }
        dragUp(list, 240)
        list.scrollToPosition(future)
        idleUntil("future programme row") { list.findViewHolderForAdapterPosition(future)?.itemView }.tapShown()
        idleUntil("reminder button") { shadowOf(main).optionsMenu?.findItem(R.id.action_reminder)?.isVisible }
        shadowOf(main).clickMenuItem(R.id.action_reminder)
        val epgId = programmes[future].epgData.epg.id
        idleUntil("reminder on the server") { remoteApi.getReminders().blockingGet().items.any { it.epg?.id == epgId } }
    }

    /** A paid channel with seconds of preview left plays them from the stand-in's stream, counting down, then opens its paywall. */
    @Test
    fun aBlockedChannelsPreviewPlaysUntilItsTimeIsUsedUpThenThePaywallOpens() {
        remoteApi.sendChannelPreviewData(ChannelPreviewViewedData(104, 296)).blockingGet()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.router.navigateWithData(channel(104))
        val screen = idleUntil("channel screen") { main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? EpgFragment }
        play("preview picture") { screen.tvPlayerFragment.player.playbackState == Player.STATE_READY }
        assertTrue(screen.tvPlayerFragment.epg!!.isCurrentEpg())
        play("paywall") { main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is BuyChannelFragment }
        assertEquals(0, remoteApi.loadChannelPreview(104).blockingGet().left)
    }

    /** A reload after a playback error plays the live programme again; its progress still moves once a second. */
    @Test
    fun reloadingTheLiveProgrammeKeepsItsProgressAtOneTickASecond() {
        val presenter = openChannel(101)
        view.await("updateLiveProgress")
        presenter.playbackError()
        idleUntil("the programme played again") { view.calls.count { it.first == "preparePlayer" } >= 2 }
        view.calls.clear()
        val start = System.currentTimeMillis()
        idleUntil("three seconds") { System.currentTimeMillis() - start >= 3_000 }
        val ticks = view.calls.count { it.first == "updateLiveProgress" }
        assertTrue("$ticks ticks", ticks in 2..4)
    }

    /** Three days on, the channel's listings (yesterday to tomorrow) have run out: the screen fills the time from now with a
     *  placeholder programme, which it shows as neither a favourite nor reminded. */
    @Test
    fun thePlaceholderForAGapInTheListingsIsNoFavouriteAndHasNoReminder() {
        SyncedTime.timeOffsetMillis -= TimeUnit.DAYS.toMillis(3)
        try {
            openChannel(101)
            val shown = (view.await("showData")[1] as EpgData).epg
            assertTrue(shown.isFake() && shown.isCurrentEpg())
            assertFalse(shown.isFavorite)
            assertFalse(shown.hasReminder)
        } finally {
            SyncedTime.timeOffsetMillis += TimeUnit.DAYS.toMillis(3)
        }
    }

    @Test
    fun portraitChannelListHoldsTheRegionsChannelsWithTheirProgrammes() {
        val presenter = openChannel(101)
        presenter.onPortraitLayoutReady()
        @Suppress("UNCHECKED_CAST")
        val items = view.await("showChannelsWithEpgs")[0] as List<ChannelWithEpgsItem>
        assertTrue(items.isNotEmpty())
        assertTrue(items.all { it.epgList.isNotEmpty() })
    }

    @Test
    fun blockedChannelWithItsPreviewUsedUpOpensTheBuyScreen() {
        CompatInjectionManager.getInstance().findComponent<INetworkProvider>().getRemoteApi()
            .sendChannelPreviewData(ChannelPreviewViewedData(105, 120)).blockingGet()
        openChannel(105)
        view.await("showBuyChannelScreen")
        assertTrue(!view.called("prepareDemoPlayer"))
    }

    /** The rating dialog that the channel screen shows: its stars open the app's page in the store. */
    @Test
    fun theRatingDialogsStarsOpenTheAppsStorePage() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val store = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + main.packageName))
        val details = ComponentName("store", "store.Details")
        shadowOf(main.packageManager).run {
            addActivityIfNotPresent(details)
            addIntentFilterForActivity(details, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("market") })
        }
        val dialog = AppRatingDialog().also { it.show(main.supportFragmentManager, AppRatingDialog::class.java.name) }
        shadowOf(Looper.getMainLooper()).idle()
        dialog.requireView().findViewById<View>(R.id.rateAppStars)!!.performClick()
        assertEquals(store.data, shadowOf(main).nextStartedActivity?.data)
    }

    /** A call that rings while the live channel plays pauses it; once answered and ended, the channel plays on. */
    @Test
    fun theChannelPausedByAnAnsweredCallPlaysOnWhenTheCallEnds() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.router.navigateWithData(channel(101))
        val screen = idleUntil("channel screen") { main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? EpgFragment }
        val player = screen.tvPlayerFragment.player
        play("live picture") { player.playbackState == Player.STATE_READY && player.playWhenReady }
        val phone = shadowOf(CompatInjectionManager.getInstance().findComponent<IAndroidComponent>().telephonyManager)
        phone.setCallState(TelephonyManager.CALL_STATE_RINGING)
        assertFalse(player.playWhenReady)
        phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK)
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE)
        assertTrue(player.playWhenReady)
    }
}
