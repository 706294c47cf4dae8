/*
 * Drives the VOD catalogue under Robolectric against a StubServer fed with `content`, in two ways.
 * Some tests tap from MainActivity's drawer through a film page and its genre tag to the
 * catalogue, then use its filter dialog and scrolling. Others build a VodCatalogFragment for a
 * target link and await the presenter's calls on a RecordingView. Each wait is an idleUntil whose
 * block yields null or false until the wanted screen, row or result exists, so the helpers return
 * only what is already laid out. The rule's session owns the server, so stopping it makes every
 * later request fail.
 */
package com.tordaria.zabava.v4.ui.vodcatalog.presenter

import android.app.Dialog
import android.os.Looper
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonParser
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.MainActivity
import com.tordaria.zabava.v4.ui.filter.FilterDialogFragment
import com.tordaria.zabava.v4.ui.mediaview.presenter.MediaViewPresenter
import com.tordaria.zabava.v4.ui.vodcatalog.view.IVodCatalogView
import com.tordaria.zabava.v4.ui.vodcatalog.view.VodCatalogFragment
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.rt.video.app.networkdata.data.mediaview.TargetLink
import ru.rt.video.app.recycler.uiitem.MediaItemItem
import ru.rt.video.app.testing.AppSession
import ru.rt.video.app.testing.RecordingView
import ru.rt.video.app.testing.idleUntil
import ru.rt.video.app.testing.itemAt
import ru.rt.video.app.testing.lists
import ru.rt.video.app.testing.settle
import ru.rt.video.app.testing.rowOf
import ru.rt.video.app.testing.rows
import stub.server.StubServer
import android.view.View
import android.view.ViewGroup
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.tordaria.zabava.v4.ui.filter.filters.FilterOptionUiItem
import com.tordaria.zabava.v4.ui.filter.filters.SortOptionUiItem
import com.tordaria.zabava.v4.ui.mediaview.view.MediaViewFragment
import com.tordaria.zabava.v4.ui.vod.view.MediaItemFragment

/** The VOD catalogue of a category, genre or collection, with its filter dialog, sort and paging. */
@RunWith(RobolectricTestRunner::class)
class VodCatalogPresenterTest {
    /** The stand-in's content, which a test may add to before the app asks for it. */
    private val content = StubServer.loadDefaultContent()

    @get:Rule
    val session = AppSession(content)

    /** The catalogue screen as the navigator makes it for a target link, its presenter seen through a recording view. */
    private fun open(link: TargetLink.MediaItems): Pair<VodCatalogPresenter, RecordingView<IVodCatalogView>> {
        // Only create() runs, so the activity is not started, and commitNow adds the fragment
        // without a container synchronously, so the fragment is attached before its presenter is
        // read.
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        val fragment = VodCatalogFragment.newInstance(link)
        activity.supportFragmentManager.beginTransaction().add(fragment, "catalog").commitNow()
        // Attaching the RecordingView's proxy lets a test await each IVodCatalogView call by
        // method name and read its arguments, as rec.await("setItems")[0] does.
        val rec = RecordingView(IVodCatalogView::class.java)
        fragment.presenter.attachView(rec.view)
        return fragment.presenter to rec
    }

    @Suppress("UNCHECKED_CAST")
    private fun ids(items: Any?) = (items as List<MediaItemItem>).map { it.mediaItem.id }

    /** From the drawer: Films, a film card, its genre tag (Drama), which opens the genre's catalogue. */
    private fun openDrama(): Pair<MainActivity, VodCatalogFragment> {
        // setup() takes the activity to resumed, so the drawer and fragmentContainer are laid out;
        // each later step waits for the screen that the previous click put into fragmentContainer,
        // then clicks its first film card or first genre tag.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fun screen() = main.supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        val menu = main.findViewById<NavigationView>(R.id.navigationView)!!.menu
        idleUntil("Films in the menu") { menu.findItem(31) }
        menu.performIdentifierAction(31, 0)
        idleUntil("a film card") { (screen() as? MediaViewFragment)?.requireView()?.rowOf<MediaItemItem>() }.performClick()
        idleUntil("the film's genre") { (screen() as? MediaItemFragment)?.requireView()?.findViewById<ViewGroup>(R.id.mediaItemTags)?.getChildAt(0) }.performClick()
        // The catalogue is returned only once its view holds a list, so callers can read its rows
        // at once.
        return main to idleUntil("Drama films") { (screen() as? VodCatalogFragment)?.takeIf { it.requireView().lists().isNotEmpty() } }
    }

