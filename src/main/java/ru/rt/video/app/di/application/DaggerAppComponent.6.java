package ru.rt.video.app.di.application;

import android.app.NotificationManager;
import com.tordaria.zabava.dagger.v2.application.IAndroidComponent;
import com.tordaria.zabava.dagger.v2.application.IUtilitiesProvider;
import com.tordaria.zabava.interactors.offer.OfferInteractor;
import com.tordaria.zabava.smartlock.SmartLockManager;
import com.tordaria.zabava.utils.CorePreferences;
import com.tordaria.zabava.utils.ErrorMessageResolver;
import com.tordaria.zabava.utils.PopupManager;
import com.tordaria.zabava.v4.ui.common.moxy.BaseMvpFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.menu.MenuManager;
import com.tordaria.zabava.v4.ui.menu.delegate.MenuDelegate;
import com.tordaria.zabava.v4.ui.profiles.agelevel.presenter.AgeLevelPresenter;
import com.tordaria.zabava.v4.ui.profiles.agelevel.view.AgeLevelAdapter;
import com.tordaria.zabava.v4.ui.profiles.agelevel.view.AgeLevelFragment;
import com.tordaria.zabava.v4.ui.profiles.agelevel.view.AgeLevelFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.profiles.create.presenter.ProfileCreatePresenter;
import com.tordaria.zabava.v4.ui.profiles.create.view.ProfileCreateFragment;
import com.tordaria.zabava.v4.ui.profiles.create.view.ProfileCreateFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.profiles.create.view.ProfileCreateTabletFragment;
import com.tordaria.zabava.v4.ui.profiles.create.view.ProfileCreateTabletFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.profiles.list.presenter.ProfilesPresenter;
import com.tordaria.zabava.v4.ui.profiles.list.view.ProfileDelegate;
import com.tordaria.zabava.v4.ui.profiles.list.view.ProfilesAdapter;
import com.tordaria.zabava.v4.ui.profiles.pin.presenter.ProfilePinPresenter;
import com.tordaria.zabava.v4.ui.profiles.pin.view.ProfilePinFragment;
import com.tordaria.zabava.v4.ui.profiles.pin.view.ProfilePinFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.profiles.pin.view.ProfilePinTabletFragment;
import com.tordaria.zabava.v4.ui.profiles.pin.view.ProfilePinTabletFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.purchase.presenter.BillingPresenter;
import com.tordaria.zabava.v4.ui.purchase.view.BillingFragment;
import com.tordaria.zabava.v4.ui.purchase.view.BillingFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.qa.billing.presenter.TestBillingPresenter;
import com.tordaria.zabava.v4.ui.qa.billing.view.TestBillingFragment;
import com.tordaria.zabava.v4.ui.qa.billing.view.TestBillingFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.season.list.view.SeasonListFragment;
import com.tordaria.zabava.v4.ui.season.list.view.SeasonListFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.terms.view.TermsFragment;
import com.tordaria.zabava.v4.ui.terms.view.TermsFragment_MembersInjector;
import com.tordaria.zabava.v4.utils.ExternalLinkHandler;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import ru.rt.video.app.analytic.AnalyticManager;
import ru.rt.video.app.analytic.AppsFlyerAnalyticManager;
import ru.rt.video.app.billing.api.IBillingEventsManager;
import ru.rt.video.app.billing.api.IBillingHelper;
import ru.rt.video.app.billing.api.IBillingInteractor;
import ru.rt.video.app.billing.api.IBillingManager;
import ru.rt.video.app.billing.api.IBillingPresenter;
import ru.rt.video.app.billing.api.di.IBillingFeatureProvider;
import ru.rt.video.app.common.PurchaseOptionsHolder;
import ru.rt.video.app.common.ui.IActivityHolder;
import ru.rt.video.app.common.ui.PurchaseButtonsHelper;
import ru.rt.video.app.common.ui.UiEventsHandler;
import ru.rt.video.app.di.INetworkProvider;
import ru.rt.video.app.di.activity.ActivityComponent;
import ru.rt.video.app.di.activity.ActivityModule;
import ru.rt.video.app.di.billing.BillingComponent;
import ru.rt.video.app.di.billing.BillingModule;
import ru.rt.video.app.di.billing.BillingModule_ProvideBillingHelper$app4_userReleaseFactory;
import ru.rt.video.app.di.billing.BillingModule_ProvideBillingPresenter$app4_userReleaseFactory;
import ru.rt.video.app.di.billing.BillingModule_ProvideIBillingPresenter$app4_userReleaseFactory;
import ru.rt.video.app.di.billing.BillingModule_ProvideTestBillingPresenter$app4_userReleaseFactory;
import ru.rt.video.app.di.profiles.ProfilesComponent;
import ru.rt.video.app.di.profiles.ProfilesModule;
import ru.rt.video.app.di.profiles.ProfilesModule_ProvideProfilesAdapterFactory;
import ru.rt.video.app.di.profiles.ProfilesModule_ProvideProfilesDelegateFactory;
import ru.rt.video.app.di.profiles.ProfilesModule_ProvideProfilesPresenterFactory;
import ru.rt.video.app.di.profiles.agelevel.AgeLevelComponent;
import ru.rt.video.app.di.profiles.agelevel.AgeLevelModule;
import ru.rt.video.app.di.profiles.agelevel.AgeLevelModule_ProvideAgeLevelAdapterFactory;
import ru.rt.video.app.di.profiles.agelevel.AgeLevelModule_ProvideAgeLevelPresenterFactory;
import ru.rt.video.app.di.profiles.create.ProfileCreateComponent;
import ru.rt.video.app.di.profiles.create.ProfileCreateModule;
import ru.rt.video.app.di.profiles.create.ProfileCreateModule_ProvideProfileCreatePresenterFactory;
import ru.rt.video.app.di.profiles.pin.ProfilePinComponent;
import ru.rt.video.app.di.profiles.pin.ProfilePinModule;
import ru.rt.video.app.di.profiles.pin.ProfilePinModule_ProvideProfilePinPresenterFactory;
import ru.rt.video.app.di.season.list.SeasonListComponent;
import ru.rt.video.app.di.season.list.SeasonListModule;
import ru.rt.video.app.di.season.list.SeasonListModule_ProvideSeasonDelegateFactory;
import ru.rt.video.app.di.season.list.SeasonListModule_ProvideSeasonListPresenterFactory;
import ru.rt.video.app.di.season.list.SeasonListModule_ProvideSeasonsAdapterFactory;
import ru.rt.video.app.di.terms.TermsComponent;
import ru.rt.video.app.di.terms.TermsModule;
import ru.rt.video.app.di.terms.TermsModule_ProvideAgreementPresenterFactory;
import ru.rt.video.app.domain.api.di.IDomainProvider;
import ru.rt.video.app.navigation.api.IRouter;
import ru.rt.video.app.navigation.api.di.INavigatorProvider;
import ru.rt.video.app.payment.api.interactors.IPaymentsFlowInteractor;
import ru.rt.video.app.pincode.api.interactor.IPinInteractor;
import ru.rt.video.app.pincode.api.utils.IPinCodeHelper;
import ru.rt.video.app.profile.api.di.IProfileProvider;
import ru.rt.video.app.profile.api.interactors.IAgeLimitsInteractor;
import ru.rt.video.app.profile.api.interactors.IProfileInteractor;
import ru.rt.video.app.profile.api.preferences.IProfilePrefs;
import ru.rt.video.app.push.api.IResponseNotificationManager;
import ru.rt.video.app.push.api.NotificationPopupFactory;
import ru.rt.video.app.utils.CacheManager;
import ru.rt.video.app.utils.IResourceResolver;
import ru.rt.video.app.utils.di.IUtilsProvider;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

