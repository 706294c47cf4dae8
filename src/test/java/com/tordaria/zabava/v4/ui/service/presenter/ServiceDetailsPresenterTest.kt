/*
 * Checks a service's page against the session's server. For the presenter tests, the details
 * presenter and a tab presenter are built straight from ServiceModule's providers with the app's
 * singletons, each observed through a RecordingView. The data flows like this: the details view's
 * initTabs call hands over the dictionary items, and one of them is set on the tab presenter
 * before it attaches. Purchases are started through the shared billing events manager to test the
 * reload. The last test drives the real activity through navigation and login instead.
 */
package com.tordaria.zabava.v4.ui.service.presenter

import com.tordaria.zabava.common.filter.MediaFiltersProvider
import com.tordaria.zabava.dagger.v2.application.IAndroidComponent
import com.tordaria.zabava.dagger.v2.application.IUtilitiesProvider
import com.tordaria.zabava.v4.app4.R
import android.view.View
import com.tordaria.zabava.v4.ui.MainActivity
import com.tordaria.zabava.v4.ui.mediaview.view.MediaViewFragment
import com.tordaria.zabava.v4.ui.service.view.IServiceDetailsTabFragment
import com.tordaria.zabava.v4.ui.service.view.ServiceDetailsFragment
import com.tordaria.zabava.v4.ui.service.view.ServiceDetailsView
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.rt.video.app.billing.api.di.IBillingFeatureProvider
import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.di.service.ServiceModule
import ru.rt.video.app.domain.api.di.IDomainProvider
import ru.rt.video.app.feature.login.view.LoginFragment
import ru.rt.video.app.navigation.api.Screens
import ru.rt.video.app.navigation.api.di.INavigatorProvider
import ru.rt.video.app.networkdata.data.PurchaseOption
import ru.rt.video.app.networkdata.data.Service
import ru.rt.video.app.networkdata.data.ServiceDictionaryItem
import ru.rt.video.app.profile.api.di.IProfileProvider
import ru.rt.video.app.recycler.uiitem.MediaItemItem
import ru.rt.video.app.testing.AppSession
import ru.rt.video.app.testing.RecordingView
import ru.rt.video.app.testing.idleUntil
import ru.rt.video.app.testing.shown
import ru.rt.video.app.testing.tapShown
import ru.rt.video.app.testing.text
import ru.rt.video.app.utils.di.IUtilsProvider

/** A service's page (its data and dictionary tabs) and a tab's items. */
@RunWith(RobolectricTestRunner::class)
class ServiceDetailsPresenterTest {
    @get:Rule
    val session = AppSession()

    private val components = CompatInjectionManager.getInstance()
    private val services = components.findComponent<IProfileProvider>().serviceInteractor
    private val rx = components.findComponent<IUtilsProvider>().rxSchedulers
    private val resources = components.findComponent<IUtilitiesProvider>().resourceResolver
    private val events = components.findComponent<IBillingFeatureProvider>().billingEventsManager

    /**
     * The presenter is built outside any fragment. selectedServiceId is set before attachView
     * because the first load uses it.
     */
    private fun open(serviceId: Int): RecordingView<ServiceDetailsView> {
        val presenter = ServiceModule.provideServiceDetailsPresenter(
            services, rx, resources, MediaFiltersProvider(resources), events,
            components.findComponent<IAndroidComponent>().networkStatusListener,
            components.findComponent<IUtilitiesProvider>().profilePrefs)
        presenter.selectedServiceId = serviceId
        return RecordingView(ServiceDetailsView::class.java).also { presenter.attachView(it.view) }
    }

    @Test
    fun showsTheServiceWithItsTabsAndATabShowsItsItems() {
        val rec = open(303)
        assertEquals("Cinema pass", (rec.await("showBaseServiceData")[0] as Service).name)
        // initTabs gets the dictionary items and the service id as its two arguments.
        val (tabs, serviceId) = rec.await("initTabs")
        assertEquals(303, serviceId)

        // The tab presenter also comes from the module. Its serviceId and dictionary item must be
        // set before attachView, when it loads.
        val tab = ServiceModule.provideServiceDetailsTabPresenter(
            rx, components.findComponent<IDomainProvider>().getTvInteractor(), services, UiCalculator(resources), resources)
        tab.serviceId = 303
        @Suppress("UNCHECKED_CAST")
        tab.serviceDictionaryItem = (tabs as List<ServiceDictionaryItem>).first { it.name == "Films" }
        val tabRec = RecordingView(IServiceDetailsTabFragment::class.java)
        tab.attachView(tabRec.view)
        @Suppress("UNCHECKED_CAST")
        val items = tabRec.await("setItems")[0] as List<MediaItemItem>
        // Only the tab's films, 1001 and 1006, in server order.
        assertEquals(listOf(1001, 1006), items.map { it.mediaItem.id })
    }

    @Test
    fun anUnknownServiceShowsTheLoadError() {
        val rec = open(999)
        // An id the server does not know fails the load; the view gets the generic load-error text
        // as the first argument.
        assertEquals(resources.getStringById(R.string.problem_to_load_data), rec.await("showError")[0])
    }

    @Test
    fun onlyAPurchaseOfThisServiceReloadsIt() {
        val rec = open(303)
        rec.await("showBaseServiceData")
        // A purchase of another service, 301, comes first. Both are fake options, differing only
        // in serviceId.
        events.startPurchase(PurchaseOption.generateFakePurchaseOption(serviceId = 301))
        events.startPurchase(PurchaseOption.generateFakePurchaseOption(serviceId = 303))
        rec.await("setSecondaryOption")
        // Only service 303's purchase sets the primary option.
        assertEquals(listOf(303), rec.calls.filter { it.first == "setPrimaryOption" }.map { (it.second[0] as PurchaseOption).serviceId })
        // Two loads: the first on attach and the reload after the matching purchase. The 301
        // purchase adds none.
        assertEquals(2, rec.calls.count { it.first == "showBaseServiceData" })
    }

    /** A service bought while logged out asks to log in; once logged in, the service's page opens again. */
    @Test
    fun aServiceBoughtLoggedOutOpensItsPageAgainAfterLogin() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits for home before navigating, so the service screen replaces it rather than racing
        // start-up.
        main.shown<MediaViewFragment>()
        components.findComponent<INavigatorProvider>().router.replaceWithScreenData(Screens.SERVICE, ServiceDetailsFragment.argsWithServiceId(301))
        val first = main.shown<ServiceDetailsFragment>()
        // The buy button is tapped only once shown; tapping it logged out leads to the login
        // screen.
        idleUntil("the buy button") { first.view?.findViewById<View>(R.id.buyButton)?.takeIf { it.isShown } }.tapShown()

        val login = main.shown<LoginFragment>()
        // Logs in through the interactor and then finishes authorization on the login presenter,
        // which is what triggers the return.
        components.findComponent<IProfileProvider>().loginInteractor.login("service@mail.test", "secret1").blockingGet()
        login.presenter.finishAuthorization()
        // A different fragment instance with the service's title shows that the page was opened
        // anew, not merely uncovered.
        idleUntil("the service's page again") { main.shown<ServiceDetailsFragment>().takeIf { it !== first }?.view?.text(R.id.title) == "Sport pack" }
    }
}
