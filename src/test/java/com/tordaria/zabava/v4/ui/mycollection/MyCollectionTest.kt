/*
 * Covers the My collection screens: favourites split into tabs by content type, the filter and
 * sort dialog, and the Downloaded tab of offline assets with deletion. End-to-end tests log an
 * account in and add favourites, then reach the screen from the drawer and act on rows, dialogs
 * and the toolbar. Direct tests inject MyCollectionFragment through a new MyCollectionModule
 * component and await named calls on a RecordingView. Stopping the session's server and switching
 * on offline mode show which parts need no server.
 */
package com.tordaria.zabava.v4.ui.mycollection

import com.tordaria.zabava.dagger.v2.application.IUtilitiesProvider
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.MainActivity
import com.tordaria.zabava.v4.ui.mycollection.presenter.MyCollectionPresenter
import com.tordaria.zabava.v4.ui.mycollection.view.IMyCollectionView
import com.tordaria.zabava.v4.ui.mycollection.view.MyCollectionFragment
import com.tordaria.zabava.v4.ui.mycollection.view.MyCollectionTabFragment
import com.tordaria.zabava.v4.ui.mycollection.view.OfflineAssetsTabFragment
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.rt.video.app.database.download.entity.Loaded
import ru.rt.video.app.database.download.entity.OfflineAsset
import ru.rt.video.app.domain.api.di.IDomainProvider
import ru.rt.video.app.di.mycollection.MyCollectionModule
import ru.rt.video.app.networkdata.data.ContentType
import ru.rt.video.app.networkdata.data.MediaItemType
import ru.rt.video.app.networkdata.data.MyCollectionDictionaryItem
import ru.rt.video.app.networkdata.data.VodQuality
import ru.rt.video.app.profile.api.di.IProfileProvider
import ru.rt.video.app.recycler.uiitem.MediaItemItem
import ru.rt.video.app.recycler.uiitem.OfflineAssetItem
import ru.rt.video.app.testing.AppSession
import ru.rt.video.app.testing.RecordingView
import ru.rt.video.app.testing.settle
import ru.rt.video.app.testing.idleUntil
import ru.rt.video.app.testing.rowOf
import android.content.DialogInterface
import io.reactivex.schedulers.Schedulers
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.tordaria.zabava.v4.ui.filter.FilterDialogFragment
import ru.rt.video.app.testing.find
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import org.robolectric.shadows.ShadowDialog
import ru.rt.video.app.testing.lists
import ru.rt.video.app.testing.shownItems
import ru.rt.video.app.recycler.uiitem.EpgItem
import java.util.concurrent.TimeUnit
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.tordaria.zabava.v4.ui.vod.view.MediaItemFragment

/** My collection: the account's favourites by type, its filter and sort, and the Downloaded tab with delete, as the screens are injected. */
@RunWith(RobolectricTestRunner::class)
class MyCollectionTest {
    @get:Rule
    val session = AppSession()

