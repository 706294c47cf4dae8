package ru.rt.video.app.di.application;

import android.app.NotificationManager;
import com.tordaria.zabava.dagger.v2.application.IAndroidComponent;
import com.tordaria.zabava.dagger.v2.application.IUtilitiesProvider;
import com.tordaria.zabava.interactors.content.ContentAvailabilityInteractor;
import com.tordaria.zabava.interactors.offline.IOfflineInteractor;
import com.tordaria.zabava.interactors.payments.PurchaseHistoryInteractor;
import com.tordaria.zabava.interactors.splash.SplashInteractor;
import com.tordaria.zabava.receiver.UpdateAppHandler;
import com.tordaria.zabava.smartlock.SmartLockManager;
import com.tordaria.zabava.utils.CorePreferences;
import com.tordaria.zabava.utils.ErrorMessageResolver;
import com.tordaria.zabava.utils.PopupManager;
import com.tordaria.zabava.v4.download.OfflineAssetAvailabilityChecker;
import com.tordaria.zabava.v4.navigation.OpenContentIntentHelper;
import com.tordaria.zabava.v4.ui.MainActivity;
import com.tordaria.zabava.v4.ui.MainActivity_MembersInjector;
import com.tordaria.zabava.v4.ui.MainPresenter;
import com.tordaria.zabava.v4.ui.common.BaseActivity_MembersInjector;
import com.tordaria.zabava.v4.ui.common.moxy.BaseMvpFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.menu.MenuManager;
import com.tordaria.zabava.v4.ui.menu.delegate.MenuDelegate;
import com.tordaria.zabava.v4.ui.menu.presenter.MenuPresenter;
import com.tordaria.zabava.v4.ui.menu.view.MenuPhoneFragment;
import com.tordaria.zabava.v4.ui.menu.view.MenuPhoneFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.menu.view.MenuTabletFragment;
import com.tordaria.zabava.v4.ui.menu.view.MenuTabletFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.purchases.history.presenter.PurchaseHistoryPresenter;
import com.tordaria.zabava.v4.ui.purchases.history.view.PurchaseHistoryDelegationAdapter;
import com.tordaria.zabava.v4.ui.purchases.history.view.PurchaseHistoryFragment;
import com.tordaria.zabava.v4.ui.purchases.history.view.PurchaseHistoryFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.purchases.history.view.PurchaseHistoryHeaderAdapter;
import com.tordaria.zabava.v4.ui.qa.apilogs.presenter.ApiLogsPresenter;
import com.tordaria.zabava.v4.ui.qa.apilogs.view.ApiLogsFragment;
import com.tordaria.zabava.v4.ui.qa.apilogs.view.ApiLogsFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.qa.login.presenter.QaLoginPresenter;
import com.tordaria.zabava.v4.ui.qa.login.view.QaLoginFragment;
import com.tordaria.zabava.v4.ui.qa.login.view.QaLoginFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.qa.qa.presenter.QaPresenter;
import com.tordaria.zabava.v4.ui.qa.qa.view.QaFragment;
import com.tordaria.zabava.v4.ui.qa.qa.view.QaFragment_MembersInjector;
import com.tordaria.zabava.v4.utils.ExternalLinkHandler;
import com.tordaria.zabava.v4.utils.MobilePreferencesManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import ru.rt.video.app.analytic.di.IAnalyticsProvider;
import ru.rt.video.app.analytic.log.LogSpyManager;
import ru.rt.video.app.billing.api.IBillingEventsManager;
import ru.rt.video.app.billing.api.di.IBillingFeatureProvider;
import ru.rt.video.app.common.ui.IActivityHolder;
import ru.rt.video.app.common.ui.UiEventsHandler;
import ru.rt.video.app.database.download.repository.DownloadRepository;
import ru.rt.video.app.di.INetworkProvider;
import ru.rt.video.app.di.activity.ActivityComponent;
import ru.rt.video.app.di.activity.ActivityModule;
import ru.rt.video.app.di.activity.ActivityModule_ProvidePaymentsFlowInteractor$app4_userReleaseFactory;
import ru.rt.video.app.di.main.MainComponent;
import ru.rt.video.app.di.main.MainModule;
import ru.rt.video.app.di.main.MainModule_ProvideMainPresenterFactory;
import ru.rt.video.app.di.main.MainModule_ProvideMenuPresenterFactory;
import ru.rt.video.app.di.payments.PurchaseHistoryComponent;
import ru.rt.video.app.di.payments.PurchaseHistoryModule;
import ru.rt.video.app.di.payments.PurchaseHistoryModule_ProvidePurchaseHistoryDelegationAdapter$app4_userReleaseFactory;
import ru.rt.video.app.di.payments.PurchaseHistoryModule_ProvidePurchaseHistoryHeaderAdapter$app4_userReleaseFactory;
import ru.rt.video.app.di.payments.PurchaseHistoryModule_ProvidePurchaseHistoryPresenter$app4_userReleaseFactory;
import ru.rt.video.app.di.qa.QaComponent;
import ru.rt.video.app.di.qa.QaModule;
import ru.rt.video.app.di.qa.QaModule_ProvideQaLoginPresenter$app4_userReleaseFactory;
import ru.rt.video.app.di.qa.QaModule_ProvideQaPresenter$app4_userReleaseFactory;
import ru.rt.video.app.di.qa.apilogs.ApiLogsComponent;
import ru.rt.video.app.di.qa.apilogs.ApiLogsModule;
import ru.rt.video.app.di.qa.apilogs.ApiLogsModule_ProvideApiLogsPresenter$app4_userReleaseFactory;
import ru.rt.video.app.domain.api.di.IDomainProvider;
import ru.rt.video.app.navigation.DeepLinkHandler;
import ru.rt.video.app.navigation.api.IAuthorizationManager;
import ru.rt.video.app.navigation.api.IRouter;
import ru.rt.video.app.navigation.api.di.INavigatorProvider;
import ru.rt.video.app.payment.api.interactors.IPaymentsFlowInteractor;
import ru.rt.video.app.payment.api.interactors.IPaymentsInteractor;
import ru.rt.video.app.pincode.api.di.IPinCodeProvider;
import ru.rt.video.app.pincode.api.utils.IPinCodeHelper;
import ru.rt.video.app.profile.api.di.IProfileProvider;
import ru.rt.video.app.profile.api.interactors.IMenuLoadInteractor;
import ru.rt.video.app.profile.api.interactors.IProfileInteractor;
import ru.rt.video.app.profile.api.interactors.auth.ILoginInteractor;
import ru.rt.video.app.profile.api.preferences.IProfilePrefs;
import ru.rt.video.app.push.PushNotificationReceiver;
import ru.rt.video.app.push.api.NotificationPopupFactory;
import ru.rt.video.app.utils.CacheManager;
import ru.rt.video.app.utils.ConnectionUtils;
import ru.rt.video.app.utils.IResourceResolver;
import ru.rt.video.app.utils.di.IUtilsProvider;
import ru.rt.video.app.utils.log.LogApiManager;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

