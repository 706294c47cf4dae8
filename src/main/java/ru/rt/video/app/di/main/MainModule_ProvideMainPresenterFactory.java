/*
 * Builds a MainPresenter by collecting nine collaborators from separate providers and passing them
 * to MainModule.provideMainPresenter. The providers are captured once through create() and kept in
 * final fields. Nothing about the presenter is cached, so each get() asks every provider again and
 * runs the module method anew. Whether a collaborator comes back fresh or shared depends entirely
 * on how the supplied providers were built.
 */
package ru.rt.video.app.di.main;

import com.tordaria.zabava.interactors.offline.IOfflineInteractor;
import com.tordaria.zabava.utils.CorePreferences;
import com.tordaria.zabava.v4.download.OfflineAssetAvailabilityChecker;
import com.tordaria.zabava.v4.ui.MainPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.navigation.api.IAuthorizationManager;
import ru.rt.video.app.navigation.api.IRouter;
import ru.rt.video.app.pincode.api.utils.IPinCodeHelper;
import ru.rt.video.app.profile.api.interactors.IMenuLoadInteractor;
import ru.rt.video.app.utils.ConnectionUtils;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

public final class MainModule_ProvideMainPresenterFactory implements Factory<MainPresenter> {

    private final MainModule module;

    /**
     * Each provider is only stored here and none is called until get(). Building the factory
     * therefore never triggers construction of the preferences, the router or any other
     * collaborator.
     */
    private final Provider<CorePreferences> corePreferencesProvider;

    private final Provider<IRouter> routerProvider;
    
    private final Provider<IMenuLoadInteractor> menuLoadInteractorProvider;

    private final Provider<RxSchedulersAbs> rxSchedulersProvider;

    private final Provider<IAuthorizationManager> authorizationManagerProvider;

    private final Provider<IPinCodeHelper> pinCodeHelperProvider;

    private final Provider<IOfflineInteractor> offlineInteractorProvider;

    private final Provider<ConnectionUtils> connectionUtilsProvider;

    private final Provider<OfflineAssetAvailabilityChecker> offlineAssetAvailabilityCheckerProvider;

    /**
     * Private, so instances come only from create(). Null providers are not rejected here and fail
     * only when get() dereferences them.
     */
    private MainModule_ProvideMainPresenterFactory(MainModule module, Provider<CorePreferences> corePreferencesProvider,
                                                   Provider<IRouter> routerProvider, Provider<IMenuLoadInteractor> menuLoadInteractorProvider,
                                                   Provider<RxSchedulersAbs> rxSchedulersProvider, Provider<IAuthorizationManager> authorizationManagerProvider,
                                                   Provider<IPinCodeHelper> pinCodeHelperProvider, Provider<IOfflineInteractor> offlineInteractorProvider,
                                                   Provider<ConnectionUtils> connectionUtilsProvider, Provider<OfflineAssetAvailabilityChecker> offlineAssetAvailabilityCheckerProvider) {
        this.module = module;
        this.corePreferencesProvider = corePreferencesProvider;
        this.routerProvider = routerProvider;
        this.menuLoadInteractorProvider = menuLoadInteractorProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
        this.authorizationManagerProvider = authorizationManagerProvider;
        this.pinCodeHelperProvider = pinCodeHelperProvider;
        this.offlineInteractorProvider = offlineInteractorProvider;
        this.connectionUtilsProvider = connectionUtilsProvider;
        this.offlineAssetAvailabilityCheckerProvider = offlineAssetAvailabilityCheckerProvider;
    }

    /**
     * Arguments are forwarded in the order the constructor declares them. With ten parameters, a
     * change here must keep create(), the constructor and the fields aligned.
     */
    public static MainModule_ProvideMainPresenterFactory create(
            MainModule module, Provider<CorePreferences> corePreferencesProvider,
            Provider<IRouter> routerProvider, Provider<IMenuLoadInteractor> menuLoadInteractorProvider,
            Provider<RxSchedulersAbs> rxSchedulersProvider, Provider<IAuthorizationManager> authorizationManagerProvider,
            Provider<IPinCodeHelper> pinCodeHelperProvider, Provider<IOfflineInteractor> offlineInteractorProvider,
            Provider<ConnectionUtils> connectionUtilsProvider, Provider<OfflineAssetAvailabilityChecker> offlineAssetAvailabilityCheckerProvider) {
        return new MainModule_ProvideMainPresenterFactory(module, corePreferencesProvider,
                routerProvider, menuLoadInteractorProvider, rxSchedulersProvider,
                authorizationManagerProvider, pinCodeHelperProvider, offlineInteractorProvider,
                connectionUtilsProvider, offlineAssetAvailabilityCheckerProvider);
    }

    @Override
    public final MainPresenter get() {
        // Java evaluates the arguments left to right, so the providers are queried in order from
        // corePreferences, then router and menuLoadInteractor, through to the availability
        // checker. An exception from one provider means the later ones are never called. A null
        // presenter throws NullPointerException with the message given.
        return Preconditions.checkNotNull(MainModule.provideMainPresenter(corePreferencesProvider.get(), routerProvider.get(),
                menuLoadInteractorProvider.get(), rxSchedulersProvider.get(), authorizationManagerProvider.get(),
                pinCodeHelperProvider.get(), offlineInteractorProvider.get(), connectionUtilsProvider.get(),
                offlineAssetAvailabilityCheckerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
