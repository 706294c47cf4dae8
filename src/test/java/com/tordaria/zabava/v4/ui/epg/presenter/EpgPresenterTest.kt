package com.tordaria.zabava.v4.ui.epg.presenter

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.MainActivity
import com.tordaria.zabava.v4.ui.epg.view.EpgFragment
import com.tordaria.zabava.v4.ui.epg.view.IEpgView
import com.tordaria.zabava.v4.ui.epg.view.adapter.EpgListAdapter
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.rt.video.app.di.INetworkProvider
import ru.rt.video.app.di.epg.EpgModule
import ru.rt.video.app.domain.api.di.IDomainProvider
import ru.rt.video.app.networkdata.data.Channel
import ru.rt.video.app.networkdata.data.ChannelPreviewViewedData
import ru.rt.video.app.networkdata.data.Epg
import ru.rt.video.app.networkdata.data.EpgData
import ru.rt.video.app.recycler.uiitem.ChannelWithEpgsItem
import ru.rt.video.app.testing.AppSession
import ru.rt.video.app.testing.RecordingView

/** J10: the TV channel screen's presenter, as the screen's own EpgComponent injects it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class EpgPresenterTest {
    @get:Rule
    val session = AppSession()

    private val view = RecordingView(IEpgView::class.java)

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
        CompatInjectionManager.a().findComponent<IDomainProvider>().getTvInteractor().loadChannel(id).blockingGet()

    /** The TV guide's way in: its channel event goes to the router, which opens this screen in the main activity;
     *  in landscape its list holds the channel's whole schedule. */
    @Test
    @Config(qualifiers = "land")
    fun theGuideOpensTheChannelScreenWithItsProgrammes() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.router.navigateWithData(channel(101))
        fun shown() = (main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? EpgFragment)
            ?.view?.findViewById<RecyclerView>(R.id.epgList)?.adapter as? EpgListAdapter
        val deadline = System.currentTimeMillis() + 20_000
        while ((shown()?.itemCount ?: 0) == 0) {
            check(System.currentTimeMillis() < deadline) { "no programme list in time" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val programmes = shown()!!.items
        assertTrue(programmes.size > 1 && programmes.all { it.channel.id == 101 })
        assertTrue(programmes.any { it.epgData.epg.isCurrentEpg() })
    }

    @Test
    fun freeChannelShowsItsProgrammesAndPlaysTheLiveOne() {
        openChannel(101)
        val shown = view.await("showData")
        assertEquals(101, (shown[0] as Channel).id)
        val current = shown[1] as EpgData
        assertTrue(current.epg.isCurrentEpg())
        assertTrue((shown[2] as List<*>).size > 1)
        val played = view.await("preparePlayer")
        assertEquals(current.epg.id, (played[1] as Epg).id)
        assertTrue(view.await("updateChannels")[0].let { it as List<*> }.isNotEmpty())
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
    fun blockedChannelPreviewsOnlyTheLiveProgramme() {
        openChannel(104)
        val demo = view.await("prepareDemoPlayer")
        assertEquals(104, (demo[0] as Channel).id)
        assertTrue((demo[1] as Epg).isCurrentEpg())
        view.await("showPreviewTimer")
        assertTrue(!view.called("preparePlayer"))
    }

    @Test
    fun blockedChannelWithItsPreviewUsedUpOpensTheBuyScreen() {
        CompatInjectionManager.a().findComponent<INetworkProvider>().getRemoteApi()
            .sendChannelPreviewData(ChannelPreviewViewedData(105, 120)).blockingGet()
        openChannel(105)
        view.await("showBuyChannelScreen")
        assertTrue(!view.called("prepareDemoPlayer"))
    }
}