/**
 * Root component of the application graph. The final fields hold the feature-level provider
 * interfaces that supply ready-made objects. The Provider fields are the lazy bindings handed to
 * subcomponent factories. Nested component classes are inner, non-static classes, so they reach
 * these fields through DaggerAppComponent.this.
 */
public final class DaggerAppComponent implements AppComponent {
    private final IUtilsProvider utilsProvider;
    private final IDomainProvider domainProvider;
    private final IUtilitiesProvider utilitiesProvider;
    private final AppComponentProvider appComponentProvider;
    private final INetworkProvider networkProvider;
    private final IAndroidComponent androidComponent;
    private final INavigatorProvider navigatorProvider;
    private final IProfileProvider profileProvider;
    private final IPinCodeProvider pinCodeProvider;
    private final IAnalyticsProvider analyticsProvider;
    private final IBillingFeatureProvider billingFeatureProvider;
    private Provider<NotificationManager> notificationManagerProvider;
    private Provider<IResourceResolver> resourceResolverProvider;
    private Provider<DownloadRepository> downloadRepositoryProvider;
    private Provider<RxSchedulersAbs> rxSchedulersAbsProvider;
    private Provider<IOfflineInteractor> offlineInteractorProvider;
    private Provider<IMenuLoadInteractor> menuLoadInteractorProvider;
    private Provider<IProfileInteractor> profileInteractorProvider;
    private Provider<IBillingEventsManager> billingEventsManagerProvider;
    private Provider<ErrorMessageResolver> errorMessageResolverProvider;
    private Provider<IRouter> routerProvider;
    private Provider<ConnectionUtils> connectionUtilsProvider;
    private Provider<MobilePreferencesManager> mobilePreferencesManagerProvider;
    private Provider<CorePreferences> corePreferencesProvider;
    private Provider<IProfilePrefs> profilePrefsProvider;
    private Provider<IAuthorizationManager> authorizationManagerProvider;
    private Provider<IPinCodeHelper> pinCodeHelperProvider;
    private Provider<ILoginInteractor> loginInteractorProvider;
    private Provider<PurchaseHistoryInteractor> purchaseHistoryInteractorProvider;
    private Provider<IPaymentsInteractor> paymentsInteractorProvider;
    private Provider<CacheManager> cacheManagerProvider;
    private Provider<SplashInteractor> splashInteractorProvider;
    private Provider<LogApiManager> logApiManagerProvider;
    private Provider<LogSpyManager> logSpyManagerProvider;