    /** The names of the films that the catalogue's rows show, in order. */
    private fun shown(catalogue: VodCatalogFragment) = catalogue.requireView().lists().singleOrNull()
        ?.let { list -> rows(list).map { (itemAt(list, list.getChildAdapterPosition(it)) as MediaItemItem).mediaItem.name } }.orEmpty()

    /** The names of the films that the catalogue's list holds, shown or not yet scrolled to, in order. */
    private fun loaded(catalogue: VodCatalogFragment) = catalogue.requireView().findViewById<RecyclerView>(R.id.mediaItemsRecycler)!!
        .let { list -> (0 until list.adapter!!.itemCount).map { (itemAt(list, it) as? MediaItemItem)?.mediaItem?.name } }

    /** The catalogue's filter dialog, opened by its filter button. */
    private fun filterDialog(catalogue: VodCatalogFragment): Dialog {
        // The button is clicked only once it is shown, and the dialog is taken only when exactly
        // one FilterDialogFragment is among the catalogue's child fragments.
        idleUntil("the filter button") { catalogue.requireView().findViewById<View>(R.id.vodCatalogFilter)!!.takeIf { it.isShown } }.performClick()
        return idleUntil("filter dialog") { catalogue.childFragmentManager.fragments.filterIsInstance<FilterDialogFragment>().singleOrNull()?.dialog }
    }

    /** Selects the dialog's tab [tab] and taps the row named [name] on the page the pager has made current. */
    private fun Dialog.pick(tab: Int, name: String) {
        findViewById<TabLayout>(R.id.filterTabLayout)!!.getTabAt(tab)!!.select()
        val pager = findViewById<ViewPager>(R.id.filterViewPager)!!
        settle(pager)
        // ViewPager lays its pages side by side, each one pager width wide, so the current page is
        // the child whose left edge equals currentItem times width; with tab 2 and a width of 1080
        // that is the child at 2160.
        val list = idleUntil("page $tab") { (0 until pager.childCount).map { pager.getChildAt(it) }.singleOrNull { it.left == pager.currentItem * pager.width } }.lists().single()
        // Filter pages and the sort page hold different row types, so the option is read from
        // whichever of the two the row is; any other row type throws ClassCastException.
        fun option(position: Int) = itemAt(list, position).let { ((it as? FilterOptionUiItem)?.filterOption ?: (it as SortOptionUiItem).filterOption) }
        // single throws unless exactly one option carries the name; scrolling to it first brings
        // the row into layout so the wait below can find and click it.
        list.scrollToPosition((0 until list.adapter!!.itemCount).single { option(it).name == name })
        idleUntil("'$name' option") { rows(list).singleOrNull { option(list.getChildAdapterPosition(it)).name == name } }.performClick()
    }

    /** A genre's catalogue, sorted through the filter dialog; a row opens its film. */
    @Test
    fun aGenreCatalogueIsSortedThroughTheFilterDialog() {
        val (main, catalogue) = openDrama()
        assertEquals("Drama", catalogue.getTitle())
        // The initial order is not checked, so only the set of films is compared.
        assertEquals(setOf("The long road", "Harbour lights", "Winter garden"), shown(catalogue).toSet())

        val dialog = filterDialog(catalogue)
        // Tab 3 holds the sort options; after applying, the rows must follow the films' names.
        dialog.pick(3, "By name")
        dialog.findViewById<Button>(R.id.filterApply)!!.performClick()
        idleUntil("films by name") { shown(catalogue) == listOf("Harbour lights", "The long road", "Winter garden") }

        // After the sort the first row is Harbour lights, and the film page it opens must hold
        // media item id 1002.
        rows(catalogue.requireView().lists().single()).first().performClick()
        idleUntil("the film's page") { (main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? MediaItemFragment)?.presenter?.mediaItemId == 1002 }
    }

