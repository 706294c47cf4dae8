package ru.rt.video.app.di.application;

import android.app.NotificationManager;
import android.content.Context;
import com.tordaria.zabava.dagger.v2.application.IAndroidComponent;
import com.tordaria.zabava.dagger.v2.application.IUtilitiesProvider;
import com.tordaria.zabava.dagger.v2.application.MediaPositionSyncModule;
import com.tordaria.zabava.interactors.content.ContentAvailabilityInteractor;
import com.tordaria.zabava.interactors.offline.IOfflineInteractor;
import com.tordaria.zabava.interactors.offline.download.interfaces.DownloadNotificationManager;
import com.tordaria.zabava.smartlock.SmartLockManager;
import com.tordaria.zabava.utils.CorePreferences;
import com.tordaria.zabava.utils.ErrorMessageResolver;
import com.tordaria.zabava.utils.PopupManager;
import com.tordaria.zabava.v4.download.OfflineAssetAvailabilityChecker;
import com.tordaria.zabava.v4.notification.presenter.PopupPresenter;
import com.tordaria.zabava.v4.notification.view.PopupFragment;
import com.tordaria.zabava.v4.notification.view.PopupFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.common.BaseActivity;
import com.tordaria.zabava.v4.ui.common.BaseActivity_MembersInjector;
import com.tordaria.zabava.v4.ui.common.DownloadControlHelper;
import com.tordaria.zabava.v4.ui.common.moxy.BaseMvpFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.download.view.DownloadOptionsFragment;
import com.tordaria.zabava.v4.ui.download.view.DownloadOptionsFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.filter.FilterDialogFragment;
import com.tordaria.zabava.v4.ui.filter.FilterDialogFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.filter.FilterPagerAdapter;
import com.tordaria.zabava.v4.ui.menu.MenuManager;
import com.tordaria.zabava.v4.ui.menu.delegate.MenuDelegate;
import com.tordaria.zabava.v4.ui.qa.pushnotifications.presenter.QaPushNotificationPresenter;
import com.tordaria.zabava.v4.ui.qa.pushnotifications.view.QaPushNotificationsFragment;
import com.tordaria.zabava.v4.ui.qa.pushnotifications.view.QaPushNotificationsFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.service.adapters.ServiceDetailsComplexButtonDelegate;
import com.tordaria.zabava.v4.ui.service.adapters.ServiceDetailsComplexItemDelegate;
import com.tordaria.zabava.v4.ui.service.adapters.ServiceDetailsComplexOptionAdapter;
import com.tordaria.zabava.v4.ui.service.helpers.ServiceDetailsComplexOptionsHelper;
import com.tordaria.zabava.v4.ui.service.presenter.ServiceComplexOptionsPresenter;
import com.tordaria.zabava.v4.ui.service.view.ServiceDetailsComplexDialogFragment;
import com.tordaria.zabava.v4.ui.service.view.ServiceDetailsComplexDialogFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.service.view.ServiceDetailsComplexFragment;
import com.tordaria.zabava.v4.ui.service.view.ServiceDetailsComplexFragment_MembersInjector;
import com.tordaria.zabava.v4.ui.splash.presenter.SplashPresenter;
import com.tordaria.zabava.v4.ui.widget.AppRatingDialog;
import com.tordaria.zabava.v4.ui.widget.AppRatingDialog_MembersInjector;
import com.tordaria.zabava.v4.utils.ExternalLinkHandler;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import ru.rt.video.app.analytic.AnalyticManager;
import ru.rt.video.app.analytic.di.IAnalyticsProvider;
import ru.rt.video.app.billing.api.di.IBillingFeatureProvider;
import ru.rt.video.app.common.ui.IActivityHolder;
import ru.rt.video.app.common.ui.UiCalculator;
import ru.rt.video.app.common.ui.UiEventsHandler;
import ru.rt.video.app.database.download.DownloadDatabase;
import ru.rt.video.app.database.download.repository.DownloadRepository;
import ru.rt.video.app.database.download.utils.OfflineAssetsHelper;
import ru.rt.video.app.di.INetworkProvider;
import ru.rt.video.app.di.activity.ActivityComponent;
import ru.rt.video.app.di.activity.ActivityModule;
import ru.rt.video.app.di.activity.ActivityModule_ProvidePaymentsFlowInteractor$app4_userReleaseFactory;
import ru.rt.video.app.di.download.DownloadOptionsComponent;
import ru.rt.video.app.di.download.DownloadOptionsModule;
import ru.rt.video.app.di.download.DownloadOptionsModule_ProvideDownloadOptionPresenterFactory;
import ru.rt.video.app.di.download.DownloadOptionsModule_ProvideDownloadOptionsAdapterDelegateFactory;
import ru.rt.video.app.di.download.DownloadOptionsModule_ProvideDownloadOptionsAdapterFactory;
import ru.rt.video.app.di.filter.FilterComponent;
import ru.rt.video.app.di.filter.FilterModule;
import ru.rt.video.app.di.filter.FilterModule_ProvideFilterAdapter$app4_userReleaseFactory;
import ru.rt.video.app.di.notification.NotificationComponent;
import ru.rt.video.app.di.notification.NotificationModule;
import ru.rt.video.app.di.notification.NotificationModule_ProvidePopupPresenter$app4_userReleaseFactory;
import ru.rt.video.app.di.service.ServiceComplexOptionsComponent;
import ru.rt.video.app.di.service.ServiceComplexOptionsModule;
import ru.rt.video.app.di.service.ServiceComplexOptionsModule_ProvideServiceComplexOptionsPresenter$app4_userReleaseFactory;
import ru.rt.video.app.di.service.ServiceComplexOptionsModule_ProvideServiceDetailsComplexButtonDelegate$app4_userReleaseFactory;
import ru.rt.video.app.di.service.ServiceComplexOptionsModule_ProvideServiceDetailsComplexItemDelegate$app4_userReleaseFactory;
import ru.rt.video.app.di.service.ServiceComplexOptionsModule_ProvideServiceDetailsComplexOptionAdapter$app4_userReleaseFactory;
import ru.rt.video.app.di.service.ServiceComplexOptionsModule_ProvideServiceDetailsComplexOptionsHelper$app4_userReleaseFactory;
import ru.rt.video.app.di.settings.change.ChangeSettingComponent;
import ru.rt.video.app.di.settings.change.ChangeSettingModule;
import ru.rt.video.app.di.settings.general.SettingsComponent;
import ru.rt.video.app.di.settings.general.SettingsModule;
import ru.rt.video.app.di.splash.SplashComponent;
import ru.rt.video.app.di.splash.SplashModule;
import ru.rt.video.app.di.terms.TermsComponent;
import ru.rt.video.app.di.terms.TermsModule;
import ru.rt.video.app.di.vodcatalog.VodCatalogComponent;
import ru.rt.video.app.di.vodcatalog.VodCatalogModule;
import ru.rt.video.app.domain.api.di.IDomainProvider;
import ru.rt.video.app.help.api.preference.IHelpPrefs;
import ru.rt.video.app.navigation.api.IAuthorizationManager;
import ru.rt.video.app.navigation.api.IRouter;
import ru.rt.video.app.navigation.api.di.INavigatorProvider;
import ru.rt.video.app.payment.api.interactors.IPaymentsFlowInteractor;
import ru.rt.video.app.pincode.api.di.IPinCodeProvider;
import ru.rt.video.app.pincode.api.utils.IPinCodeHelper;
import ru.rt.video.app.profile.api.di.IProfileProvider;
import ru.rt.video.app.profile.api.interactors.auth.ILoginInteractor;
import ru.rt.video.app.profile.api.interactors.service.IServiceInteractor;
import ru.rt.video.app.profile.api.interactors.settings.IProfileSettingsInteractor;
import ru.rt.video.app.push.api.NotificationPopupFactory;
import ru.rt.video.app.utils.FileUtils;
import ru.rt.video.app.utils.IConfigProvider;
import ru.rt.video.app.utils.IResourceResolver;
import ru.rt.video.app.utils.di.IUtilsProvider;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