    /**
     * Activity-level component. Its Provider fields are passed by reference into the factories of
     * the nested Main, PurchaseHistory, Qa and ApiLogs components. Each of those fields must be
     * assigned before any nested component is constructed. Otherwise the factory captures a null
     * provider and fails only later, on get().
     */
    final class ActivityComponentImpl implements ActivityComponent {
        private Provider<IPaymentsFlowInteractor> paymentsFlowInteractor;
        private Provider<IActivityHolder> activityHolder;
        private Provider<PopupManager> popupManager;
        private Provider<ContentAvailabilityInteractor> contentAvailabilityInteractor;
        private Provider<SmartLockManager> smartLockManager;
        private Provider<OfflineAssetAvailabilityChecker> offlineAssetAvailabilityChecker;
        private final ActivityModule activityModule;
        private Provider<MenuDelegate> menuDelegate;
        private Provider<NotificationPopupFactory> notificationPopupFactory;
        private Provider<MenuManager> menuManager;

        /**
         * Component for the main screen. It owns one MainPresenter and one MenuPresenter per
         * instance, shared by the activity and both menu fragments injected through the same
         * instance.
         */
        final class MainComponentImpl implements MainComponent {
            private Provider<MainPresenter> mainPresenter;
            private Provider<MenuPresenter> menuPresenter;

            /**
             * The constructor is private, so only the enclosing component can build this one.
             * Factories receive Provider objects rather than values, so none of the dependencies
             * is resolved until the first get().
             */
            private MainComponentImpl(MainModule module) {
                // DoubleCheck memoizes the factory result with thread-safe double-checked locking.
                // The presenter is therefore created once per MainComponentImpl and reused on
                // every later injection. A new MainComponentImpl gets a new presenter.
                this.mainPresenter = DoubleCheck.provider(MainModule_ProvideMainPresenterFactory.create(module, DaggerAppComponent.this.corePreferencesProvider, DaggerAppComponent.this.routerProvider, DaggerAppComponent.this.menuLoadInteractorProvider, DaggerAppComponent.this.rxSchedulersAbsProvider, DaggerAppComponent.this.authorizationManagerProvider, DaggerAppComponent.this.pinCodeHelperProvider, DaggerAppComponent.this.offlineInteractorProvider, DaggerAppComponent.this.connectionUtilsProvider, ActivityComponentImpl.this.offlineAssetAvailabilityChecker));
                // The same memoized MenuPresenter goes to both MenuPhoneFragment and
                // MenuTabletFragment. Switching between the phone and tablet fragment keeps
                // presenter state as long as the component instance is reused.
                this.menuPresenter = DoubleCheck.provider(MainModule_ProvideMenuPresenterFactory.create(module, ActivityComponentImpl.this.menuDelegate, DaggerAppComponent.this.menuLoadInteractorProvider, DaggerAppComponent.this.profileInteractorProvider, DaggerAppComponent.this.offlineInteractorProvider, ActivityComponentImpl.this.smartLockManager, ActivityComponentImpl.this.menuManager, DaggerAppComponent.this.rxSchedulersAbsProvider, DaggerAppComponent.this.loginInteractorProvider, DaggerAppComponent.this.resourceResolverProvider, DaggerAppComponent.this.errorMessageResolverProvider, DaggerAppComponent.this.routerProvider, DaggerAppComponent.this.pinCodeHelperProvider, DaggerAppComponent.this.corePreferencesProvider));
            }

