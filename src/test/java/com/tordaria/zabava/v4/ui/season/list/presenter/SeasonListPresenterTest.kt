package com.tordaria.zabava.v4.ui.season.list.presenter

import android.os.Looper
import android.widget.TextView
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.MainActivity
import com.tordaria.zabava.v4.ui.season.list.view.SeasonListFragment
import com.tordaria.zabava.v4.ui.season.list.view.SeasonListView
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.rt.video.app.billing.api.di.IBillingFeatureProvider
import ru.rt.video.app.domain.api.di.IDomainProvider
import ru.rt.video.app.navigation.api.Screens
import ru.rt.video.app.navigation.api.di.INavigatorProvider
import ru.rt.video.app.networkdata.data.Episode
import ru.rt.video.app.networkdata.data.Season
import ru.rt.video.app.testing.AppSession
import ru.rt.video.app.testing.RecordingView
import ru.rt.video.app.testing.idleUntil

/** J06: the season list of a series: its seasons last first, the chosen season's card, buying a season. */
@RunWith(RobolectricTestRunner::class)
class SeasonListPresenterTest {
    @get:Rule
    val session = AppSession()

    private val items = CompatInjectionManager.a().findComponent<IDomainProvider>().getMediaItemInteractor()
    private val series by lazy { items.getMediaItemFullInfo(2001).blockingGet() }

    private fun open(): Pair<SeasonListPresenter, RecordingView<SeasonListView>> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        val fragment = SeasonListFragment.newInstance(series)
        activity.supportFragmentManager.beginTransaction().add(fragment, "seasons").commitNow()
        val rec = RecordingView(SeasonListView::class.java)
        fragment.presenter.attachView(rec.view)
        return fragment.presenter to rec
    }

    @Test
    fun theSeriesSeasonsAreListedLastFirstAndAChosenOneShowsItsCard() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        CompatInjectionManager.a().findComponent<INavigatorProvider>().router.navigateToScreenWithData(Screens.SEASON_LIST, series)
        val screen = { main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? SeasonListFragment }
        idleUntil("seasons") { screen()?.adapter?.items?.size == 2 }
        assertEquals(listOf("Season 2", "Season 1"), screen()!!.adapter.items.map { it.name })

        screen()!!.uiEventsHandler.postEvent(data = 0)
        idleUntil("season card") { screen()!!.requireView().findViewById<TextView>(R.id.seasonTitle)!!.text == "Season 2" }
        val rec = RecordingView(SeasonListView::class.java)
        screen()!!.presenter.attachView(rec.view)
        screen()!!.presenter.loadMediaItem()
        idleUntil("reloaded") { rec.calls.count { it.first == "showSeasons" } == 2 }
        assertEquals("Season 2", screen()!!.requireView().findViewById<TextView>(R.id.seasonTitle)!!.text)
    }

    @Test
    fun buyingTheChosenSeasonReloadsItAndOpensItsFirstEpisode() {
        val (presenter, rec) = open()
        @Suppress("UNCHECKED_CAST")
        val seasons = rec.await("showSeasons")[0] as List<Season>
        assertEquals(listOf(2101, 2102), seasons.map { it.id })
        presenter.selectedSeasonPosition = 0
        rec.calls.clear()

        val option = seasons[1].purchaseOptions!!.first()
        CompatInjectionManager.a().findComponent<IBillingFeatureProvider>().billingEventsManager.startPurchase(option)
        assertSame(option, rec.await("setPrimaryOption")[0])
        assertSame(option, rec.await("setSecondaryOption")[0])
        assertEquals("Return", (rec.await("showSelectedEpisode")[0] as Episode).name)
    }

    @Test
    fun aPurchaseOfOtherContentLeavesTheListAlone() {
        val (_, rec) = open()
        rec.await("showSeasons")
        rec.calls.clear()
        val film = items.getMediaItemFullInfo(1001).blockingGet().purchaseOptions!!.first()
        CompatInjectionManager.a().findComponent<IBillingFeatureProvider>().billingEventsManager.startPurchase(film)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(rec.called("setPrimaryOption") || rec.called("showSeasons"))
    }

    @Test
    fun aFailedLoadShowsTheErrorView() {
        series
        session.server.stop()
        val (_, rec) = open()
        rec.await("showErrorToast")
        assert(rec.called("onAlertConfirm"))
    }
}
