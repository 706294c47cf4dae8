/*
 * Assembles an EpgPresenter by pulling one value from each of nineteen providers, ranging from TV
 * and favorites interactors to billing events, routing, PIN code and network status. The values
 * are passed to EpgModule.provideEpgPresenter in one fixed order. create captures the providers
 * and get() is the only place they are read. Nothing is cached, so each get() resolves all
 * nineteen dependencies again and calls the module again. A null presenter is rejected before it
 * reaches the caller.
 */
package ru.rt.video.app.di.epg;

import com.tordaria.zabava.interactors.channelpreview.ChannelPreviewInteractor;
import com.tordaria.zabava.interactors.content.IContentAvailabilityInteractor;
import com.tordaria.zabava.interactors.mycollection.MyCollectionInteractor;
import com.tordaria.zabava.interactors.snapshot.SystemSnapshotInteractor;
import com.tordaria.zabava.utils.CorePreferences;
import com.tordaria.zabava.utils.ErrorMessageResolver;
import com.tordaria.zabava.utils.NetworkStatusListener;
import com.tordaria.zabava.v4.ui.epg.presenter.EpgPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.billing.api.IBillingEventsManager;
import ru.rt.video.app.domain.api.favorites.IFavoritesInteractor;
import ru.rt.video.app.domain.api.mediapositions.IMediaPositionInteractor;
import ru.rt.video.app.domain.api.tv.ITvInteractor;
import ru.rt.video.app.navigation.api.IRouter;
import ru.rt.video.app.pincode.api.utils.IPinCodeHelper;
import ru.rt.video.app.profile.api.interactors.IAgeLimitsInteractor;
import ru.rt.video.app.profile.api.interactors.IProfileInteractor;
import ru.rt.video.app.reminders.api.IRemindersInteractor;
import ru.rt.video.app.utils.IConfigProvider;
import ru.rt.video.app.utils.IResourceResolver;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

public final class EpgModule_ProvideEpgPresenter$app4_userReleaseFactory implements Factory<EpgPresenter> {
    /**
     * The fields are not declared in the order the constructor takes them; only the constructor
     * decides which provider fills which field.
     */
    private final Provider<IAgeLimitsInteractor> ageLimitsInteractorProvider;
    private final Provider<IBillingEventsManager> billingEventsManagerProvider;
    private final Provider<ChannelPreviewInteractor> channelPreviewInteractorProvider;
    private final Provider<CorePreferences> corePreferencesProvider;
    private final Provider<IContentAvailabilityInteractor> contentAvailabilityInteractorProvider;
    /**
     * Holds a Provider of IConfigProvider, so calling get() on it yields the config provider
     * itself, which is then passed last to the module.
     */
    private final Provider<IConfigProvider> configProvider;
    private final Provider<ErrorMessageResolver> errorMessageResolverProvider;
    private final Provider<IFavoritesInteractor> favoritesInteractorProvider;
    private final Provider<MyCollectionInteractor> myCollectionInteractorProvider;
    private final Provider<IMediaPositionInteractor> mediaPositionInteractorProvider;
    private final EpgModule module;
    private final Provider<NetworkStatusListener> networkStatusListenerProvider;
    private final Provider<IPinCodeHelper> pinCodeHelperProvider;
    private final Provider<IProfileInteractor> profileInteractorProvider;
    private final Provider<IRemindersInteractor> remindersInteractorProvider;
    private final Provider<IResourceResolver> resourceResolverProvider;
    private final Provider<IRouter> routerProvider;
    private final Provider<RxSchedulersAbs> rxSchedulersProvider;
    private final Provider<SystemSnapshotInteractor> systemSnapshotInteractorProvider;
    private final Provider<ITvInteractor> tvInteractorProvider;