    private val components = CompatInjectionManager.getInstance()
    /**
     * create() alone is enough, because the activity only supplies the component that module()
     * extends.
     */
    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).create().get() }

    /** A new screen component, as each fragment's onCreate makes one. */
    private fun module() = activity.getActivityComponent().plus(MyCollectionModule)

    /** The test's own favourites, newest last, on a logged-in account. */
    private fun favour(vararg ids: Int) {
        // The account logs in on every call, so favour() with no ids just gives a logged-in
        // session.
        components.findComponent<IProfileProvider>().loginInteractor.login("collector@mail.test", "secret1").blockingGet()
        // Each favourite is added in argument order and blocks until the server has answered.
        ids.forEach { components.findComponent<IDomainProvider>().getFavoritesInteractor().addToFavorites(ContentType.MEDIA_ITEM, it).blockingGet() }
    }

    private fun open(): Pair<MyCollectionPresenter, RecordingView<IMyCollectionView>> {
        // The fragment is only injected and never added, so its presenter reports to the recording
        // view alone.
        val presenter = MyCollectionFragment().also { module().inject(it) }.presenter
        return presenter to RecordingView(IMyCollectionView::class.java).also { presenter.attachView(it.view) }
    }

    /** From the drawer: a tab for all, one per favourite type and Downloaded; a programme is listed; a favourite film's row opens its page. */
    @Test
    fun favouritesShowInTheirTabsAndARowOpensItsPage() {
        favour(2001, 1003)
        val domain = components.findComponent<IDomainProvider>()
        domain.getFavoritesInteractor().addToFavorites(ContentType.CHANNEL, 101).blockingGet()
        // getEpg takes seconds, so the current time is converted from milliseconds, and the window
        // is the next hour.
        val now = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
        val programme = domain.getTvInteractor().getEpg(101, now, now + 3600).blockingGet().first()
        // The first programme in that window is added as an EPG favourite.
        domain.getFavoritesInteractor().addToFavorites(ContentType.EPG, programme.id).blockingGet()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val menu = main.findViewById<NavigationView>(R.id.navigationView)!!.menu
        idleUntil("my collection in the menu") { menu.findItem(R.id.navigation_menu_my_collection)?.isVisible }
        menu.performIdentifierAction(R.id.navigation_menu_my_collection, 0)
        fun screen() = main.supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        val collection = idleUntil("my collection") { screen() as? MyCollectionFragment }
        val tabs = collection.requireView().findViewById<TabLayout>(R.id.tabLayout)!!
        // Five tabs are All, one for each favourite type (films, channel, programme) and
        // Downloaded.
        idleUntil("its tabs") { tabs.tabCount == 5 }
        // The favourite programme shows as an EpgItem row on one of the screen's lists.
        assertEquals(programme.id, idleUntil("the programme") { collection.requireView().lists().firstNotNullOfOrNull { it.shownItems().filterIsInstance<EpgItem>().firstOrNull() } }.epg.id)

        idleUntil("a film row") { collection.requireView().rowOf<MediaItemItem>() }.performClick()
        // The film row opens the page of item 1003.
        idleUntil("the film's page") { (screen() as? MediaItemFragment)?.presenter?.mediaItemId == 1003 }
    }

    /** From the drawer, the films and series tab's filter button: Films and By name narrow and sort its rows; Clear gives back the tab's default list. */
    @Test
    fun theFilmsTabsFilterNarrowsAndSortsItsRowsAndClearRestoresThem() {
        favour(1003, 1007, 2001)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val menu = main.findViewById<NavigationView>(R.id.navigationView)!!.menu
        idleUntil("my collection in the menu") { menu.findItem(R.id.navigation_menu_my_collection)?.isVisible }
        menu.performIdentifierAction(R.id.navigation_menu_my_collection, 0)
        val collection = idleUntil("my collection") { main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? MyCollectionFragment }
        val tabs = collection.requireView().findViewById<TabLayout>(R.id.tabLayout)!!
        // Three tabs are All, the single media item type and Downloaded.
        idleUntil("its tabs") { tabs.tabCount == 3 }
        // The tab is found by its title rather than its position, so tab order does not matter.
        tabs.run { (0 until tabCount).map { getTabAt(it)!! }.single { it.text == "Films and series" } }.select()
        // Letting the pager settle allows the selected tab's fragment to be created and laid out.
        settle(collection.requireView().findViewById(R.id.pager)!!)
        val films = idleUntil("the films and series tab") {
            // The pager may hold tab fragments without a view, so only a media_item tab that has
            // one is taken.
            collection.childFragmentManager.fragments.filterIsInstance<MyCollectionTabFragment>().firstOrNull { it.dictionaryType == "media_item" && it.view != null }
        }
        fun names() = films.requireView().lists().firstOrNull()?.shownItems()?.filterIsInstance<MediaItemItem>()?.map { it.mediaItem.name }
        // The three names are kept as the tab's default list, which Clear has to bring back.
        val all = idleUntil("its rows") { names()?.takeIf { it.size == 3 } }

        fun filter(): AppCompatDialog {
            // The filter button counts only once it is on screen.
            idleUntil("the filter button") { collection.requireView().findViewById<View>(R.id.collectionFilter)!!.takeIf { it.isShown } }.performClick()
            // The dialog is taken from the single FilterDialogFragment among the collection's
            // child fragments.
            return idleUntil("the filter dialog") { collection.childFragmentManager.fragments.filterIsInstance<FilterDialogFragment>().singleOrNull()?.dialog as? AppCompatDialog }
        }
        fun AppCompatDialog.pick(name: String) =
            generateSequence(window!!.decorView.find { it is TextView && it.text.toString() == name && it.isShown }!!) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        filter().apply {
            pick("Films")
            // The dialog's second tab is selected before By name is picked.
            findViewById<TabLayout>(R.id.filterTabLayout)!!.getTabAt(1)!!.select()
            pick("By name")
            findViewById<Button>(R.id.filterApply)!!.performClick()
        }
        // The filter leaves two of the three favourites, in name order.
        idleUntil("the films by name") { names() == listOf("Funny business", "Last summer") }
        filter().findViewById<Button>(R.id.filterClear)!!.performClick()
        // Clear must give back exactly the names that were shown before the filter.
        idleUntil("the tab's default list") { names() == all }
    }

    @Test
    fun aFailedLoadShowsTheErrorAndRetriesWhenBackOnline() {
        // The server is stopped before the presenter exists, so its first load has to fail.
        session.server.stop()
        val (_, rec) = open()
        val message = components.findComponent<IUtilitiesProvider>().resourceResolver.getStringById(R.string.problem_to_load_my_collection)
        assertEquals(listOf(message), rec.await("showError"))

        // Clearing the record makes the next await need a showError made after the reconnect.
        rec.calls.clear()
        session.backOnline { rec.called("showError") }
        assertEquals(listOf(message), rec.await("showError"))
    }

    /** The dictionary, once loaded, is shown again without the server; offline, only the Downloaded tab is left. */
    @Test
    fun aHeldDictionaryAndOfflineModeNeedNoServer() {
        favour(1003)
        // The first open, while the server is up, lets the presenter load the dictionary.
        open().second.await("showTabs")
        session.server.stop()
        val (presenter, again) = open()
        // The second open, with the server stopped, shows the held dictionary, which holds only
        // the media_item type from favour(1003).
        assertEquals(listOf("media_item"), (again.await("showTabs")[0] as List<*>).map { (it as MyCollectionDictionaryItem).type })
        assertFalse(again.called("showError"))

        // The offline flag is set through the presenter's core preferences and is read by the next
        // open.
        presenter.corePreferences.isOfflineMode.value = true
        val offline = open().second
        // Offline, showTabs comes with an empty list and null, and hideTabs follows.
        assertEquals(listOf(emptyList<Any>(), null), offline.await("showTabs"))
        offline.await("hideTabs")
    }

    /** From the drawer: an asset saved offline is listed on the Downloaded tab; the toolbar's delete and its dialog remove it. */
    @Test
    fun downloadedTabListsASavedAssetAndDeletesIt() {
        favour()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val menu = main.findViewById<NavigationView>(R.id.navigationView)!!.menu
        idleUntil("my collection in the menu") { menu.findItem(R.id.navigation_menu_my_collection)?.isVisible }
        menu.performIdentifierAction(R.id.navigation_menu_my_collection, 0)
        // The Downloaded tab is used only once it is resumed.
        val downloaded = idleUntil("the Downloaded tab") {
            (main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? MyCollectionFragment)
                ?.childFragmentManager?.fragments?.filterIsInstance<OfflineAssetsTabFragment>()?.firstOrNull()?.takeIf { it.isResumed }
        }
        val dir = RuntimeEnvironment.getApplication().filesDir.path + "/offline/1003"
        // updateAsset records the asset with the Loaded state directly in the offline store, so it
        // is listed without being downloaded.
        downloaded.presenter.offlineInteractor.updateAsset(OfflineAsset(1003, "Last summer", MediaItemType.FILM, "logo", null, null, null,
            9, "films/1003/film.ifn", "http://127.0.0.1/film.m3u8", VodQuality.QUALITY_HD, Loaded, dir, 5400))
        idleUntil("the asset's row") { downloaded.requireView().rowOf<OfflineAssetItem>() }

        // Delete is reached through the toolbar that shows the action_clear item.
        idleUntil("the delete button") { toolbarWith(main.window.decorView, R.id.action_clear) }.menu.performIdentifierAction(R.id.action_clear, 0)
        idleUntil("the delete dialog") { ShadowDialog.getLatestDialog() as? AlertDialog }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil("no asset's row") { downloaded.requireView().rowOf<OfflineAssetItem>() == null }
        // The offline store is read on the io scheduler and must then hold no asset in the Loaded
        // state.
        idleUntil("the asset deleted") { downloaded.presenter.offlineInteractor.getAllAssets().subscribeOn(Schedulers.io()).blockingGet().none { it.state is Loaded } }
    }

    /** The shown toolbar under [root] that offers the menu item [id]. */
    private fun toolbarWith(root: View, id: Int): Toolbar? = when (root) {
        is Toolbar -> root.takeIf { it.isShown && it.menu.findItem(id)?.isVisible == true }
        is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { toolbarWith(root.getChildAt(it), id) }
        else -> null
    }
}
