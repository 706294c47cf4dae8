/*
 * Covers the watch history screens: the main history presenter, which loads the watched content
 * types and clears the history, and the per-type tab presenters, which page through positions. The
 * direct tests inject each fragment through a new MediaPositionsModule component and attach a
 * RecordingView, so named view calls and their arguments can be awaited. The end-to-end test
 * reaches the history from the drawer, switches tabs in the pager and opens a film. Server state
 * comes from the media position interactor, and the session's server is stopped or brought back to
 * exercise failures and retries.
 */
package com.tordaria.zabava.v4.ui.mediapositions

import com.tordaria.zabava.dagger.v2.application.IUtilitiesProvider
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.MainActivity
import com.tordaria.zabava.v4.ui.mediapositions.presenter.MediaPositionsPresenter
import com.tordaria.zabava.v4.ui.mediapositions.presenter.MediaPositionsTabPresenter
import com.tordaria.zabava.v4.ui.mediapositions.view.MediaPositionsFragment
import com.tordaria.zabava.v4.ui.mediapositions.view.MediaPositionsTabFragment
import com.tordaria.zabava.v4.ui.mediapositions.view.MediaPositionsTabView
import com.tordaria.zabava.v4.ui.mediapositions.view.MediaPositionsView
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.rt.video.app.di.mediapositions.MediaPositionsModule
import ru.rt.video.app.domain.api.di.IDomainProvider
import ru.rt.video.app.networkdata.data.ContentType
import ru.rt.video.app.networkdata.data.MediaPositionDictionaryItem
import ru.rt.video.app.networkdata.data.MediaPositionRequest
import ru.rt.video.app.recycler.uiitem.MediaPositionItem
import ru.rt.video.app.testing.AppSession
import ru.rt.video.app.testing.RecordingView
import ru.rt.video.app.testing.settle
import ru.rt.video.app.testing.idleUntil
import ru.rt.video.app.testing.rowOf
import ru.rt.video.app.testing.lists
import ru.rt.video.app.testing.rowFor
import ru.rt.video.app.testing.shownItems
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.tordaria.zabava.v4.ui.vod.view.MediaItemFragment
import org.robolectric.shadows.ShadowDialog
import ru.rt.video.app.profile.api.di.IProfileProvider

/** Watch history: a tab per watched content type, a tab's positions, and clearing, as the history screens are injected. */
@RunWith(RobolectricTestRunner::class)
class MediaPositionsTest {
    @get:Rule
    val session = AppSession()

