/*
 * Checks the multi-channel TV guide presenter, both directly and through the real screen.
 * openGuide injects a MultiEpgFragment's presenter, optionally gives it a target link, and
 * attaches a RecordingView, so tests can await its view calls. guideFromTheMenu instead starts
 * MainActivity and opens the guide from the drawer, so the filter dialog, the grid's scrolling and
 * the channel adapter are driven through taps, broadcasts and idleUntil polling. Tests that stop
 * the session's server check how loading and favourites react when requests fail.
 */
package com.tordaria.zabava.v4.ui.epg.multi.presenter

import android.os.Looper
import com.tordaria.zabava.common.filter.ChannelThemeFilterOption
import com.tordaria.zabava.common.filter.FilterOptions
import com.tordaria.zabava.common.filter.MediaFilter
import com.tordaria.zabava.v4.ui.MainActivity
import com.tordaria.zabava.v4.ui.epg.multi.view.IMultiEpgView
import com.tordaria.zabava.v4.ui.epg.multi.view.MultiEpgFragment
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import ru.rt.video.app.billing.api.di.IBillingFeatureProvider
import ru.rt.video.app.di.INetworkProvider
import ru.rt.video.app.di.epg.EpgModule
import ru.rt.video.app.ext.util.addDays
import ru.rt.video.app.networkdata.data.Channel
import ru.rt.video.app.networkdata.data.mediaview.TargetLink
import ru.rt.video.app.testing.AppSession
import ru.rt.video.app.testing.RecordingView
import ru.rt.video.app.testing.idleUntil
import ru.rt.video.app.testing.lists
import ru.rt.video.app.testing.rowFor
import ru.rt.video.app.testing.shownItems
import android.view.View
import android.widget.Button
import com.google.android.material.navigation.NavigationView
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.filter.FilterDialogFragment
import com.tordaria.zabava.v4.ui.filter.filters.FilterOptionUiItem
import ru.rt.video.app.testing.tapShown
import ru.rt.video.app.utils.timesync.isToday
import java.util.Date
import android.content.Intent
import android.os.Bundle
import ru.rt.video.app.utils.timesync.SyncedTime

/** The multi-channel TV guide grid's presenter, as MultiEpgFragment's EpgComponent injects it. */
@RunWith(RobolectricTestRunner::class)
class MultiEpgPresenterTest {
    @get:Rule
    val session = AppSession()

    private val view = RecordingView(IMultiEpgView::class.java)

    /** Injects the grid as MultiEpgFragment.onCreate does; the link is what its presenter binder hands over. */
    private fun openGuide(link: TargetLink? = null): MultiEpgPresenter {
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        val fragment = MultiEpgFragment()
        activity.getActivityComponent().plus(EpgModule).injectMultiEpgFragment(fragment)
        // The target link is set before attachView, so it is already in place when the view
        // attaches.
        return fragment.presenter.also { it.targetLink = link; it.attachView(view.view) }
    }

    /**
     * The cast is unchecked because the recorded argument is untyped; the view is given the list
     * of loaded channels.
     */
    @Suppress("UNCHECKED_CAST")
    private fun loadedChannels() = view.await("onChannelsLoaded")[0] as List<Channel>

