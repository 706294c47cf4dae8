package com.tordaria.zabava.v4.ui.servicelist.presenter

import com.tordaria.zabava.dagger.v2.application.IAndroidComponent
import com.tordaria.zabava.dagger.v2.application.IUtilitiesProvider
import com.tordaria.zabava.v4.ui.servicelist.view.IServiceListTabView
import com.tordaria.zabava.v4.ui.servicelist.view.IServiceListView
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.rt.video.app.billing.api.di.IBillingFeatureProvider
import ru.rt.video.app.di.service.ServiceListModule
import ru.rt.video.app.networkdata.data.Service
import ru.rt.video.app.profile.api.di.IProfileProvider
import ru.rt.video.app.testing.AppSession
import ru.rt.video.app.testing.RecordingView
import ru.rt.video.app.utils.di.IUtilsProvider

/** J16: the service list screen, its tabs from the server's service tabs, and a tab's services by type. */
@RunWith(RobolectricTestRunner::class)
class ServiceListPresenterTest {
    @get:Rule
    val session = AppSession()

    private val components = CompatInjectionManager.a()
    private val services = components.findComponent<IProfileProvider>().serviceInteractor
    private val rx = components.findComponent<IUtilsProvider>().rxSchedulers
    private val errors = components.findComponent<IUtilitiesProvider>().errorMessageResolver
    private val network = components.findComponent<IAndroidComponent>().networkStatusListener

    private fun listPresenter() = ServiceListModule.provideServiceListPresenter(
        services, rx, errors, components.findComponent<IBillingFeatureProvider>().billingEventsManager, network)

    @Test
    fun showsTheServerTabsWithTheirMediaViews() {
        val rec = RecordingView(IServiceListView::class.java)
        listPresenter().attachView(rec.view)

        val data = rec.await("showScreenData")[0] as ServiceListPresenter.ScreenData
        assertEquals(listOf("Popular"), data.items.map { it.tabName })
        assertEquals(4, data.items[0].mediaView.id)
    }

    @Test
    fun aFailedLoadShowsTheErrorAndRetriesWhenBackOnline() {
        session.server.stop()
        val rec = RecordingView(IServiceListView::class.java)
        listPresenter().attachView(rec.view)

        rec.await("showLoadError")
        assertFalse(rec.called("retryConnection"))
        session.backOnline { rec.called("retryConnection") }
    }

    @Test
    fun aTabShowsOnlyTheServicesOfItsType() {
        val presenter = ServiceListModule.provideServiceListTabPresenter(services, rx, errors)
        presenter.tabPosition = 2
        val rec = RecordingView(IServiceListTabView::class.java)
        presenter.attachView(rec.view)

        @Suppress("UNCHECKED_CAST")
        val shown = rec.await("showLoadedData")[0] as List<Service>
        assertEquals(listOf(303), shown.map { it.id })
    }
}
