/*
 * Dagger module for the service details screen that builds the details adapter, the details
 * presenter and the per-tab presenter. Both presenters request IServiceInteractor, RxSchedulersAbs
 * and IResourceResolver from the graph. The details presenter adds filters, billing, network and
 * profile inputs, while the tab presenter adds TV and layout calculation. Nothing here is scoped,
 * so each injection creates new instances.
 */
package ru.rt.video.app.di.service

import com.tordaria.zabava.common.filter.MediaFiltersProvider
import com.tordaria.zabava.utils.NetworkStatusListener
import com.tordaria.zabava.v4.ui.service.adapters.ServiceDetailsAdapter
import com.tordaria.zabava.v4.ui.service.presenter.ServiceDetailsPresenter
import com.tordaria.zabava.v4.ui.service.presenter.ServiceDetailsTabPresenter
import dagger.Module
import dagger.Provides
import ru.rt.video.app.billing.api.IBillingEventsManager
import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.domain.api.tv.ITvInteractor
import ru.rt.video.app.profile.api.interactors.service.IServiceInteractor
import ru.rt.video.app.profile.api.preferences.IProfilePrefs
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.rx.RxSchedulersAbs

@Module
object ServiceModule {
    @Provides
    @JvmStatic
    fun provideServiceDetailsAdapter(uiEventsHandler: UiEventsHandler, uiCalculator: UiCalculator) =
        ServiceDetailsAdapter(uiEventsHandler, uiCalculator)

    /**
     * The seven arguments are passed in declaration order, and the return type is inferred as the
     * concrete presenter class.
     */
    @Provides
    @JvmStatic
    fun provideServiceDetailsPresenter(
        serviceInteractor: IServiceInteractor,
        rxSchedulersAbs: RxSchedulersAbs,
        resourceResolver: IResourceResolver,
        filtersProvider: MediaFiltersProvider,
        billingEventsManager: IBillingEventsManager,
        networkStatusListener: NetworkStatusListener,
        profilePrefs: IProfilePrefs
    ) = ServiceDetailsPresenter(serviceInteractor, rxSchedulersAbs, resourceResolver, filtersProvider,
            billingEventsManager, networkStatusListener, profilePrefs)

    /**
     * Argument order matches the parameter list, with rxSchedulersAbs first.
     */
    @Provides
    @JvmStatic
    fun provideServiceDetailsTabPresenter(
        rxSchedulersAbs: RxSchedulersAbs,
        tvInteractor: ITvInteractor,
        serviceInteractor: IServiceInteractor,
        uiCalculator: UiCalculator,
        resourceResolver: IResourceResolver
    ) = ServiceDetailsTabPresenter(rxSchedulersAbs, tvInteractor, serviceInteractor, uiCalculator, resourceResolver)
}