    /**
     * Positional mapping: provider is the channel preview interactor, provider2 the TV interactor,
     * provider3 the media position interactor, and so on up to provider19, the config provider.
     * All nineteen Provider types differ, so a misplaced argument is a compile error rather than a
     * silent swap.
     */
    private EpgModule_ProvideEpgPresenter$app4_userReleaseFactory(EpgModule epgModule, Provider<ChannelPreviewInteractor> provider, Provider<ITvInteractor> provider2, Provider<IMediaPositionInteractor> provider3, Provider<IFavoritesInteractor> provider4, Provider<MyCollectionInteractor> provider5, Provider<IRemindersInteractor> provider6, Provider<IBillingEventsManager> provider7, Provider<IResourceResolver> provider8, Provider<RxSchedulersAbs> provider9, Provider<ErrorMessageResolver> provider10, Provider<CorePreferences> provider11, Provider<IRouter> provider12, Provider<IContentAvailabilityInteractor> provider13, Provider<IPinCodeHelper> provider14, Provider<IProfileInteractor> provider15, Provider<IAgeLimitsInteractor> provider16, Provider<NetworkStatusListener> provider17, Provider<SystemSnapshotInteractor> provider18, Provider<IConfigProvider> provider19) {
        this.module = epgModule;
        this.channelPreviewInteractorProvider = provider;
        this.tvInteractorProvider = provider2;
        this.mediaPositionInteractorProvider = provider3;
        this.favoritesInteractorProvider = provider4;
        this.myCollectionInteractorProvider = provider5;
        this.remindersInteractorProvider = provider6;
        this.billingEventsManagerProvider = provider7;
        this.resourceResolverProvider = provider8;
        this.rxSchedulersProvider = provider9;
        this.errorMessageResolverProvider = provider10;
        this.corePreferencesProvider = provider11;
        this.routerProvider = provider12;
        this.contentAvailabilityInteractorProvider = provider13;
        this.pinCodeHelperProvider = provider14;
        this.profileInteractorProvider = provider15;
        this.ageLimitsInteractorProvider = provider16;
        this.networkStatusListenerProvider = provider17;
        this.systemSnapshotInteractorProvider = provider18;
        this.configProvider = provider19;
    }

    /**
     * The only public entry point. To add a dependency, extend this signature, the constructor,
     * the field list and the get() call together, at the same position in each. That position must
     * also match the parameter order of EpgModule.provideEpgPresenter.
     */
    public static EpgModule_ProvideEpgPresenter$app4_userReleaseFactory create(EpgModule epgModule, Provider<ChannelPreviewInteractor> provider, Provider<ITvInteractor> provider2, Provider<IMediaPositionInteractor> provider3, Provider<IFavoritesInteractor> provider4, Provider<MyCollectionInteractor> provider5, Provider<IRemindersInteractor> provider6, Provider<IBillingEventsManager> provider7, Provider<IResourceResolver> provider8, Provider<RxSchedulersAbs> provider9, Provider<ErrorMessageResolver> provider10, Provider<CorePreferences> provider11, Provider<IRouter> provider12, Provider<IContentAvailabilityInteractor> provider13, Provider<IPinCodeHelper> provider14, Provider<IProfileInteractor> provider15, Provider<IAgeLimitsInteractor> provider16, Provider<NetworkStatusListener> provider17, Provider<SystemSnapshotInteractor> provider18, Provider<IConfigProvider> provider19) {
        return new EpgModule_ProvideEpgPresenter$app4_userReleaseFactory(epgModule, provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17, provider18, provider19);
    }

    @Override // javax.inject.Provider
    public EpgPresenter get() {
        // Java evaluates arguments left to right, so the channel preview interactor is resolved
        // first and the config provider last (nineteen get() calls in all). If any provider
        // throws, the later ones are not queried and no presenter is built. Whether the presenter
        // shares instances with other objects depends on how each provider is bound, not on this
        // class.
        EpgPresenter provideEpgPresenter = EpgModule.provideEpgPresenter(this.channelPreviewInteractorProvider.get(), this.tvInteractorProvider.get(), this.mediaPositionInteractorProvider.get(), this.favoritesInteractorProvider.get(), this.myCollectionInteractorProvider.get(), this.remindersInteractorProvider.get(), this.billingEventsManagerProvider.get(), this.resourceResolverProvider.get(), this.rxSchedulersProvider.get(), this.errorMessageResolverProvider.get(), this.corePreferencesProvider.get(), this.routerProvider.get(), this.contentAvailabilityInteractorProvider.get(), this.pinCodeHelperProvider.get(), this.profileInteractorProvider.get(), this.ageLimitsInteractorProvider.get(), this.networkStatusListenerProvider.get(), this.systemSnapshotInteractorProvider.get(), this.configProvider.get());
        // A null from the module method becomes a NullPointerException carrying this message, so
        // callers never receive a null presenter.
        Preconditions.checkNotNull(provideEpgPresenter, "Cannot return null from a non-@Nullable @Provides method");
        return provideEpgPresenter;
    }
}