    /** TV in the drawer opens the guide; returns it once its grid has laid out. */
    private fun guideFromTheMenu(): MultiEpgFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val menu = main.findViewById<NavigationView>(R.id.navigationView)!!.menu
        // Waits until the drawer menu has the item; performIdentifierAction is called only once it
        // exists.
        idleUntil("TV in the menu") { menu.findItem(5) }
        menu.performIdentifierAction(5, 0)
        // The guide counts as open only once its view has laid out at least one list.
        return idleUntil("the guide grid") {
            (main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? MultiEpgFragment)?.takeIf { it.requireView().lists().isNotEmpty() }
        }
    }

    /** TV in the drawer opens the guide, whose grid lays out; its theme filter, a theme's row tapped, leaves that theme's channels. */
    @Test
    fun theMenuOpensTheGuideAndItsThemeFilterNarrowsTheChannels() {
        val guide = guideFromTheMenu()
        idleUntil("the filter button") { guide.requireView().findViewById<View>(R.id.filterChannelsFab)!!.takeIf { it.isShown } }.tapShown()
        val dialog = idleUntil("filter dialog") { guide.childFragmentManager.fragments.filterIsInstance<FilterDialogFragment>().singleOrNull()?.dialog }
        val themes = idleUntil("theme rows") { dialog.window!!.decorView.lists().firstOrNull() }
        // Taps the single shown theme row whose option is named "Kids". single() fails if there is
        // no such row or more than one.
        themes.rowFor(themes.shownItems().single { (it as FilterOptionUiItem).filterOption.name == "Kids" }).tapShown()
        dialog.findViewById<Button>(R.id.filterApply)!!.tapShown()
        // Applying the Kids theme leaves only channel 103 in the grid's adapter.
        idleUntil("the Kids channels") { guide.itemsAdapter.channels.map { it.id } == listOf(103) }
    }

    /** A minute on, the time tick moves the grid by one minute's column, so the time line keeps its place on screen. */
    @Test
    @Config(qualifiers = "w1000dp")
    fun theGridFollowsTheTimeEachMinute() {
        val guide = guideFromTheMenu()
        val main = guide.requireActivity()
        // The horizontal scroll offset is read from the layout manager's saved state under
        // "accScrollX".
        fun scrollX() = (guide.layoutManager.onSaveInstanceState() as Bundle).getInt("accScrollX")
        val before = scrollX()
        // Shifts the synced time by one minute. The finally block puts it back, so later tests see
        // the usual time.
        SyncedTime.timeOffsetMillis -= 60_000
        try {
            // A time-tick broadcast is what makes the grid follow the clock.
            main.sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
            val column = main.resources.getDimensionPixelSize(R.dimen.multi_epg_col_width)
            // After the tick, the grid has moved by at least one column's width.
            idleUntil("the grid a column on") { scrollX() >= before + column }
        } finally {
            SyncedTime.timeOffsetMillis += 60_000
        }
    }

    @Test
    fun guideShowsSixDayTabsWithTodayAndEveryChannelWithTheThemeFilter() {
        openGuide()
        val tabs = view.await("setTabs")[0] as List<*>
        assertEquals(6, tabs.size)
        // Of the six day tabs, the one at index 3 is today.
        assertTrue((tabs[3] as TabData).date.isToday())
        // Channels without stream sources (the unbought paid ones) are left out of the grid.
        assertEquals(listOf(101, 102, 103, 106), loadedChannels().map { it.id })
        val filter = view.await("onFiltersLoaded")[0] as MediaFilter
        // The theme filter offers five options.
        assertEquals(5, (filter.filterOptions as FilterOptions.OptionsList).options.size)
    }

    @Test
    fun starringAChannelMarksItAndWithoutTheServerTheMarkIsTakenBack() {
        val presenter = openGuide()
        val channel = loadedChannels().first()
        presenter.favoriteActionClicked(channel)
        assertTrue((view.await("onChannelStateChanged")[0] as Channel).isFavorite)
        // The server's favourites hold exactly the starred channel.
        val favourites = CompatInjectionManager.getInstance().findComponent<INetworkProvider>().getRemoteApi().getFavorites().blockingGet()
        assertEquals(listOf(channel.id), favourites.items?.map { it.channel?.id })

        session.server.stop()
        view.calls.clear()
        // The second click, now without a server, fails: an error toast is shown and the channel
        // is reported as a favourite again.
        presenter.favoriteActionClicked(channel)
        view.await("showErrorToast")
        assertTrue((view.await("onChannelStateChanged")[0] as Channel).isFavorite)
    }

    @Test
    fun anotherDaysProgrammesAreLoadedOnceForTheChannelsInView() {
        val presenter = openGuide()
        val channels = loadedChannels()
        val tomorrow = Date().addDays(1)
        // Asks for tomorrow's programmes for the first three channels. The update returns those
        // channels and that date.
        presenter.loadEpgIfNeeded(channels.take(3), tomorrow)
        val updated = view.await("onChannelsUpdated")
        assertEquals(listOf(101, 102, 103), (updated[0] as List<*>).map { (it as Channel).id })
        assertEquals(tomorrow, updated[1])

        view.calls.clear()
        // The same request a second time loads nothing more. The sleep and idle give any late
        // update time to arrive before the check.
        presenter.loadEpgIfNeeded(channels.take(3), tomorrow)
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(view.called("onChannelsUpdated"))
    }

    @Test
    fun channelThemeLinkSelectsThatThemeAndAnEmptyFilterResultShowsNoChannels() {
        // A link to channel theme 3 selects only that theme in the filter the presenter applies.
        val presenter = openGuide(TargetLink.TvChannelTheme(3))
        val applied = view.await("applyFilter")[0] as List<*>
        val options = ((applied.single() as MediaFilter).filterOptions as FilterOptions.OptionsList).options
        assertEquals(listOf(3), options.filter { it.isSelected }.map { (it as ChannelThemeFilterOption).channelTheme.id })

        // An empty filtered channel list makes the view show its no-channels state.
        presenter.showChannels(emptyList())
        view.await("showNoFilteredChannels")
    }

    @Test
    fun aChannelPurchaseReloadsTheChannelsAndAFilmPurchaseDoesNot() {
        openGuide()
        loadedChannels()
        val billingEvents = CompatInjectionManager.getInstance().findComponent<IBillingFeatureProvider>().billingEventsManager
        val api = CompatInjectionManager.getInstance().findComponent<INetworkProvider>().getRemoteApi()
        // Buying film 1001 does not reload the channels; the main looper is idled so that a reload
        // would have shown up.
        billingEvents.startPurchase(api.getMediaItem(1001).blockingGet().purchaseOptions!!.first())
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(view.called("onChannelsUpdated"))
        billingEvents.startPurchase(api.getChannel(104).blockingGet().purchaseOptions!!.first())
        // Buying channel 104's option reloads the grid with the same four channels.
        assertEquals(listOf(101, 102, 103, 106), (view.await("onChannelsUpdated")[0] as List<*>).map { (it as Channel).id })
    }

    @Test
    fun withoutTheServerTheGuideShowsTheLoadError() {
        // With the server stopped before the guide opens, the first load fails and the view shows
        // the load error.
        session.server.stop()
        openGuide()
        view.await("showLoadError")
    }
}