    /**
     * These lookups run once for each test instance when JUnit constructs it.
     */
    private val components = CompatInjectionManager.getInstance()
    private val positions = components.findComponent<IDomainProvider>().getMediaPositionInteractor()
    private val resources = components.findComponent<IUtilitiesProvider>().resourceResolver
    /**
     * create() alone is enough, because the activity only supplies the component that module()
     * extends.
     */
    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).create().get() }

    /** A new screen component, as each fragment's onCreate makes one. */
    private fun module() = activity.getActivityComponent().plus(MediaPositionsModule)

    /**
     * Each call saves a position of 600 for the given id and type and blocks until the server has
     * answered.
     */
    private fun watch(type: ContentType, id: Int) = positions.saveMediaPosition(MediaPositionRequest(id, type, 600)).blockingGet()

    private fun history(): Pair<MediaPositionsPresenter, RecordingView<MediaPositionsView>> {
        // The fragment is only injected and never added, so its presenter reports to the recording
        // view alone.
        val presenter = MediaPositionsFragment().also { module().inject(it) }.presenter
        return presenter to RecordingView(MediaPositionsView::class.java).also { presenter.attachView(it.view) }
    }

    /** A tab as its fragment sets it up: the presenter filtered by the tab's type, then loadData from onViewCreated. */
    private fun tab(item: MediaPositionDictionaryItem): Pair<MediaPositionsTabPresenter, RecordingView<MediaPositionsTabView>> {
        // The filter is set before loadData, so the first page is requested for the tab's type.
        val presenter = MediaPositionsTabFragment.newInstance(item).also { module().inject(it) }.presenter.also { it.filter = item.type }
        val rec = RecordingView(MediaPositionsTabView::class.java).also { presenter.attachView(it.view) }
        presenter.loadData()
        return presenter to rec
    }

    /** From the drawer: a tab per watched type besides All; the films tab lists the film alone, whose row opens its page; clearing through the toolbar empties the history. */
    @Test
    fun theHistoryScreenListsWatchedItemsOpensOneAndClears() {
        components.findComponent<IProfileProvider>().loginInteractor.login("watcher@mail.test", "secret1").blockingGet()
        // Watching one channel and one film gives two content types, hence two tabs besides All.
        watch(ContentType.CHANNEL, 101)
        watch(ContentType.MEDIA_ITEM, 1001)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fun screen() = main.supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        val menu = main.findViewById<NavigationView>(R.id.navigationView)!!.menu
        idleUntil("history in the menu") { menu.findItem(R.id.navigation_menu_history)?.isVisible }
        menu.performIdentifierAction(R.id.navigation_menu_history, 0)
        val history = idleUntil("the history") { screen() as? MediaPositionsFragment }
        // Three tabs are All plus one for each of the two watched types.
        idleUntil("its tabs") { history.requireView().findViewById<TabLayout>(R.id.tabLayout)!!.tabCount == 3 }
        // The All tab counts only once both saved positions are shown as rows.
        idleUntil("the rows of All") { history.requireView().lists().firstOrNull()?.takeIf { it.shownItems().filterIsInstance<MediaPositionItem>().size == 2 } }
        // The tab is found by its title rather than its position, so tab order does not matter.
        history.requireView().findViewById<TabLayout>(R.id.tabLayout)!!.run { (0 until tabCount).map { getTabAt(it)!! }.single { it.text == "Films and series" } }.select()
        // Letting the pager settle allows the selected tab's fragment to be created and laid out
        // before its rows are looked for.
        settle(history.requireView().findViewById(R.id.pager)!!)
        val films = idleUntil("the films tab's rows") {
            // The pager may hold several tab fragments, so the one whose presenter filters by
            // media_item is picked out.
            history.childFragmentManager.fragments.filterIsInstance<MediaPositionsTabFragment>().firstOrNull { it.presenter.filter == "media_item" }
                ?.view?.lists()?.firstOrNull()?.takeIf { it.shownItems().isNotEmpty() }
        }
        val film = films.shownItems().filterIsInstance<MediaPositionItem>().single()
        // The film's position must be the only thing listed, with no other row beside it.
        assertEquals(listOf(film), films.shownItems())
        assertEquals(1001, film.mediaPosition.id)
        films.rowFor(film).performClick()
        idleUntil("the film's page") { (screen() as? MediaItemFragment)?.presenter?.mediaItemId == 1001 }

        // Going back must return to the history screen, with its rows shown again.
        main.onBackPressed()
        idleUntil("the history again") { (screen() as? MediaPositionsFragment)?.requireView()?.rowOf<MediaPositionItem>() }
        main.findViewById<Toolbar>(R.id.mediaPositionsToolbar)!!.menu.performIdentifierAction(R.id.media_positions_clear, 0)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil("an empty history") { (screen() as MediaPositionsFragment).requireView().rowOf<MediaPositionItem>() == null }
        // The server is checked as well: the first 30 positions of every type must come back
        // empty.
        assertEquals(0, positions.getMediaPositions(null, 0, 30).blockingGet().items.size)
    }

    @Test
    fun withoutTheServerLoadingAndClearingFailAndAReconnectRetries() {
        // With the server stopped before the presenter exists, its first load has to fail.
        session.server.stop()
        val (presenter, rec) = history()
        val loadError = listOf(resources.getStringById(R.string.media_positions_problem_to_load))
        // await returns the call's arguments, here a single string: the load error message.
        assertEquals(loadError, rec.await("showError"))
        // The clear button stays disabled, because nothing was loaded.
        rec.await("disableClearButton")
        // Clearing is forced through the presenter, and with no server it fails and shows the
        // clear-failure toast.
        presenter.clearHistory()
        assertEquals(listOf(resources.getStringById(R.string.media_positions_clear_failure)), rec.await("showErrorToast"))

        // Clearing the record makes the next await need a showError made after the reconnect.
        rec.calls.clear()
        session.backOnline { rec.called("showError") }
        assertEquals(loadError, rec.await("showError"))

        // A failed page frees the paginator, so the next request asks again.
        val (tab, page) = tab(MediaPositionDictionaryItem("All", 0, null))
        // The first page fails with the server already stopped, and this message shows the
        // failure.
        page.await("showMessageWithDetails")
        page.calls.clear()
        tab.paginator.requestNextPage()
        // A second message after the clear can only come from the new request.
        page.await("showMessageWithDetails")
    }
}