// Generated application component; each nested component wires one feature's presenters,
// adapters and delegates, then injects them into its fragments.
public final class DaggerAppComponent implements AppComponent {
    /**
     * Dependency components. They are only read through getters, and each getter result is
     * null-checked where it is used.
     */
    private final IUtilsProvider utilsProvider;
    private final IDomainProvider domainProvider;
    private final IUtilitiesProvider utilitiesProvider;
    private final AppComponentProvider appComponentProvider;
    private final INetworkProvider networkProvider;
    private final IAndroidComponent androidComponent;
    private final INavigatorProvider navigatorProvider;
    private final IProfileProvider profileProvider;
    private final IBillingFeatureProvider billingFeatureProvider;
    /**
     * App-level providers. Nested components read them in their constructors and field
     * initializers and hand them to factories, so they must be assigned before any nested
     * component is created.
     */
    private Provider<NotificationManager> notificationManager;
    private Provider<IResourceResolver> resourceResolver;
    private Provider<RxSchedulersAbs> rxSchedulers;
    private Provider<IProfileInteractor> profileInteractor;
    private Provider<IBillingEventsManager> billingEventsManager;
    private Provider<ErrorMessageResolver> errorMessageResolver;
    private Provider<IRouter> router;
    private Provider<CorePreferences> corePreferences;
    private Provider<IProfilePrefs> profilePrefs;
    private Provider<IPinCodeHelper> pinCodeHelper;
    private Provider<CacheManager> cacheManager;
    private Provider<IBillingInteractor> billingInteractor;
    private Provider<AnalyticManager> analyticManager;
    private Provider<IAgeLimitsInteractor> ageLimitsInteractor;
    private Provider<IPinInteractor> pinInteractor;
    private Provider<IResponseNotificationManager> responseNotificationManager;
    private Provider<IBillingManager> billingManager;
    private Provider<AppsFlyerAnalyticManager> appsFlyerAnalyticManager;
    private Provider<OfferInteractor> offerInteractor;

