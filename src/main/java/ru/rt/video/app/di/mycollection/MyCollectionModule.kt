/*
 * Tells Dagger how to build the collection presenters and adapter, each by passing the requested
 * dependencies straight to a constructor. None of the methods has a scope annotation, so every
 * injection request runs the method again and yields a new object. Interactors, schedulers,
 * preferences and UI helpers all come from the enclosing graph, and the module keeps no state of
 * its own.
 */
package ru.rt.video.app.di.mycollection

import com.tordaria.zabava.common.filter.MediaFiltersProvider
import com.tordaria.zabava.interactors.mycollection.MyCollectionInteractor
import com.tordaria.zabava.interactors.offline.IOfflineInteractor
import com.tordaria.zabava.utils.CorePreferences
import com.tordaria.zabava.utils.NetworkStatusListener
import com.tordaria.zabava.v4.ui.mycollection.presenter.MyCollectionPresenter
import com.tordaria.zabava.v4.ui.mycollection.presenter.MyCollectionTabPresenter
import com.tordaria.zabava.v4.ui.mycollection.presenter.OfflineAssetsTabPresenter
import com.tordaria.zabava.v4.ui.mycollection.view.adapter.MyCollectionAdapter
import dagger.Module
import dagger.Provides
import ru.rt.video.app.billing.api.IBillingEventsManager
import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.domain.api.favorites.IFavoritesInteractor
import ru.rt.video.app.domain.api.tv.ITvInteractor
import ru.rt.video.app.navigation.api.IRouter
import ru.rt.video.app.utils.ConnectionUtils
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.rx.RxSchedulersAbs

@Module
object MyCollectionModule {

    /**
     * Arguments go to the constructor by position, so reordering the parameters is harmless, but
     * reordering the call arguments is not.
     */
    @Provides
    fun provideMyCollectionPresenter(
        interactor: MyCollectionInteractor,
        rxSchedulersAbs: RxSchedulersAbs,
        resourceResolver: IResourceResolver,
        filtersProvider: MediaFiltersProvider,
        corePreferences: CorePreferences,
        networkStatusListener: NetworkStatusListener
    ) = MyCollectionPresenter(interactor, rxSchedulersAbs, resourceResolver, filtersProvider, corePreferences, networkStatusListener)

    /**
     * The tab presenter receives both the collection interactor and the offline interactor,
     * together with the favorites, TV and billing events dependencies.
     */
    @Provides
    fun provideMyCollectionTabPresenter(
        interactor: MyCollectionInteractor,
        offlineInteractor: IOfflineInteractor,
        favoritesInteractor: IFavoritesInteractor,
        tvInteractor: ITvInteractor,
        billingEventsManager: IBillingEventsManager,
        rxSchedulersAbs: RxSchedulersAbs,
        uiCalculator: UiCalculator,
        resourceResolver: IResourceResolver
    ) = MyCollectionTabPresenter(
        interactor,
        offlineInteractor,
        favoritesInteractor,
        tvInteractor,
        billingEventsManager,
        rxSchedulersAbs,
        uiCalculator,
        resourceResolver
    )

    /**
     * Takes no collection interactor, only the offline interactor, connection utilities and the
     * router.
     */
    @Provides
    fun provideOfflineAssetsTabPresenter(
        offlineInteractor: IOfflineInteractor,
        rxSchedulersAbs: RxSchedulersAbs,
        connectionUtils: ConnectionUtils,
        router: IRouter
    ) = OfflineAssetsTabPresenter(offlineInteractor, rxSchedulersAbs, connectionUtils, router)

    /**
     * The adapter takes the same UiCalculator type the tab presenter receives, plus the handler it
     * reports UI events to.
     */
    @Provides
    fun provideMyCollectionAdapter(uiEventsHandler: UiEventsHandler, uiCalculator: UiCalculator) =
        MyCollectionAdapter(uiEventsHandler, uiCalculator)
}
