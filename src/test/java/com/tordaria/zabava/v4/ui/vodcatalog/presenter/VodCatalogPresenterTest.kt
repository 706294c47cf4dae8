package com.tordaria.zabava.v4.ui.vodcatalog.presenter

import android.os.Looper
import android.widget.Button
import com.tordaria.zabava.common.filter.FilterOptions
import com.tordaria.zabava.common.filter.MediaFilter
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
import ru.rt.video.app.testing.rowOf
import ru.rt.video.app.testing.rows
import android.view.View
import android.view.ViewGroup
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.tordaria.zabava.v4.ui.filter.filters.SortOptionUiItem
import com.tordaria.zabava.v4.ui.mediaview.view.MediaViewFragment
import com.tordaria.zabava.v4.ui.vod.view.MediaItemFragment

/** J04: the VOD catalogue of a category, genre or collection, with its filter dialog, sort and paging. */
@RunWith(RobolectricTestRunner::class)
class VodCatalogPresenterTest {
    @get:Rule
    val session = AppSession()

    /** The catalogue screen as the navigator makes it for a target link, its presenter seen through a recording view. */
    private fun open(link: TargetLink.MediaItems): Pair<VodCatalogPresenter, RecordingView<IVodCatalogView>> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        val fragment = VodCatalogFragment.newInstance(link)
        activity.supportFragmentManager.beginTransaction().add(fragment, "catalog").commitNow()
        val rec = RecordingView(IVodCatalogView::class.java)
        fragment.presenter.attachView(rec.view)
        return fragment.presenter to rec
    }

    @Suppress("UNCHECKED_CAST")
    private fun ids(items: Any?) = (items as List<MediaItemItem>).map { it.mediaItem.id }

    private fun select(filters: List<MediaFilter>, index: Int, name: String) =
        (filters[index].filterOptions as FilterOptions.OptionsList).options.forEach { it.isSelected = it.name == name }

    /** From the drawer: a film's genre tag opens its catalogue; its filter button sorts by name; a row opens its film. */
    @Test
    fun aGenreCatalogueIsSortedThroughTheFilterDialog() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fun screen() = main.supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        val menu = main.findViewById<NavigationView>(R.id.navigationView)!!.menu
        idleUntil("Films in the menu") { menu.findItem(31) }
        menu.performIdentifierAction(31, 0)
        idleUntil("a film card") { (screen() as? MediaViewFragment)?.requireView()?.rowOf<MediaItemItem>() }.performClick()
        idleUntil("the film's genre") { (screen() as? MediaItemFragment)?.requireView()?.findViewById<ViewGroup>(R.id.mediaItemTags)?.getChildAt(0) }.performClick()

        val catalogue = idleUntil("Drama films") { (screen() as? VodCatalogFragment)?.takeIf { it.requireView().lists().isNotEmpty() } }
        fun shown() = catalogue.requireView().lists().singleOrNull()?.let { list -> rows(list).map { (itemAt(list, list.getChildAdapterPosition(it)) as MediaItemItem).mediaItem.name } }.orEmpty()
        assertEquals("Drama", catalogue.getTitle())
        assertEquals(setOf("The long road", "Harbour lights", "Winter garden"), shown().toSet())

        idleUntil("the filter button") { catalogue.requireView().findViewById<View>(R.id.vodCatalogFilter)!!.takeIf { it.isShown } }.performClick()
        val dialog = idleUntil("filter dialog") { catalogue.childFragmentManager.fragments.filterIsInstance<FilterDialogFragment>().singleOrNull()?.dialog }
        dialog.findViewById<TabLayout>(R.id.filterTabLayout)!!.getTabAt(3)!!.select()
        val sorts = idleUntil("sort options") { dialog.window!!.decorView.lists().firstOrNull { itemAt(it, 0) is SortOptionUiItem } }
        rows(sorts).single { (itemAt(sorts, sorts.getChildAdapterPosition(it)) as SortOptionUiItem).filterOption.name == "By name" }.performClick()
        dialog.findViewById<Button>(R.id.filterApply)!!.performClick()
        idleUntil("films by name") { shown() == listOf("Harbour lights", "The long road", "Winter garden") }

        rows(catalogue.requireView().lists().single()).first().performClick()
        idleUntil("the film's page") { (screen() as? MediaItemFragment)?.presenter?.mediaItemId == 1002 }
    }

    @Test
    fun aCountryAndYearNarrowTheCatalogueAndClearingRestoresIt() {
        val (presenter, rec) = open(TargetLink.MediaItems(1, 11, -1))
        rec.await("setItems")
        val filters = presenter.filtersProvider.filters
        select(filters, 0, filters[0].let { (it.filterOptions as FilterOptions.OptionsList).options.first().name })
        select(filters, 1, "USA")
        rec.calls.clear()
        presenter.applyFilters(filters)
        assertEquals(listOf(1007), ids(rec.await("setItems")[0]))

        select(filters, 1, "Italy")
        select(filters, 2, "2010 - 2019")
        rec.calls.clear()
        presenter.applyFilters(filters)
        assertEquals(listOf(1002), ids(rec.await("setItems")[0]))

        rec.calls.clear()
        presenter.clearFilters()
        assertEquals(listOf(1001, 1002, 1003, 1004, 1006, 1007, 1008), ids(rec.await("setItems")[0]).sorted())
    }

    @Test
    fun aCollectionLinkListsTheCollectionUnderItsName() {
        val (_, rec) = open(TargetLink.MediaItems(1, -1, 501))
        assertEquals(listOf(1003, 1005, 1006), ids(rec.await("setItems")[0]))
        assertEquals("Family evening", rec.await("updateTitle")[0])
    }

    @Test
    fun aCategoryWithoutGenreShowsTheCategoryShowcase() {
        val (_, rec) = open(TargetLink.MediaItems(2, -1, -1))
        val data = rec.await("showMediaViewData")[0] as MediaViewPresenter.MediaViewWithData
        assertEquals("All series", (data.mediaView.mediaBlocks.single() as ru.rt.video.app.networkdata.data.mediaview.ShelfMediaBlock).name)
        assertEquals("Series", rec.await("updateTitle")[0])
    }

    @Test
    fun aFullyLoadedCatalogueAsksForNoMorePagesAndAFailedPageShowsAMessage() {
        val (presenter, rec) = open(TargetLink.MediaItems(1, 11, -1))
        rec.await("setItems")
        rec.calls.clear()
        presenter.paginator.requestNextPage()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, rec.called("setItems") || rec.called("showProgress"))

        session.server.stop()
        presenter.applyFilters(presenter.filtersProvider.filters)
        rec.await("showMessageWithDetails")
        assertEquals(false, presenter.paginator.loading)
    }
}