    /**
     * Activity-level component. The feature components below are inner classes, so they reach
     * app-level providers through DaggerAppComponent.this and activity-level ones through
     * ActivityComponentImpl.this.
     */
    final class ActivityComponentImpl implements ActivityComponent {
        private final ActivityModule activityModule;
        /**
         * activityHolder and paymentsFlowInteractor are read when nested components are
         * constructed, so they must be assigned before any nested component is created.
         */
        private Provider<IActivityHolder> activityHolder;
        private Provider<MenuManager> menuManager;
        private Provider<SmartLockManager> smartLockManager;
        private Provider<MenuDelegate> menuDelegate;
        private Provider<PopupManager> popupManager;
        private Provider<NotificationPopupFactory> notificationPopupFactory;
        private Provider<IPaymentsFlowInteractor> paymentsFlowInteractor;

        final class SeasonListComponentImpl implements SeasonListComponent {
            private final SeasonListModule seasonListModule;
            /**
             * Each season-list component holds its own UiEventsModule. Its handlers are therefore
             * not shared with other feature components.
             */
            private final UiEventsModule uiEventsModule;
            private Provider<ExternalLinkHandler> externalLinkHandler;
            private Provider<UiEventsHandler> uiEventsHandler;
            private Provider<PurchaseButtonsHelper> purchaseButtonsHelper;
            private Provider<PurchaseOptionsHolder> purchaseOptionsHolder;

