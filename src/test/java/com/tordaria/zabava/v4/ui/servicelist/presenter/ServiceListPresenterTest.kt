/*
 * Checks the service list against the session's server. The drawer test goes from the drawer item
 * to the list, a service, its page and a channel; each step waits with idleUntil for the fragment
 * and its tabs or rows to be filled. The other tests build the list and tab presenters from
 * ServiceListModule with the app's own singletons, and record their view calls. The offline test
 * relies on the session bringing the server back to trigger the retry.
 */
package com.tordaria.zabava.v4.ui.servicelist.presenter

import com.tordaria.zabava.dagger.v2.application.IAndroidComponent
import com.tordaria.zabava.dagger.v2.application.IUtilitiesProvider
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.MainActivity
import com.tordaria.zabava.v4.ui.epg.view.EpgFragment
import com.tordaria.zabava.v4.ui.service.view.ServiceDetailsFragment
import com.tordaria.zabava.v4.ui.servicelist.view.IServiceListTabView
import com.tordaria.zabava.v4.ui.servicelist.view.IServiceListView
import com.tordaria.zabava.v4.ui.servicelist.view.ServiceListFragment
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.rt.video.app.billing.api.di.IBillingFeatureProvider
import ru.rt.video.app.di.service.ServiceListModule
import ru.rt.video.app.networkdata.data.Service
import ru.rt.video.app.recycler.uiitem.ChannelItem
import ru.rt.video.app.profile.api.di.IProfileProvider
import ru.rt.video.app.testing.AppSession
import ru.rt.video.app.testing.RecordingView
import ru.rt.video.app.testing.idleUntil
import ru.rt.video.app.testing.lists
import ru.rt.video.app.testing.rowFor
import ru.rt.video.app.testing.screen
import ru.rt.video.app.testing.shownItems
import ru.rt.video.app.testing.shown
import ru.rt.video.app.testing.tap
import ru.rt.video.app.testing.tapShown
import ru.rt.video.app.testing.text
import ru.rt.video.app.utils.di.IUtilsProvider

/** The service list screen, its tabs from the server's service tabs, and a tab's services by type. */
@RunWith(RobolectricTestRunner::class)
class ServiceListPresenterTest {
    @get:Rule
    val session = AppSession()

    private val components = CompatInjectionManager.getInstance()
    private val services = components.findComponent<IProfileProvider>().serviceInteractor
    private val rx = components.findComponent<IUtilsProvider>().rxSchedulers
    private val errors = components.findComponent<IUtilitiesProvider>().errorMessageResolver
    private val network = components.findComponent<IAndroidComponent>().networkStatusListener

    /**
     * Built fresh on each call, so each test's presenter starts its own load when its view
     * attaches.
     */
    private fun listPresenter() = ServiceListModule.provideServiceListPresenter(
        services, rx, errors, components.findComponent<IBillingFeatureProvider>().billingEventsManager, network)

    /** The drawer's Services item shows the server's tabs and their services; a tapped service opens its page with its tabs, whose channel opens its screen. */
    @Test
    fun theDrawerShowsTheServicesAndATappedOneOpensItsPage() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val menu = main.findViewById<NavigationView>(R.id.navigationView)!!.menu
        // Item 15 appears only once the drawer menu is filled; performing it earlier finds
        // nothing.
        idleUntil("Services item") { menu.findItem(15) }
        menu.performIdentifierAction(15, 0)
        // Waits until the tab layout has tabs, since they come from the server after the fragment
        // shows.
        val tabs = idleUntil("service tabs") { main.shown<ServiceListFragment>().view?.findViewById<TabLayout>(R.id.serviceListTabLayout)?.takeIf { it.tabCount > 0 } }
        assertEquals(listOf("Popular"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        // Taps the row showing that text, which opens the service's page.
        main.tap("Sport pack")
        val page = main.shown<ServiceDetailsFragment>()
        idleUntil("the service's title") { page.view?.text(R.id.title) == "Sport pack" }
        val pageTabs = idleUntil("its tabs") { page.view?.findViewById<TabLayout>(R.id.serviceDetailsTabLayout)?.takeIf { it.tabCount > 0 } }
        assertEquals(listOf("Channels"), (0 until pageTabs.tabCount).map { pageTabs.getTabAt(it)!!.text.toString() })

        // The list with channel rows is awaited rather than taken first, because the page's lists
        // fill asynchronously.
        val tab = idleUntil("the tab's channels") { page.requireView().lists().firstOrNull { list -> list.shownItems().any { it is ChannelItem } } }
        val channels = tab.shownItems().filterIsInstance<ChannelItem>()
        assertEquals(listOf(104), channels.map { it.channel.id })
        // single() requires exactly the one channel asserted above.
        tab.rowFor(channels.single()).tapShown()
        idleUntil("the channel's screen") { main.screen() is EpgFragment }
    }

    @Test
    fun aFailedLoadShowsTheErrorAndRetriesWhenBackOnline() {
        session.server.stop()
        val rec = RecordingView(IServiceListView::class.java)
        listPresenter().attachView(rec.view)

        rec.await("showLoadError")
        // No retry may happen while still offline.
        assertFalse(rec.called("retryConnection"))
        // The lambda is the condition backOnline is given: the retry must follow the return of the
        // network.
        session.backOnline { rec.called("retryConnection") }
    }

    @Test
    fun aTabShowsOnlyTheServicesOfItsType() {
        val presenter = ServiceListModule.provideServiceListTabPresenter(services, rx, errors)
        // Set before attachView so the load filters by this tab's type; at position 2 only service
        // 303 remains.
        presenter.tabPosition = 2
        val rec = RecordingView(IServiceListTabView::class.java)
        presenter.attachView(rec.view)

        @Suppress("UNCHECKED_CAST")
        val shown = rec.await("showLoadedData")[0] as List<Service>
        assertEquals(listOf(303), shown.map { it.id })
    }
}
