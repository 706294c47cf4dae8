package com.tordaria.zabava.v4.ui.mediaview.presenter

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.MainActivity
import com.tordaria.zabava.v4.ui.mediaview.view.IMediaView
import com.tordaria.zabava.v4.ui.mediaview.view.MediaViewFragment
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.rt.video.app.billing.api.di.IBillingFeatureProvider
import ru.rt.video.app.domain.api.di.IDomainProvider
import ru.rt.video.app.networkdata.data.CreateProfileParams
import ru.rt.video.app.networkdata.data.mediaview.MediaBlockType
import ru.rt.video.app.networkdata.data.mediaview.ShelfMediaBlock
import ru.rt.video.app.networkdata.data.mediaview.TargetLink
import ru.rt.video.app.profile.api.di.IProfileProvider
import ru.rt.video.app.testing.AppSession
import ru.rt.video.app.testing.RecordingView
import ru.rt.video.app.testing.idleUntil
import ru.rt.video.app.testing.settle
import ru.rt.video.app.testing.rowOf
import ru.rt.video.app.testing.lists
import ru.rt.video.app.testing.rowFor
import ru.rt.video.app.testing.shownItems
import ru.rt.video.app.utils.dpToPx
import androidx.viewpager.widget.ViewPager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.appbar.AppBarLayout
import ru.rt.video.app.recycler.uiitem.MediaItemItem
import com.tordaria.zabava.v4.ui.vod.view.MediaItemFragment
import com.google.gson.JsonParser
import ru.rt.video.app.testing.tapShown
import stub.server.StubServer

/** The home showcase (media view): promo banners above rows of shelves, tabs and services. */
@RunWith(RobolectricTestRunner::class)
class MediaViewPresenterTest {
    /** The stand-in's content, which a test may add to before the app asks for it. */
    private val content = StubServer.loadDefaultContent()

    @get:Rule
    val session = AppSession(content)

