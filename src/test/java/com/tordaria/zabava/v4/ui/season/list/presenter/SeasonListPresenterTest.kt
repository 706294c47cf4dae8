/*
 * Checks the seasons screen of series 2001 in two ways. One drives it from the drawer through the
 * episode page. The others use a SeasonListFragment added directly to a created activity, with a
 * RecordingView attached to its presenter. The series is loaded once per test through the media
 * item interactor, and newInstance needs it. Purchases are started through the shared billing
 * events manager, which the presenter observes, and the recorded view calls show whether the list
 * reacted.
 */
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
import ru.rt.video.app.networkdata.data.Episode
import ru.rt.video.app.networkdata.data.Season
import ru.rt.video.app.testing.AppSession
import ru.rt.video.app.testing.RecordingView
import ru.rt.video.app.testing.idleUntil
import ru.rt.video.app.testing.itemAt
import ru.rt.video.app.testing.lists
import ru.rt.video.app.testing.rowOf
import ru.rt.video.app.testing.rows
import ru.rt.video.app.recycler.uiitem.MediaItemItem
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.tordaria.zabava.v4.ui.mediaview.view.MediaViewFragment
import com.tordaria.zabava.v4.ui.vod.view.MediaItemFragment

/** The season list of a series: its seasons last first, the chosen season's card, buying a season. */
@RunWith(RobolectricTestRunner::class)
class SeasonListPresenterTest {
    @get:Rule
    val session = AppSession()

    private val items = CompatInjectionManager.getInstance().findComponent<IDomainProvider>().getMediaItemInteractor()
    /**
     * Loaded lazily with blockingGet on first use, so a test decides whether this happens before
     * or after the server is stopped.
     */
    private val series by lazy { items.getMediaItemFullInfo(2001).blockingGet() }

    private fun open(): Pair<SeasonListPresenter, RecordingView<SeasonListView>> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        val fragment = SeasonListFragment.newInstance(series)
        // Added by tag without a container and committed now, so the fragment and its presenter
        // exist synchronously before attachView.
        activity.supportFragmentManager.beginTransaction().add(fragment, "seasons").commitNow()
        val rec = RecordingView(SeasonListView::class.java)
        // The RecordingView replaces the fragment's own view as the presenter's view, so every
        // later presenter call is recorded.
        fragment.presenter.attachView(rec.view)
        return fragment.presenter to rec
    }

    /** From the drawer: a series card opens its first episode with the seasons; "All seasons" there lists them; a season tapped shows its card. */
    @Test
    fun allSeasonsOnAnEpisodeListsTheSeriesSeasonsAndAChosenOneShowsItsCard() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fun screen() = main.supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        val menu = main.findViewById<NavigationView>(R.id.navigationView)!!.menu
        // The drawer menu is filled after start-up; performing item 32 before it exists would do
        // nothing.
        idleUntil("Series in the menu") { menu.findItem(32) }
        menu.performIdentifierAction(32, 0)
        // Clicks the first media row the home screen shows.
        idleUntil("a series card") { (screen() as? MediaViewFragment)?.requireView()?.rowOf<MediaItemItem>() }.performClick()
        // The series opens on its first episode, whose page lists the series' seasons and their episodes.
        val episode = idleUntil("the episode's page with its seasons") {
            (screen() as? MediaItemFragment)?.takeIf { it.presenter.mediaItemId == 210101 && it.requireView().findViewById<View>(R.id.episodesRecyclerView) != null }
        }
        // The player and the episode's info fill the first screen: the seasons and their episodes are a swipe below.
        episode.requireView().findViewById<RecyclerView>(R.id.mediaItemRecyclerView)!!.let { it.scrollBy(0, it.height) }
        // Rows are only created for the visible part of the list, so the episodes are awaited
        // after the scroll.
        idleUntil("the episode rows") { episode.requireView().rowOf<Episode>() }
        idleUntil("its seasons") { episode.requireView().findViewById<View>(R.id.seasonsMore)?.takeIf { it.isShown } }.performClick()

        val seasons = idleUntil("season rows") { (screen() as? SeasonListFragment)?.requireView()?.lists()?.firstOrNull() }
        // Each laid-out row is mapped back to its adapter item; the server's order puts the later
        // season first.
        assertEquals(listOf("Season 2", "Season 1"), rows(seasons).map { (itemAt(seasons, seasons.getChildAdapterPosition(it)) as Season).name })
        // The last row is the earlier season, Season 1, whose card must then show its title.
        rows(seasons).last().performClick()
        idleUntil("season card") { seasons.rootView.findViewById<TextView>(R.id.seasonTitle)?.text == "Season 1" }
    }

    @Test
    fun buyingTheChosenSeasonReloadsItAndOpensItsFirstEpisode() {
        val (presenter, rec) = open()
        @Suppress("UNCHECKED_CAST")
        val seasons = rec.await("showSeasons")[0] as List<Season>
        // Season ids come in list order: 2101 at position 0, 2102 at position 1.
        assertEquals(listOf(2101, 2102), seasons.map { it.id })
        presenter.selectedSeasonPosition = 0
        // Only calls made after the purchase should satisfy the awaits below.
        rec.calls.clear()

        val option = seasons[1].purchaseOptions!!.first()
        // Starting the purchase through the billing events manager is the event the presenter
        // reacts to. It gets the option object itself, so assertSame can check identity.
        CompatInjectionManager.getInstance().findComponent<IBillingFeatureProvider>().billingEventsManager.startPurchase(option)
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
        CompatInjectionManager.getInstance().findComponent<IBillingFeatureProvider>().billingEventsManager.startPurchase(film)
        // Runs every pending main-looper task, so any reaction to the purchase would already be
        // recorded before the negative check.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(rec.called("setPrimaryOption") || rec.called("showSeasons"))
    }

    @Test
    fun aFailedLoadShowsTheErrorView() {
        // Forces the lazy series load while the server still answers; open() needs it for
        // newInstance.
        series
        session.server.stop()
        val (_, rec) = open()
        rec.await("showErrorToast")
        // The error toast is followed by onAlertConfirm on the same view.
        assert(rec.called("onAlertConfirm"))
    }
}