            @Override
            public final void injectSeasonListFragment(SeasonListFragment fragment) {
                // checkNotNull throws NullPointerException with this message when the dependency
                // returns null. The router is fetched again on every injection, never stored in
                // this component.
                BaseMvpFragment_MembersInjector.injectRouter(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                // The presenter is not held by any provider in this component. Each injection
                // calls the provide method again and passes in all five dependencies.
                SeasonListFragment_MembersInjector.injectPresenter(fragment, SeasonListModule_ProvideSeasonListPresenterFactory.provideSeasonListPresenter(Preconditions.checkNotNull(DaggerAppComponent.this.utilsProvider.getRxSchedulers(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerAppComponent.this.domainProvider.getMediaItemInteractor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getErrorMessageResolver(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerAppComponent.this.billingFeatureProvider.getBillingEventsManager(), "Cannot return null from a non-@Nullable component method")));
                // The same uiEventsHandler provider feeds both the adapter's delegate and the
                // fragment's own handler field.
                SeasonListFragment_MembersInjector.injectAdapter(fragment, SeasonListModule_ProvideSeasonsAdapterFactory.provideSeasonsAdapter(SeasonListModule_ProvideSeasonDelegateFactory.provideSeasonDelegate(uiEventsHandler.get())));
                SeasonListFragment_MembersInjector.injectUiEventsHandler(fragment, uiEventsHandler.get());
                SeasonListFragment_MembersInjector.injectPurchaseButtonsHelper(fragment, purchaseButtonsHelper.get());
                SeasonListFragment_MembersInjector.injectPurchaseOptionsHolder(fragment, purchaseOptionsHolder.get());
            }
        }

        final class TermsComponentImpl implements TermsComponent {
            private final TermsModule termsModule;

            private TermsComponentImpl(TermsModule module) {
                this.termsModule = module;
            }

            /**
             * The byte argument is ignored. It only distinguishes this non-private overload from
             * the private constructor it delegates to.
             */
            TermsComponentImpl(TermsModule module, byte unused) {
                this(module);
            }

            @Override
            public final void inject(TermsFragment fragment) {
                BaseMvpFragment_MembersInjector.injectRouter(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                // As with season list, the presenter is obtained anew on each injection.
                // offerInteractor is this component's own provider, so it is not wrapped in
                // checkNotNull like the dependency getters.
                TermsFragment_MembersInjector.injectPresenter(fragment, TermsModule_ProvideAgreementPresenterFactory.provideAgreementPresenter(Preconditions.checkNotNull(DaggerAppComponent.this.utilsProvider.getRxSchedulers(), "Cannot return null from a non-@Nullable component method"), DaggerAppComponent.this.offerInteractor.get(), Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getErrorMessageResolver(), "Cannot return null from a non-@Nullable component method")));
            }
        }

        final class ProfileCreateComponentImpl implements ProfileCreateComponent {
            private Provider<ProfileCreatePresenter> profileCreatePresenter;

            private ProfileCreateComponentImpl(ProfileCreateModule module) {
                // DoubleCheck memoizes the presenter. ProfileCreateFragment and
                // ProfileCreateTabletFragment injected by the same component instance receive the
                // same presenter.
                this.profileCreatePresenter = DoubleCheck.provider(ProfileCreateModule_ProvideProfileCreatePresenterFactory.create(module, DaggerAppComponent.this.profileInteractor, DaggerAppComponent.this.rxSchedulers, DaggerAppComponent.this.errorMessageResolver, DaggerAppComponent.this.ageLimitsInteractor));
            }

            ProfileCreateComponentImpl(ProfileCreateModule module, byte unused) {
                this(module);
            }

            @Override
            public final void inject(ProfileCreateFragment fragment) {
                BaseMvpFragment_MembersInjector.injectRouter(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                ProfileCreateFragment_MembersInjector.injectPresenter(fragment, this.profileCreatePresenter.get());
            }

            @Override
            public final void inject(ProfileCreateTabletFragment fragment) {
                // The tablet fragment receives only presenter and router. No resource resolver is
                // injected on this path.
                ProfileCreateTabletFragment_MembersInjector.injectPresenter(fragment, this.profileCreatePresenter.get());
                ProfileCreateTabletFragment_MembersInjector.injectRouter(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
            }
        }

        final class BillingComponentImpl implements BillingComponent {
            private Provider<BillingPresenter> billingPresenter;
            private Provider<IBillingPresenter> iBillingPresenter;
            private Provider<IBillingHelper> billingHelper;
            private Provider<TestBillingPresenter> testBillingPresenter;

            /**
             * Each factory keeps the provider object it is handed. These four assignments must
             * therefore stay in this order: iBillingPresenter reads billingPresenter, and
             * billingHelper reads iBillingPresenter. A field that is still null at that point
             * would be captured as null.
             */
            private BillingComponentImpl(BillingModule module) {
                // paymentsFlowInteractor comes from the enclosing activity component. This ties
                // the billing presenter to the ActivityComponentImpl that created this component.
                this.billingPresenter = DoubleCheck.provider(BillingModule_ProvideBillingPresenter$app4_userReleaseFactory.create(module, DaggerAppComponent.this.billingManager, DaggerAppComponent.this.billingInteractor, ActivityComponentImpl.this.paymentsFlowInteractor, DaggerAppComponent.this.rxSchedulers, DaggerAppComponent.this.errorMessageResolver, DaggerAppComponent.this.resourceResolver, DaggerAppComponent.this.analyticManager, DaggerAppComponent.this.appsFlyerAnalyticManager, DaggerAppComponent.this.pinCodeHelper, DaggerAppComponent.this.profilePrefs, DaggerAppComponent.this.billingEventsManager, DaggerAppComponent.this.cacheManager));
                // Built from the memoized billingPresenter provider, the same provider that
                // supplies BillingFragment's presenter.
                this.iBillingPresenter = DoubleCheck.provider(BillingModule_ProvideIBillingPresenter$app4_userReleaseFactory.newFactory(module, this.billingPresenter));
                this.billingHelper = DoubleCheck.provider(BillingModule_ProvideBillingHelper$app4_userReleaseFactory.newFactory(module, this.iBillingPresenter));
                // Does not depend on billingPresenter. It needs only the billing manager and the
                // resource resolver.
                this.testBillingPresenter = DoubleCheck.provider(BillingModule_ProvideTestBillingPresenter$app4_userReleaseFactory.newFactory(module, DaggerAppComponent.this.billingManager, DaggerAppComponent.this.resourceResolver));
            }

            BillingComponentImpl(BillingModule module, byte unused) {
                this(module);
            }

            @Override
            public final void inject(BillingFragment fragment) {
                // Goes through BillingFragment's own injector rather than BaseMvpFragment's. This
                // fragment gets no resource resolver here.
                BillingFragment_MembersInjector.injectRouter(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BillingFragment_MembersInjector.injectPresenter(fragment, this.billingPresenter.get());
                BillingFragment_MembersInjector.injectBillingHelper(fragment, this.billingHelper.get());
            }

            @Override
            public final void inject(TestBillingFragment fragment) {
                BaseMvpFragment_MembersInjector.injectRouter(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                TestBillingFragment_MembersInjector.injectPresenter(fragment, this.testBillingPresenter.get());
            }
        }

        final class AgeLevelComponentImpl implements AgeLevelComponent {
            /**
             * A new UiEventsModule per component instance, so each AgeLevelComponentImpl builds
             * its own handler chain.
             */
            private final UiEventsModule uiEventsModule = new UiEventsModule();
            private Provider<AgeLevelPresenter> ageLevelPresenter;
            private Provider<ExternalLinkHandler> externalLinkHandler;
            private Provider<UiEventsHandler> uiEventsHandler;
            private Provider<AgeLevelAdapter> ageLevelAdapter;

            /**
             * The order matters for the same reason as in billing. externalLinkHandler must exist
             * before uiEventsHandler is built, and uiEventsHandler before ageLevelAdapter.
             */
            private AgeLevelComponentImpl(AgeLevelModule module) {
                this.ageLevelPresenter = DoubleCheck.provider(AgeLevelModule_ProvideAgeLevelPresenterFactory.create(module, DaggerAppComponent.this.ageLimitsInteractor, DaggerAppComponent.this.rxSchedulers, DaggerAppComponent.this.profileInteractor, DaggerAppComponent.this.errorMessageResolver));
                // The link handler is bound to the activityHolder of the enclosing activity
                // component.
                this.externalLinkHandler = DoubleCheck.provider(UiEventsModule_ProvideExternalLinkHandlerFactory.create(this.uiEventsModule, ActivityComponentImpl.this.activityHolder));
                this.uiEventsHandler = DoubleCheck.provider(UiEventsModule_ProvideUiEventsHandlerFactory.create(this.uiEventsModule, DaggerAppComponent.this.router, this.externalLinkHandler));
                this.ageLevelAdapter = DoubleCheck.provider(AgeLevelModule_ProvideAgeLevelAdapterFactory.create(module, this.uiEventsHandler));
            }

            AgeLevelComponentImpl(AgeLevelModule module, byte unused) {
                this(module);
            }

            @Override
            public final void inject(AgeLevelFragment fragment) {
                BaseMvpFragment_MembersInjector.injectRouter(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                AgeLevelFragment_MembersInjector.injectPresenter(fragment, this.ageLevelPresenter.get());
                AgeLevelFragment_MembersInjector.injectAdapter(fragment, this.ageLevelAdapter.get());
                // uiEventsHandler is memoized by DoubleCheck, so the fragment and ageLevelAdapter
                // share one handler per component.
                AgeLevelFragment_MembersInjector.injectUiEventsHandler(fragment, this.uiEventsHandler.get());
            }
        }

        final class ProfilePinComponentImpl implements ProfilePinComponent {
            private Provider<ProfilePinPresenter> profilePinPresenter;

            private ProfilePinComponentImpl(ProfilePinModule module) {
                // Presenters get the router through the app-level router provider. Fragments get
                // theirs from navigatorProvider.getRouter() on each injection.
                this.profilePinPresenter = DoubleCheck.provider(ProfilePinModule_ProvideProfilePinPresenterFactory.create(module, DaggerAppComponent.this.rxSchedulers, DaggerAppComponent.this.pinInteractor, DaggerAppComponent.this.profileInteractor, DaggerAppComponent.this.errorMessageResolver, DaggerAppComponent.this.resourceResolver, DaggerAppComponent.this.corePreferences, DaggerAppComponent.this.router));
            }

            ProfilePinComponentImpl(ProfilePinModule module, byte unused) {
                this(module);
            }

            @Override
            public final void inject(ProfilePinFragment fragment) {
                BaseMvpFragment_MembersInjector.injectRouter(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                ProfilePinFragment_MembersInjector.injectPresenter(fragment, this.profilePinPresenter.get());
            }

            @Override
            public final void inject(ProfilePinTabletFragment fragment) {
                // Same presenter instance as ProfilePinFragment when both are injected by one
                // component. The tablet fragment also receives no resource resolver.
                ProfilePinTabletFragment_MembersInjector.injectPresenter(fragment, this.profilePinPresenter.get());
                ProfilePinTabletFragment_MembersInjector.injectRouter(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
            }
        }

        final class ProfilesComponentImpl implements ProfilesComponent {
            private final UiEventsModule uiEventsModule = new UiEventsModule();
            /**
             * Field initializers run in textual order before the constructor body. uiEventsModule,
             * externalLinkHandler and uiEventsHandler therefore already exist when the constructor
             * builds profileDelegate. Moving them into the constructor means keeping that order.
             */
            private Provider<ExternalLinkHandler> externalLinkHandler = DoubleCheck.provider(UiEventsModule_ProvideExternalLinkHandlerFactory.create(this.uiEventsModule, ActivityComponentImpl.this.activityHolder));
            private Provider<UiEventsHandler> uiEventsHandler = DoubleCheck.provider(UiEventsModule_ProvideUiEventsHandlerFactory.create(this.uiEventsModule, DaggerAppComponent.this.router, this.externalLinkHandler));
            private Provider<ProfileDelegate> profileDelegate;
            private Provider<ProfilesAdapter> profilesAdapter;
            private Provider<ProfilesPresenter> profilesPresenter;

            private ProfilesComponentImpl(ProfilesModule module) {
                // The chain is delegate, then adapter. Both sit on this component's single
                // memoized uiEventsHandler.
                this.profileDelegate = DoubleCheck.provider(ProfilesModule_ProvideProfilesDelegateFactory.create(module, this.uiEventsHandler));
                this.profilesAdapter = DoubleCheck.provider(ProfilesModule_ProvideProfilesAdapterFactory.create(module, this.profileDelegate));
                // The presenter depends on neither the adapter nor the delegate. It takes the
                // app-level router provider, not navigatorProvider.getRouter().
                this.profilesPresenter = DoubleCheck.provider(ProfilesModule_ProvideProfilesPresenterFactory.create(module, DaggerAppComponent.this.profileInteractor, DaggerAppComponent.this.pinInteractor, DaggerAppComponent.this.ageLimitsInteractor, DaggerAppComponent.this.rxSchedulers, DaggerAppComponent.this.errorMessageResolver, DaggerAppComponent.this.pinCodeHelper, DaggerAppComponent.this.responseNotificationManager, DaggerAppComponent.this.router));
            }

            ProfilesComponentImpl(ProfilesModule module, byte unused) {
                this(module);
            }
        }
    }
}