    /** The media view screen as the navigator adds it, its presenter seen through a recording view. */
    private fun open(id: Int, alias: String): RecordingView<IMediaView> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        val fragment = MediaViewFragment.newInstance(MediaViewFragment.createArguments(TargetLink.MediaView(id, alias), alias))
        activity.supportFragmentManager.beginTransaction().add(fragment, "view").commitNow()
        return RecordingView(IMediaView::class.java).also { fragment.presenter.attachView(it.view) }
    }

    /** Home from the launcher: the banner carousel above the shelves; a tab of the tabs shelf shows its films, one of which opens its page. */
    @Test
    fun homeShowsItsShelvesAndATabsFilmOpensItsPage() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fun screen(): Fragment? = main.supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        val home = idleUntil("home's banner and shelves") {
            (screen() as? MediaViewFragment)?.takeIf { it.view?.findViewById<View>(R.id.mediaViewBannerLargeBlock)?.isShown == true && it.requireView().lists().isNotEmpty() }
        }
        // The banner and the channels shelf fill the first screen: a swipe up collapses the banner and brings the films in.
        home.requireView().findViewById<AppBarLayout>(R.id.mediaViewAppBarLayout)!!.setExpanded(false, false)
        val card = idleUntil("a film card on home") { home.requireView().rowOf<MediaItemItem>() }
        assertEquals(dpToPx(home.resources.getInteger(R.dimen.media_item_card_width)), card.width) // a shelf card is card-wide, not label-wide
        assertEquals(listOf(MediaBlockType.CHANNELS, MediaBlockType.CONTENT, MediaBlockType.TABS, MediaBlockType.CONTENT, MediaBlockType.SERVICE),
            home.adapter.items.map { it.type })
        assertEquals(View.VISIBLE, home.requireView().findViewById<View>(R.id.mediaViewBannerLargeBlock)!!.visibility)

        val shelves = home.requireView().lists().first { it.adapter === home.adapter }
        shelves.scrollToPosition(2)
        val tabs = idleUntil("the tabs shelf") { shelves.findViewHolderForAdapterPosition(2)?.itemView }
        tabs.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.select()
        val pager = tabs.findViewById<ViewPager>(R.id.pager)!!
        settle(pager)
        // The page on show is the one the pager has scrolled to (it lays pages out side by side).
        val film = idleUntil("the second tab's films") {
            (0 until pager.childCount).map { pager.getChildAt(it) }.singleOrNull { it.left == pager.currentItem * pager.width }
                ?.lists()?.firstNotNullOfOrNull { list -> list.shownItems().filterIsInstance<MediaItemItem>().firstOrNull()?.let { list.rowFor(it) } }
        }
        film.performClick()
        idleUntil("the film's page") { (screen() as? MediaItemFragment)?.presenter?.mediaItemId == 1002 }
    }

    /** Home from the launcher with the first screen swiped up: the shelves list, once the "New films" shelf (row 1) is laid out. */
    private fun homeShelves(main: MainActivity): RecyclerView {
        val home = idleUntil("home's shelves") { (main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? MediaViewFragment)?.takeIf { it.view?.lists()?.isNotEmpty() == true } }
        home.requireView().findViewById<AppBarLayout>(R.id.mediaViewAppBarLayout)!!.setExpanded(false, false)
        val shelves = home.requireView().lists().first { it.adapter === home.adapter }
        idleUntil("the New films shelf") { shelves.findViewHolderForAdapterPosition(1) }
        return shelves
    }

    /** "More" on the New films shelf, which links to the Films showcase, opens that showcase. */
    @Test
    fun moreOnAShelfOpensTheShowcaseItLinksTo() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        homeShelves(main).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.more)!!.tapShown()
        idleUntil("the Films showcase") {
            (main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? MediaViewFragment)?.arguments?.getSerializable("MEDIA_VIEW_LINK") == TargetLink.MediaView(2, "vod_category_1")
        }
    }

    /** A films shelf that also holds a channel shows its films. */
    @Test
    fun aFilmsShelfThatAlsoHoldsAChannelShowsItsFilms() {
        content.getAsJsonArray("media_views")[0].asJsonObject.getAsJsonArray("blocks")[2].asJsonObject
            .getAsJsonArray("items").add(JsonParser().parse("""{"type": "channel", "id": 101}"""))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val shelf = homeShelves(main).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<RecyclerView>(R.id.mediaItemsList)!!
        val films = idleUntil("the shelf's films") { shelf.shownItems().takeIf { it.isNotEmpty() } }
        assertEquals(1008, (films.first() as MediaItemItem).mediaItem.id)
    }

    /** A shelf of small banners keeps one divider's gap between its banners when home binds its row again. */
    @Test
    fun aSmallBannersShelfKeepsItsGapWhenBoundAgain() {
        content.getAsJsonArray("banners").add(JsonParser().parse("""{"id": 11, "size": "small", "title": "Kids club", "color": "#335577", "target": {"type": "media_item", "link": {"id": 1005}}}"""))
        content.getAsJsonArray("banners").add(JsonParser().parse("""{"id": 12, "size": "small", "title": "Quiz night", "color": "#553322", "target": {"type": "media_item", "link": {"id": 1004}}}"""))
        content.getAsJsonArray("media_views")[0].asJsonObject.getAsJsonArray("blocks")
            .set(2, JsonParser().parse("""{"type": "static", "name": "Small", "items": [{"type": "banner", "id": 11}, {"type": "banner", "id": 12}]}"""))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val shelves = homeShelves(main)
        fun gap(): Int {
            val banners = idleUntil("the small banners") { shelves.findViewHolderForAdapterPosition(1)?.itemView as? RecyclerView }
            val (first, second) = idleUntil("two banners laid out") { banners.takeIf { it.childCount >= 2 } }.let { it.getChildAt(0) to it.getChildAt(1) }
            return second.left - first.right
        }
        val divider = main.resources.getDimensionPixelSize(R.dimen.media_item_divider)
        assertEquals(divider, gap())
        shelves.adapter!!.notifyDataSetChanged()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(divider, gap())
    }

    @Test
    fun thePromoBlockGoesApartAndServiceShelvesComeWithTheirItems() {
        val rec = open(1, "home")
        val (promo, data) = rec.await("showLoadedData")
        assertEquals(3, (promo as ShelfMediaBlock).items.size)
        data as MediaViewPresenter.MediaViewWithData
        assertEquals(5, data.mediaView.mediaBlocks.size)
        assertEquals(setOf(301, 302, 303), data.servicesItems.keys)
        assertEquals(setOf(301, 302, 303), data.servicesGradients.keys)
    }

    @Test
    fun aChannelTabsShelfBecomesOneChannelShelfOfAtMostTwelve() {
        val (_, data) = open(6, "tv_now").await("showLoadedData")
        val shelf = (data as MediaViewPresenter.MediaViewWithData).mediaView.mediaBlocks.single() as ShelfMediaBlock
        assertEquals(12, shelf.items.size)
        assertEquals(listOf(101, 102, 103, 104, 105, 106, 101), shelf.items.take(7).map { (it.item as ru.rt.video.app.networkdata.data.Channel).id })
    }

    @Test
    fun editingTheActiveProfileReloadsTheShowcaseAndEditingAnotherDoesNot() {
        val rec = open(1, "home")
        rec.await("showLoadedData")
        val profiles = CompatInjectionManager.getInstance().findComponent<IProfileProvider>().profileInteractor
        profiles.createProfile(CreateProfileParams("Guest")).blockingGet()
        val active = profiles.getCurrentProfile().blockingGet().valueOrNull()!!
        profiles.patchProfile(active, active.getPatch().apply { name = "Me" }).blockingGet()
        val deadline = System.currentTimeMillis() + 20_000
        while (rec.calls.count { it.first == "showLoadedData" } < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, rec.calls.count { it.first == "showLoadedData" })
    }

    @Test
    fun aFailedLoadShowsTheError() {
        session.server.stop()
        open(1, "home").await("showError")
    }

    @Test
    fun aPurchaseMarksItsOptionPendingUntilTheShowcaseReloads() {
        val rec = open(2, "vod_category_1")
        rec.await("showLoadedData")
        rec.calls.clear()
        val option = CompatInjectionManager.getInstance().findComponent<IDomainProvider>().getMediaItemInteractor()
            .getMediaItemFullInfo(1001).blockingGet().purchaseOptions!!.first()
        CompatInjectionManager.getInstance().findComponent<IBillingFeatureProvider>().billingEventsManager.startPurchase(option)
        assertSame(option, rec.await("setPrimaryOption")[0])
        assertSame(option, rec.await("setSecondaryOption")[0])
        assertEquals(listOf("setPrimaryOption", "showLoadedData", "setSecondaryOption"),
            rec.calls.map { it.first }.filter { it in setOf("setPrimaryOption", "showLoadedData", "setSecondaryOption") })
    }
}