/**
 * Implements AppComponent by wiring objects taken from the dependency providers held below. The
 * Provider fields hold application-level bindings that nested components read directly.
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

    private final MediaPositionSyncModule mediaPositionSyncModule;

    private Provider<Context> context;

    private Provider<NotificationManager> notificationManager;

    private Provider<IResourceResolver> resourceResolver;

    private Provider<DownloadNotificationManager> downloadNotificationManager;

    private Provider<FileUtils> fileUtils;

    private Provider<DownloadDatabase> downloadDatabase;

    private Provider<OfflineAssetsHelper> offlineAssetsHelper;

    private Provider<DownloadRepository> downloadRepository;

    private Provider<RxSchedulersAbs> rxSchedulers;

    private Provider<IOfflineInteractor> offlineInteractor;

    private Provider<UiCalculator> uiCalculator;

    private Provider<IHelpPrefs> helpPrefs;

    private Provider<IServiceInteractor> serviceInteractor;

    private Provider<IRouter> router;

    /**
     * Activity-level component. As an inner class it reads the application component's fields and
     * providers directly, and its own nested components read from both levels.
     */
    final class ActivityComponentImpl implements ActivityComponent {
        private final ActivityModule activityModule;

        private Provider<IActivityHolder> activityHolder;

        private Provider<MenuManager> menuManager;

        private Provider<SmartLockManager> smartLockManager;

        private Provider<MenuDelegate> menuDelegate;

        private Provider<PopupManager> popupManager;

        private Provider<NotificationPopupFactory> notificationPopupFactory;

        private Provider<ContentAvailabilityInteractor> contentAvailabilityInteractor;

        private Provider<OfflineAssetAvailabilityChecker> offlineAssetAvailabilityChecker;

        private Provider<IPaymentsFlowInteractor> paymentsFlowInteractor;

        /**
         * A null module is rejected with NullPointerException before any subcomponent is built.
         * Each call returns a new, independent component.
         */
        @Override
        public final ChangeSettingComponent plusChangeSettingComponent(
                ChangeSettingModule changeSettingModule) {
            Preconditions.checkNotNull(changeSettingModule);
            return new ChangeSettingComponentImpl(changeSettingModule);
        }

        @Override
        public final SettingsComponent plusSettingsComponent(SettingsModule settingsModule) {
            Preconditions.checkNotNull(settingsModule);
            return new SettingsComponentImpl(settingsModule);
        }

        @Override
        public final SplashComponent plusSplashComponent(SplashModule splashModule) {
            Preconditions.checkNotNull(splashModule);
            return new SplashComponentImpl(splashModule);
        }

        @Override
        public final TermsComponent plusTermsComponent(TermsModule termsModule) {
            Preconditions.checkNotNull(termsModule);
            return new TermsComponentImpl(termsModule);
        }

        /**
         * Both modules are required. Either one being null throws before construction starts.
         */
        @Override
        public final VodCatalogComponent plusVodCatalogComponent(
                VodCatalogModule vodCatalogModule,
                GlideRequestModule glideRequestModule) {
            Preconditions.checkNotNull(vodCatalogModule);
            Preconditions.checkNotNull(glideRequestModule);
            return new VodCatalogComponentImpl(vodCatalogModule, glideRequestModule);
        }

        @Override
        public final void injectBaseActivity(BaseActivity baseActivity) {
            // Preconditions.checkNotNull throws NullPointerException with this message when a
            // dependency returns null. A missing dependency therefore fails during injection, not
            // on first use. Members are set in the order written, so a throw leaves the later ones
            // unset.
            BaseActivity_MembersInjector.injectBillingManager(
                    baseActivity,
                    Preconditions.checkNotNull(
                            billingFeatureProvider.getBillingManager(),
                            "Cannot return null from a non-@Nullable component method"));
            // The module's provide method is called directly, with no cached provider, so each
            // injection gets whatever activityModule returns at that moment.
            BaseActivity_MembersInjector.injectPaymentsFlowInteractor(
                    baseActivity,
                    ActivityModule_ProvidePaymentsFlowInteractor$app4_userReleaseFactory
                            .providePaymentsFlowInteractor(activityModule));
            BaseActivity_MembersInjector.injectNavigatorHolder(
                    baseActivity,
                    Preconditions.checkNotNull(
                            navigatorProvider.getNavigatorHolder(),
                            "Cannot return null from a non-@Nullable component method"));
            // The router is read from navigatorProvider on every injection rather than from the
            // application-level router provider.
            BaseActivity_MembersInjector.injectNavigator(baseActivity, navigator());
            BaseActivity_MembersInjector.injectRouter(
                    baseActivity,
                    Preconditions.checkNotNull(
                            navigatorProvider.getRouter(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectMenuManager(baseActivity, menuManager.get());
        }

        @Override
        public final void injectQaPushNotificationsFragment(
                QaPushNotificationsFragment qaPushNotificationsFragment) {
            // Base-class members (router and resource resolver) are injected first, then the
            // fragment's own presenter.
            BaseMvpFragment_MembersInjector.injectRouter(
                    qaPushNotificationsFragment,
                    Preconditions.checkNotNull(
                            navigatorProvider.getRouter(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseMvpFragment_MembersInjector.injectResourceResolver(
                    qaPushNotificationsFragment,
                    Preconditions.checkNotNull(
                            utilitiesProvider.getResourceResolver(),
                            "Cannot return null from a non-@Nullable component method"));
            // A new presenter is created on every injection. Preferences and schedulers are
            // checked for null, left to right, before the constructor runs.
            QaPushNotificationsFragment_MembersInjector.injectPresenter(
                    qaPushNotificationsFragment,
                    new QaPushNotificationPresenter(
                            Preconditions.checkNotNull(
                                    utilitiesProvider.getCorePreferences(),
                                    "Cannot return null from a non-@Nullable component method"),
                            Preconditions.checkNotNull(
                                    utilsProvider.getRxSchedulers(),
                                    "Cannot return null from a non-@Nullable component method")));
        }

        @Override
        public final void injectAppRatingDialog(AppRatingDialog appRatingDialog) {
            // The rating service must be non-null or injection throws NullPointerException.
            AppRatingDialog_MembersInjector.injectRatingService(
                    appRatingDialog,
                    Preconditions.checkNotNull(
                            domainProvider.getRatingService(),
                            "Cannot return null from a non-@Nullable component method"));
        }

        /**
         * Accessors like this one pass the dependency's value through unchanged and throw
         * NullPointerException if it is null. They hold no instance of their own.
         */
        @Override
        public final IConfigProvider configProvider() {
            return Preconditions.checkNotNull(
                    appComponentProvider.getConfigProvider(),
                    "Cannot return null from a non-@Nullable component method");
        }

        /**
         * This reads the application component's provider, so the activity component adds no
         * instance of its own.
         */
        @Override
        public final IHelpPrefs helpPrefs() {
            return DaggerAppComponent.this.helpPrefs.get();
        }

        @Override
        public final Context context() {
            return Preconditions.checkNotNull(
                    androidComponent.getContext(),
                    "Cannot return null from a non-@Nullable component method");
        }

        @Override
        public final IActivityHolder activityHolder() {
            return activityHolder.get();
        }

        @Override
        public final IAuthorizationManager authorizationManager() {
            return Preconditions.checkNotNull(
                    navigatorProvider.getAuthorizationManager(),
                    "Cannot return null from a non-@Nullable component method");
        }

        @Override
        public final ILoginInteractor loginInteractor() {
            return Preconditions.checkNotNull(
                    profileProvider.getLoginInteractor(),
                    "Cannot return null from a non-@Nullable component method");
        }

        @Override
        public final IProfileSettingsInteractor profileSettingsInteractor() {
            return Preconditions.checkNotNull(
                    profileProvider.getProfileSettingsInteractor(),
                    "Cannot return null from a non-@Nullable component method");
        }

        @Override
        public final RxSchedulersAbs rxSchedulers() {
            return Preconditions.checkNotNull(
                    utilsProvider.getRxSchedulers(),
                    "Cannot return null from a non-@Nullable component method");
        }

        @Override
        public final ErrorMessageResolver errorMessageResolver() {
            return Preconditions.checkNotNull(
                    utilitiesProvider.getErrorMessageResolver(),
                    "Cannot return null from a non-@Nullable component method");
        }

        @Override
        public final MenuManager menuManager() {
            return menuManager.get();
        }

        @Override
        public final IPinCodeHelper pinCodeHelper() {
            return Preconditions.checkNotNull(
                    pinCodeProvider.getPinCodeHelper(),
                    "Cannot return null from a non-@Nullable component method");
        }

        @Override
        public final SmartLockManager smartLockManager() {
            return smartLockManager.get();
        }

        /**
         * Each call builds a new checker and a new ContentAvailabilityInteractor. Only
         * offlineInteractor comes from a shared provider. The remote API and schedulers are
         * checked for null on every call.
         */
        @Override
        public final OfflineAssetAvailabilityChecker offlineAssetAvailabilityChecker() {
            return new OfflineAssetAvailabilityChecker(
                    offlineInteractor.get(),
                    new ContentAvailabilityInteractor(
                            Preconditions.checkNotNull(
                                    networkProvider.getRemoteApi(),
                                    "Cannot return null from a non-@Nullable component method")),
                    Preconditions.checkNotNull(
                            utilsProvider.getRxSchedulers(),
                            "Cannot return null from a non-@Nullable component method"));
        }

        @Override
        public final CorePreferences corePreferences() {
            return Preconditions.checkNotNull(
                    utilitiesProvider.getCorePreferences(),
                    "Cannot return null from a non-@Nullable component method");
        }

        @Override
        public final AnalyticManager analyticManager() {
            return Preconditions.checkNotNull(
                    analyticsProvider.getAnalyticManager(),
                    "Cannot return null from a non-@Nullable component method");
        }

        @Override
        public final UiCalculator uiCalculator() {
            return uiCalculator.get();
        }

        @Override
        public final IRouter router() {
            return Preconditions.checkNotNull(
                    navigatorProvider.getRouter(),
                    "Cannot return null from a non-@Nullable component method");
        }

        @Override
        public final IResourceResolver resourceResolver() {
            return Preconditions.checkNotNull(
                    utilitiesProvider.getResourceResolver(),
                    "Cannot return null from a non-@Nullable component method");
        }

        /**
         * Built per service options screen. It owns its own UiEventsModule and event handlers, so
         * events are not shared with other nested components.
         */
        final class ServiceComplexOptionsComponentImpl
                implements ServiceComplexOptionsComponent {
            /**
             * Field initializers run before the constructor body, so this module already exists
             * when the factories below are created. Every component instance gets its own module,
             * and so its own handlers.
             */
            private final UiEventsModule uiEventsModule = new UiEventsModule();

            private Provider<ExternalLinkHandler> externalLinkHandler;

            private Provider<UiEventsHandler> uiEventsHandler;

            private Provider<ServiceDetailsComplexItemDelegate> itemDelegate;

            private Provider<ServiceDetailsComplexButtonDelegate> buttonDelegate;

            private Provider<ServiceDetailsComplexOptionAdapter> optionAdapter;

            private Provider<ServiceDetailsComplexOptionsHelper> optionsHelper;

            private Provider<ServiceComplexOptionsPresenter> presenter;

            /**
             * Every provider here is wrapped in DoubleCheck, so within one instance of this
             * component each object is built at most once, on the first get(), and reused after
             * that. Both fragments injected from the same component instance therefore share one
             * adapter, one helper and one presenter. A new component instance builds a new set.
             */
            private ServiceComplexOptionsComponentImpl(ServiceComplexOptionsModule module) {
                // Order matters. Each factory captures the provider fields as they stand at this
                // point. So externalLinkHandler must be assigned before uiEventsHandler, and
                // uiEventsHandler before the delegates and the helper. Moving an assignment below
                // its first use would pass null to that factory instead of a provider.
                externalLinkHandler =
                        DoubleCheck.provider(
                                UiEventsModule_ProvideExternalLinkHandlerFactory.create(
                                        uiEventsModule, activityHolder));
                // Here router is the application component's Provider field, not the router()
                // method of the enclosing activity component, which reads navigatorProvider
                // instead. serviceInteractor also comes from the application component, and
                // activityHolder from the activity component. These upstream providers are shared,
                // while the handlers built here belong to this component instance.
                uiEventsHandler =
                        DoubleCheck.provider(
                                UiEventsModule_ProvideUiEventsHandlerFactory.create(
                                        uiEventsModule, router, externalLinkHandler));
                itemDelegate =
                        DoubleCheck
                                .provider(
                                        ServiceComplexOptionsModule_ProvideServiceDetailsComplexItemDelegate$app4_userReleaseFactory
                                                .create(module, uiEventsHandler));
                buttonDelegate =
                        DoubleCheck
                                .provider(
                                        ServiceComplexOptionsModule_ProvideServiceDetailsComplexButtonDelegate$app4_userReleaseFactory
                                                .create(module, uiEventsHandler));
                optionAdapter =
                        DoubleCheck
                                .provider(
                                        ServiceComplexOptionsModule_ProvideServiceDetailsComplexOptionAdapter$app4_userReleaseFactory
                                                .create(module, itemDelegate, buttonDelegate));
                optionsHelper =
                        DoubleCheck
                                .provider(
                                        ServiceComplexOptionsModule_ProvideServiceDetailsComplexOptionsHelper$app4_userReleaseFactory
                                                .create(module, uiEventsHandler, serviceInteractor));
                presenter =
                        DoubleCheck
                                .provider(
                                        ServiceComplexOptionsModule_ProvideServiceComplexOptionsPresenter$app4_userReleaseFactory
                                                .create(module));
            }

            /**
             * The adapter, helper and presenter are the cached instances of this component, the
             * same ones handed to ServiceDetailsComplexFragment.
             */
            @Override
            public final void injectServiceDetailsComplexDialogFragment(
                    ServiceDetailsComplexDialogFragment serviceDetailsComplexDialogFragment) {
                ServiceDetailsComplexDialogFragment_MembersInjector.injectOptionAdapter(
                        serviceDetailsComplexDialogFragment, optionAdapter.get());
                ServiceDetailsComplexDialogFragment_MembersInjector.injectOptionsHelper(
                        serviceDetailsComplexDialogFragment, optionsHelper.get());
                ServiceDetailsComplexDialogFragment_MembersInjector.injectPresenter(
                        serviceDetailsComplexDialogFragment, presenter.get());
            }

            @Override
            public final void injectServiceDetailsComplexFragment(
                    ServiceDetailsComplexFragment serviceDetailsComplexFragment) {
                // The router and resource resolver are checked for null on each injection. The
                // adapter, helper and presenter below are this component's cached instances.
                BaseMvpFragment_MembersInjector.injectRouter(
                        serviceDetailsComplexFragment,
                        Preconditions.checkNotNull(
                                navigatorProvider.getRouter(),
                                "Cannot return null from a non-@Nullable component method"));
                BaseMvpFragment_MembersInjector.injectResourceResolver(
                        serviceDetailsComplexFragment,
                        Preconditions.checkNotNull(
                                utilitiesProvider.getResourceResolver(),
                                "Cannot return null from a non-@Nullable component method"));
                ServiceDetailsComplexFragment_MembersInjector.injectOptionAdapter(
                        serviceDetailsComplexFragment, optionAdapter.get());
                ServiceDetailsComplexFragment_MembersInjector.injectOptionsHelper(
                        serviceDetailsComplexFragment, optionsHelper.get());
                ServiceDetailsComplexFragment_MembersInjector.injectPresenter(
                        serviceDetailsComplexFragment, presenter.get());
            }
        }

        /**
         * Built per download options screen. The handler chain is cached per instance, while the
         * presenter and adapter are created on each injection.
         */
        final class DownloadOptionsComponentImpl implements DownloadOptionsComponent {
            private final UiEventsModule uiEventsModule = new UiEventsModule();

            private final DownloadOptionsModule module;

            private Provider<ExternalLinkHandler> externalLinkHandler;

            private Provider<UiEventsHandler> uiEventsHandler;

            private Provider<DownloadControlHelper> downloadControlHelper;

            /**
             * Same ordering rule as the options component: externalLinkHandler, then
             * uiEventsHandler, then downloadControlHelper, each built from the one before it.
             * offlineInteractor comes from the application component and activityHolder from the
             * activity component.
             */
            private DownloadOptionsComponentImpl(DownloadOptionsModule module) {
                this.module = module;
                externalLinkHandler =
                        DoubleCheck.provider(
                                UiEventsModule_ProvideExternalLinkHandlerFactory.create(
                                        uiEventsModule, activityHolder));
                uiEventsHandler =
                        DoubleCheck.provider(
                                UiEventsModule_ProvideUiEventsHandlerFactory.create(
                                        uiEventsModule, router, externalLinkHandler));
                downloadControlHelper =
                        DoubleCheck.provider(
                                UiEventsModule_ProvideDownloadControlHelperFactory.create(
                                        uiEventsModule,
                                        uiEventsHandler,
                                        offlineInteractor,
                                        activityHolder));
            }

            @Override
            public final void injectDownloadOptions(
                    DownloadOptionsFragment downloadOptionsFragment) {
                // The presenter and the adapter are built anew on every call. uiEventsHandler and
                // downloadControlHelper, by contrast, are cached per component. Injecting the same
                // fragment twice gives it a fresh presenter and adapter but the same handler and
                // control helper.
                DownloadOptionsFragment_MembersInjector.injectPresenter(
                        downloadOptionsFragment,
                        DownloadOptionsModule_ProvideDownloadOptionPresenterFactory
                                .provideDownloadOptionPresenter(
                                        offlineInteractor.get(),
                                        downloadControlHelper.get(),
                                        Preconditions.checkNotNull(
                                                utilsProvider.getRxSchedulers(),
                                                "Cannot return null from a non-@Nullable component method")));
                // The adapter delegate and the fragment below receive the same uiEventsHandler
                // instance, because it comes from this component's cached provider.
                DownloadOptionsFragment_MembersInjector.injectAdapter(
                        downloadOptionsFragment,
                        DownloadOptionsModule_ProvideDownloadOptionsAdapterFactory
                                .provideDownloadOptionsAdapter(
                                        DownloadOptionsModule_ProvideDownloadOptionsAdapterDelegateFactory
                                                .provideDownloadOptionsAdapterDelegate(
                                                        uiEventsHandler.get())));
                DownloadOptionsFragment_MembersInjector.injectUiEventsHandler(
                        downloadOptionsFragment, uiEventsHandler.get());
            }
        }

        /**
         * Holds one cached popup presenter per instance.
         */
        final class NotificationComponentImpl implements NotificationComponent {
            private Provider<PopupPresenter> popupPresenter;

            private NotificationComponentImpl(NotificationModule notificationModule) {
                // rxSchedulers resolves to the application component's Provider field, not to the
                // rxSchedulers() method of the activity component. The presenter is created once
                // per NotificationComponentImpl and shared by every fragment injected from it.
                popupPresenter =
                        DoubleCheck.provider(
                                NotificationModule_ProvidePopupPresenter$app4_userReleaseFactory
                                        .create(notificationModule, rxSchedulers));
            }

            @Override
            public final void injectPopupFragment(PopupFragment popupFragment) {
                // The router is read from navigatorProvider on each injection. The presenter is
                // this component's cached instance.
                PopupFragment_MembersInjector.injectRouter(
                        popupFragment,
                        Preconditions.checkNotNull(
                                navigatorProvider.getRouter(),
                                "Cannot return null from a non-@Nullable component method"));
                PopupFragment_MembersInjector.injectPresenter(popupFragment, popupPresenter.get());
            }
        }

        /**
         * Holds one cached pager adapter and event handler per instance, built from a
         * UiEventsModule of its own.
         */
        final class FilterComponentImpl implements FilterComponent {
            private final UiEventsModule uiEventsModule = new UiEventsModule();

            private Provider<ExternalLinkHandler> externalLinkHandler;

            private Provider<UiEventsHandler> uiEventsHandler;

            private Provider<FilterPagerAdapter> pagerAdapter;

            private FilterComponentImpl(FilterModule filterComponent) {
                // Same ordering rule: each provider must be assigned before the factory that takes
                // it is created.
                externalLinkHandler =
                        DoubleCheck.provider(
                                UiEventsModule_ProvideExternalLinkHandlerFactory.create(uiEventsModule,
                                        activityHolder));
                uiEventsHandler =
                        DoubleCheck.provider(
                                UiEventsModule_ProvideUiEventsHandlerFactory
                                        .create(uiEventsModule,
                                                router,
                                                externalLinkHandler));
                pagerAdapter =
                        DoubleCheck.provider(
                                FilterModule_ProvideFilterAdapter$app4_userReleaseFactory
                                        .create(filterComponent,
                                                uiEventsHandler));
            }

            /**
             * The dialog gets the same uiEventsHandler that the pager adapter was built with,
             * since both come from this component's cached provider.
             */
            @Override
            public final void injectFilterDialog(FilterDialogFragment filterDialogFragment) {
                FilterDialogFragment_MembersInjector.injectPagerAdapter(filterDialogFragment,
                        pagerAdapter.get());
                FilterDialogFragment_MembersInjector.injectUiEventsHandler(filterDialogFragment,
                        uiEventsHandler.get());
            }
        }

        final class SplashComponentImpl implements SplashComponent {
            private final SplashModule splashModule;

            private Provider<SplashPresenter> presenter;
        }
    }
}