            @Override
            public final void injectMainActivity(MainActivity activity) {
                // Preconditions.checkNotNull throws NullPointerException with this message when
                // the provider method returns null. A missing binding then fails here, during
                // injection, instead of at first use inside the activity.
                BaseActivity_MembersInjector.injectBillingManager(activity, Preconditions.checkNotNull(DaggerAppComponent.this.billingFeatureProvider.getBillingManager(), "Cannot return null from a non-@Nullable component method"));
                // This calls the module method directly on every injection, with no DoubleCheck
                // wrapper. Whether repeated injections share an interactor depends entirely on
                // that module method.
                BaseActivity_MembersInjector.injectPaymentsFlowInteractor(activity, ActivityModule_ProvidePaymentsFlowInteractor$app4_userReleaseFactory.providePaymentsFlowInteractor(ActivityComponentImpl.this.activityModule));
                BaseActivity_MembersInjector.injectNavigatorHolder(activity, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getNavigatorHolder(), "Cannot return null from a non-@Nullable component method"));
                // Supertype members (BaseActivity) are injected before subtype members
                // (MainActivity). This matches the order in which Java initializes class
                // hierarchies.
                BaseActivity_MembersInjector.injectNavigator(activity, ActivityComponentImpl.this.navigator());
                BaseActivity_MembersInjector.injectRouter(activity, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseActivity_MembersInjector.injectMenuManager(activity, ActivityComponentImpl.this.menuManager.get());
                // The router is injected into a second field declared on MainActivity. Both fields
                // receive whatever getRouter() returns at the time of each call.
                MainActivity_MembersInjector.injectRouter(activity, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                MainActivity_MembersInjector.injectMenuDelegate(activity, ActivityComponentImpl.this.menuDelegate.get());
                MainActivity_MembersInjector.injectAppLifecycleObserver(activity, Preconditions.checkNotNull(DaggerAppComponent.this.analyticsProvider.getAppLifecycleObserver(), "Cannot return null from a non-@Nullable component method"));
                MainActivity_MembersInjector.injectMediaSession(activity, Preconditions.checkNotNull(DaggerAppComponent.this.utilsProvider.getMediaSession(), "Cannot return null from a non-@Nullable component method"));
                MainActivity_MembersInjector.injectSmartLockManager(activity, ActivityComponentImpl.this.smartLockManager.get());
                // OpenContentIntentHelper and its DeepLinkHandler are constructed anew on every
                // injectMainActivity call, because nothing here caches them. getRouter(),
                // getAuthorizationManager() and getPinCodeHelper() are each called twice, once for
                // the handler and once for the helper. Each result is null-checked separately.
                MainActivity_MembersInjector.injectOpenContentIntentHelper(activity, new OpenContentIntentHelper(new DeepLinkHandler(Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getAuthorizationManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerAppComponent.this.profileProvider.getMenuLoadInteractor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerAppComponent.this.utilsProvider.getRxSchedulers(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerAppComponent.this.networkProvider.getGson(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerAppComponent.this.pinCodeProvider.getPinCodeHelper(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerAppComponent.this.appComponentProvider.getBundleGenerator(), "Cannot return null from a non-@Nullable component method")), Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getAuthorizationManager(), "Cannot return null from a non-@Nullable component method"), ActivityComponentImpl.this.activityHolder.get(), Preconditions.checkNotNull(DaggerAppComponent.this.pinCodeProvider.getPinCodeHelper(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerAppComponent.this.androidComponent.getConnectivityManager(), "Cannot return null from a non-@Nullable component method")));
                MainActivity_MembersInjector.injectNetworkStatusListener(activity, Preconditions.checkNotNull(DaggerAppComponent.this.androidComponent.getNetworkStatusListener(), "Cannot return null from a non-@Nullable component method"));
                MainActivity_MembersInjector.injectConnectivityManager(activity, Preconditions.checkNotNull(DaggerAppComponent.this.androidComponent.getConnectivityManager(), "Cannot return null from a non-@Nullable component method"));
                MainActivity_MembersInjector.injectLocalBroadcastManager(activity, Preconditions.checkNotNull(DaggerAppComponent.this.androidComponent.getLocalBroadcastManager(), "Cannot return null from a non-@Nullable component method"));
                // A fresh receiver is built per injection. Only the popup factory comes from the
                // activity component's provider.
                MainActivity_MembersInjector.injectPushNotificationReceiver(activity, new PushNotificationReceiver(ActivityComponentImpl.this.notificationPopupFactory.get()));
                // The update handler is likewise built per injection. Its popup manager is taken
                // from the activity-level provider.
                MainActivity_MembersInjector.injectUpdateAppHandler(activity, new UpdateAppHandler(Preconditions.checkNotNull(DaggerAppComponent.this.androidComponent.getContext(), "Cannot return null from a non-@Nullable component method"), ActivityComponentImpl.this.popupManager.get(), Preconditions.checkNotNull(DaggerAppComponent.this.profileProvider.getSessionEvents(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerAppComponent.this.utilsProvider.getRxSchedulers(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method")));
                // The presenter is the last MainActivity member injected. Its get() is the first
                // point where the memoized MainPresenter, and every provider it depends on, is
                // actually resolved.
                MainActivity_MembersInjector.injectPresenter(activity, this.mainPresenter.get());
            }

            @Override
            public final void injectMenuPhoneFragment(MenuPhoneFragment fragment) {
                // BaseMvpFragment members are injected before the fragment's own members. The same
                // order is repeated in every fragment injector below.
                BaseMvpFragment_MembersInjector.injectRouter(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                // This is the same MenuPresenter instance that injectMenuTabletFragment hands out
                // for this component.
                MenuPhoneFragment_MembersInjector.injectPresenter(fragment, this.menuPresenter.get());
                MenuPhoneFragment_MembersInjector.injectConfigProvider(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.appComponentProvider.getConfigProvider(), "Cannot return null from a non-@Nullable component method"));
            }

            @Override
            public final void injectMenuTabletFragment(MenuTabletFragment fragment) {
                BaseMvpFragment_MembersInjector.injectRouter(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                // It is shared with injectMenuPhoneFragment through the memoized menuPresenter
                // provider.
                MenuTabletFragment_MembersInjector.injectPresenter(fragment, this.menuPresenter.get());
                MenuTabletFragment_MembersInjector.injectConfigProvider(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.appComponentProvider.getConfigProvider(), "Cannot return null from a non-@Nullable component method"));
            }
        }

        /**
         * Component for the purchase history screen. It owns its own UiEventsModule, so UI event
         * handling is scoped to this component instance.
         */
        final class PurchaseHistoryComponentImpl implements PurchaseHistoryComponent {
            private Provider<UiEventsHandler> uiEventsHandler;
            private Provider<PurchaseHistoryPresenter> purchaseHistoryPresenter;
            private Provider<PurchaseHistoryHeaderAdapter> purchaseHistoryHeaderAdapter;
            private Provider<ExternalLinkHandler> externalLinkHandler;
            private Provider<PurchaseHistoryDelegationAdapter> purchaseHistoryDelegationAdapter;
            private final UiEventsModule uiEventsModule;

            /**
             * Assignment order matters. Each factory's create() captures the current value of the
             * provider fields it receives. A field must be assigned before the line that passes it
             * on.
             */
            private PurchaseHistoryComponentImpl(PurchaseHistoryModule module) {
                // The module instance must exist before the UiEventsModule factories on the lines
                // below capture it.
                this.uiEventsModule = new UiEventsModule();
                // The presenter depends only on root-level providers, so its position among these
                // assignments does not matter.
                this.purchaseHistoryPresenter = DoubleCheck.provider(PurchaseHistoryModule_ProvidePurchaseHistoryPresenter$app4_userReleaseFactory.create(module, DaggerAppComponent.this.purchaseHistoryInteractorProvider, DaggerAppComponent.this.billingEventsManagerProvider, DaggerAppComponent.this.paymentsInteractorProvider, DaggerAppComponent.this.rxSchedulersAbsProvider, DaggerAppComponent.this.resourceResolverProvider, DaggerAppComponent.this.profilePrefsProvider));
                // This must precede uiEventsHandler, whose factory captures this field.
                this.externalLinkHandler = DoubleCheck.provider(UiEventsModule_ProvideExternalLinkHandlerFactory.create(this.uiEventsModule, ActivityComponentImpl.this.activityHolder));
                // This must precede both adapters, which capture this field.
                this.uiEventsHandler = DoubleCheck.provider(UiEventsModule_ProvideUiEventsHandlerFactory.create(this.uiEventsModule, DaggerAppComponent.this.routerProvider, this.externalLinkHandler));
                // This must precede purchaseHistoryDelegationAdapter, which takes the header
                // adapter as a dependency.
                this.purchaseHistoryHeaderAdapter = DoubleCheck.provider(PurchaseHistoryModule_ProvidePurchaseHistoryHeaderAdapter$app4_userReleaseFactory.create(module, this.uiEventsHandler, DaggerAppComponent.this.resourceResolverProvider));
                this.purchaseHistoryDelegationAdapter = DoubleCheck.provider(PurchaseHistoryModule_ProvidePurchaseHistoryDelegationAdapter$app4_userReleaseFactory.create(module, this.uiEventsHandler, DaggerAppComponent.this.resourceResolverProvider, this.purchaseHistoryHeaderAdapter));
            }

            @Override
            public final void injectPurchaseHistoryFragment(PurchaseHistoryFragment fragment) {
                BaseMvpFragment_MembersInjector.injectRouter(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                PurchaseHistoryFragment_MembersInjector.injectPresenter(fragment, this.purchaseHistoryPresenter.get());
                // The adapter was built with the memoized uiEventsHandler. The fragment and the
                // adapters therefore share one handler per component instance.
                PurchaseHistoryFragment_MembersInjector.injectAdapter(fragment, this.purchaseHistoryDelegationAdapter.get());
                PurchaseHistoryFragment_MembersInjector.injectUiEventsHandler(fragment, this.uiEventsHandler.get());
                // As in injectMainActivity, this is a direct module call on each injection, not a
                // cached provider.
                PurchaseHistoryFragment_MembersInjector.injectPaymentsFlowInteractor(fragment, ActivityModule_ProvidePaymentsFlowInteractor$app4_userReleaseFactory.providePaymentsFlowInteractor(ActivityComponentImpl.this.activityModule));
            }
        }

        /**
         * Component for the QA screens. Each presenter is memoized per QaComponentImpl instance.
         */
        final class QaComponentImpl implements QaComponent {
            private Provider<QaPresenter> qaPresenter;
            private Provider<QaLoginPresenter> qaLoginPresenter;

            private QaComponentImpl(QaModule module) {
                this.qaPresenter = DoubleCheck.provider(QaModule_ProvideQaPresenter$app4_userReleaseFactory.create(module, DaggerAppComponent.this.routerProvider, DaggerAppComponent.this.corePreferencesProvider, DaggerAppComponent.this.mobilePreferencesManagerProvider, DaggerAppComponent.this.resourceResolverProvider, DaggerAppComponent.this.cacheManagerProvider, DaggerAppComponent.this.splashInteractorProvider));
                // The login presenter reads menuManager from the activity-level component. The
                // enclosing ActivityComponentImpl must have it assigned before this constructor
                // runs.
                this.qaLoginPresenter = DoubleCheck.provider(QaModule_ProvideQaLoginPresenter$app4_userReleaseFactory.create(module, DaggerAppComponent.this.loginInteractorProvider, ActivityComponentImpl.this.menuManager, DaggerAppComponent.this.errorMessageResolverProvider, DaggerAppComponent.this.corePreferencesProvider, DaggerAppComponent.this.rxSchedulersAbsProvider));
            }

            @Override
            public final void injectQaLoginFragment(QaLoginFragment fragment) {
                BaseMvpFragment_MembersInjector.injectRouter(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                // Presenters are resolved lazily. The first injection of each QA fragment is what
                // triggers creation of its presenter and the presenter's dependencies.
                QaLoginFragment_MembersInjector.injectPresenter(fragment, this.qaLoginPresenter.get());
            }

            @Override
            public final void injectQaFragment(QaFragment fragment) {
                BaseMvpFragment_MembersInjector.injectRouter(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                QaFragment_MembersInjector.injectPresenter(fragment, this.qaPresenter.get());
            }
        }

        /**
         * Component for the API log viewer. It holds one memoized ApiLogsPresenter per instance.
         */
        final class ApiLogsComponentImpl implements ApiLogsComponent {
            private Provider<ApiLogsPresenter> apiLogsPresenter;

            private ApiLogsComponentImpl(ApiLogsModule module) {
                // The presenter is built from root-level providers only. Nothing in it depends on
                // activity-level fields.
                this.apiLogsPresenter = DoubleCheck.provider(ApiLogsModule_ProvideApiLogsPresenter$app4_userReleaseFactory.create(module, DaggerAppComponent.this.logApiManagerProvider, DaggerAppComponent.this.logSpyManagerProvider, DaggerAppComponent.this.rxSchedulersAbsProvider, DaggerAppComponent.this.routerProvider, DaggerAppComponent.this.resourceResolverProvider));
            }

            @Override
            public final void injectApiLogsFragment(ApiLogsFragment fragment) {
                BaseMvpFragment_MembersInjector.injectRouter(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.navigatorProvider.getRouter(), "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(fragment, Preconditions.checkNotNull(DaggerAppComponent.this.utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
                ApiLogsFragment_MembersInjector.injectPresenter(fragment, this.apiLogsPresenter.get());
            }
        }
    }
}