    /** Genre, country and year picked in the filter dialog narrow the catalogue; the dialog's clear restores it. */
    @Test
    fun aCountryAndYearNarrowTheCatalogueAndClearingRestoresIt() {
        val (_, catalogue) = openDrama()
        filterDialog(catalogue).apply {
            // Choosing All genres drops the genre, which is why the title changes from Drama to
            // All genres while the country alone narrows the list.
            pick(0, "All genres")
            pick(1, "USA")
            findViewById<Button>(R.id.filterApply)!!.performClick()
        }
        idleUntil("films from the USA") { shown(catalogue) == listOf("Funny business") }
        assertEquals("All genres", catalogue.getTitle())

        filterDialog(catalogue).apply {
            // Italy with the 2010 - 2019 years leaves only Harbour lights.
            pick(1, "Italy")
            pick(2, "2010 - 2019")
            findViewById<Button>(R.id.filterApply)!!.performClick()
        }
        idleUntil("Italian films of the 2010s") { shown(catalogue) == listOf("Harbour lights") }

        // Clear alone, with no apply, must bring back all seven films of the default content, in
        // any order.
        filterDialog(catalogue).findViewById<Button>(R.id.filterClear)!!.performClick()
        idleUntil("all films") { loaded(catalogue).toSet() == setOf("The long road", "Harbour lights", "Last summer", "Night train", "Winter garden", "Funny business", "Mountain rescue") }
        // The rows on screen must be the first loaded items in the same order, whatever that order
        // is.
        assertEquals(loaded(catalogue).take(rows(catalogue.requireView().lists().single()).size), shown(catalogue))
    }

    /** More Drama films than a page holds: scrolling to the end shows the next page after the first; at the end no page is asked. */
    @Test
    fun scrollingToTheEndShowsTheNextPageAndNoMoreAfterTheLast() {
        val films = content.getAsJsonArray("films")
        (1..40).forEach { films.add(JsonParser().parse("""{"id": ${3000 + it}, "name": "Drama $it", "year": "2016", "genres": [11]}""")) }
        val all = listOf("The long road", "Harbour lights", "Winter garden") + (1..40).map { "Drama $it" }
        val (_, catalogue) = openDrama()
        val list = catalogue.requireView().findViewById<RecyclerView>(R.id.mediaItemsRecycler)!!
        // The first page holds exactly loadLimit films; with a limit of 20, say, that is the three
        // first films and Drama 1 to Drama 17.
        idleUntil("the first page") { loaded(catalogue) == all.take(catalogue.uiCalculator.rowLayout.loadLimit) }
        assertEquals(all.take(rows(list).size), shown(catalogue))

        // Scrolling far past the end reaches the last row, and the second page must complete all
        // 43 films.
        list.scrollBy(0, 100_000)
        idleUntil("the next page") { loaded(catalogue) == all }

        // With the server stopped, any further page request fails, so the list must still end on
        // the last films and hold the same 43 names after another scroll.
        session.server.stop()
        list.scrollBy(0, 100_000)
        // A fixed wait of 25 idles 20 ms apart, about half a second, since nothing is expected to
        // happen and so there is no event to wait for.
        repeat(25) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(all.takeLast(rows(list).size), shown(catalogue))
        assertEquals(all, loaded(catalogue))
    }

    @Test
    fun aCollectionLinkListsTheCollectionUnderItsName() {
        // The third link value selects collection 501; its items come back in the collection's
        // order and the title is the collection's name.
        val (_, rec) = open(TargetLink.MediaItems(1, -1, 501))
        assertEquals(listOf(1003, 1005, 1006), ids(rec.await("setItems")[0]))
        assertEquals("Family evening", rec.await("updateTitle")[0])
    }

    @Test
    fun aCategoryWithoutGenreShowsTheCategoryShowcase() {
        // With no genre and no collection, category 2 yields a media view with a single shelf
        // instead of a list of items.
        val (_, rec) = open(TargetLink.MediaItems(2, -1, -1))
        val data = rec.await("showMediaViewData")[0] as MediaViewPresenter.MediaViewWithData
        assertEquals("All series", (data.mediaView.mediaBlocks.single() as ru.rt.video.app.networkdata.data.mediaview.ShelfMediaBlock).name)
        assertEquals("Series", rec.await("updateTitle")[0])
    }

    @Test
    fun aFailedPageShowsAMessage() {
        val (presenter, rec) = open(TargetLink.MediaItems(1, 11, -1))
        // The first page must load before the server stops, so the failure comes from the reload
        // that applyFilters starts.
        rec.await("setItems")
        session.server.stop()
        presenter.applyFilters(presenter.filtersProvider.filters)
        rec.await("showMessageWithDetails")
        // After the failed page the paginator must not be left in its loading state.
        assertEquals(false, presenter.paginator.loading)
    }
}
