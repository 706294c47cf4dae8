package ru.rt.video.app.di.application;
import android.app.NotificationManager;
import com.tordaria.zabava.dagger.v2.application.IAndroidComponent;
import com.tordaria.zabava.dagger.v2.application.IUtilitiesProvider;
import com.tordaria.zabava.utils.ChineseDevicesHolder;
import com.tordaria.zabava.utils.CorePreferences;
import com.tordaria.zabava.utils.ErrorMessageResolver;
import com.tordaria.zabava.utils.NetworkStatusListener;
import com.tordaria.zabava.utils.Toaster;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import ru.rt.video.app.analytic.AnalyticManager;
import ru.rt.video.app.analytic.AppLifecycleObserver;
import ru.rt.video.app.analytic.di.IAnalyticsProvider;
import ru.rt.video.app.analytic.log.LogSpyManager;
import ru.rt.video.app.api.DiscoverServicesApi;
import ru.rt.video.app.api.IRemoteApi;
import ru.rt.video.app.api.interceptor.IApiBalancer;
import ru.rt.video.app.billing.api.IBillingEventsManager;
import ru.rt.video.app.billing.api.IBillingInteractor;
import ru.rt.video.app.billing.api.di.IBillingFeatureProvider;
import ru.rt.video.app.database.download.utils.OfflineAssetsHelper;
import ru.rt.video.app.di.INetworkProvider;
import ru.rt.video.app.domain.api.di.IDomainProvider;
import ru.rt.video.app.domain.api.favorites.IFavoritesInteractor;
import ru.rt.video.app.domain.api.mediapositions.IMediaPositionInteractor;
import ru.rt.video.app.domain.api.raiting.RatingService;
import ru.rt.video.app.domain.api.tv.ITvInteractor;
import ru.rt.video.app.feature.payment.api.di.IPaymentsRouterProvider;
import ru.rt.video.app.feature.payment.api.navigation.IPaymentsRouter;
import ru.rt.video.app.navigation.api.IAuthorizationManager;
import ru.rt.video.app.navigation.api.IRouter;
import ru.rt.video.app.navigation.api.di.INavigatorProvider;
import ru.rt.video.app.payment.api.di.IPaymentsApiProvider;
import ru.rt.video.app.payment.api.interactors.IPaymentsInteractor;
import ru.rt.video.app.pincode.api.di.IPinCodeProvider;
import ru.rt.video.app.pincode.api.utils.IPinCodeHelper;
import ru.rt.video.app.profile.api.di.IProfileProvider;
import ru.rt.video.app.profile.api.interactors.IMenuLoadInteractor;
import ru.rt.video.app.profile.api.interactors.IProfileInteractor;
import ru.rt.video.app.profile.api.interactors.auth.ILoginInteractor;
import ru.rt.video.app.profile.api.interactors.auth.ISessionInteractor;
import ru.rt.video.app.profile.api.interactors.service.IServiceInteractor;
import ru.rt.video.app.profile.api.preferences.IProfilePrefs;
import ru.rt.video.app.push.api.di.IPushProvider;
import ru.rt.video.app.push.api.fcm.IFirebaseCloudMessagingInteractor;
import ru.rt.video.app.reminders.api.INotificationTimeHelper;
import ru.rt.video.app.reminders.api.IRemindersAlarmManager;
import ru.rt.video.app.reminders.api.IRemindersInteractor;
import ru.rt.video.app.reminders.api.di.IRemindersProvider;
import ru.rt.video.app.utils.CacheManager;
import ru.rt.video.app.utils.ConnectionUtils;
import ru.rt.video.app.utils.FileUtils;
import ru.rt.video.app.utils.IResourceResolver;
import ru.rt.video.app.utils.di.IUtilsProvider;
import ru.rt.video.app.utils.log.LogApiManager;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

/**
 * Component that exposes bindings from its dependency interfaces. Each nested class below turns
 * one dependency method into a javax.inject.Provider, so the dependency is asked only at the
 * moment get() is called, not when the component is built.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Held by the component itself. The adapter classes keep their own reference to the dependency
     * they wrap and do not read this field.
     */
    private final IUtilsProvider utilsProvider;

    /**
     * Adapter over IAndroidComponent.provideNotificationManager(). It is a static nested class, so
     * it holds only the dependency and no reference to the enclosing component.
     */
    static class com_tordaria_zabava_dagger_v2_application_IAndroidComponent_provideNotificationManager
            implements Provider {
        /**
         * Set once in the constructor and never reassigned. If it is null, get() fails with a
         * plain NullPointerException on the method call, before the checkNotNull message can
         * apply.
         */
        private final IAndroidComponent androidComponent;

        com_tordaria_zabava_dagger_v2_application_IAndroidComponent_provideNotificationManager(IAndroidComponent androidComponent) {
            this.androidComponent = androidComponent;
        }

        /**
         * Delegates on every call and keeps nothing here, so whether callers share one
         * NotificationManager depends only on what the dependency returns. A null result throws
         * NullPointerException with the message below instead of letting null into a non-nullable
         * binding.
         */
        @Override
        public final Object get() {
            return (NotificationManager) Preconditions.checkNotNull(androidComponent.provideNotificationManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter over IAndroidComponent.provideToaster(). Like the NotificationManager adapter, it
     * calls the dependency on each get().
     */
    static class com_tordaria_zabava_dagger_v2_application_IAndroidComponent_provideToaster implements Provider {
        private final IAndroidComponent androidComponent;

        com_tordaria_zabava_dagger_v2_application_IAndroidComponent_provideToaster(IAndroidComponent androidComponent) {
            this.androidComponent = androidComponent;
        }

        /**
         * The raw Provider type makes get() return Object, so this cast only fixes the static type
         * inside the method; consumers still receive Object and cast again.
         */
        @Override
        public final Object get() {
            return (Toaster) Preconditions.checkNotNull(androidComponent.provideToaster(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter over IAndroidComponent.provideNetworkStatusListener(). A null return fails at get()
     * time, not at construction.
     */
    static class com_tordaria_zabava_dagger_v2_application_IAndroidComponent_provideNetworkStatusListener
            implements Provider {
        private final IAndroidComponent androidComponent;

        com_tordaria_zabava_dagger_v2_application_IAndroidComponent_provideNetworkStatusListener(IAndroidComponent androidComponent) {
            this.androidComponent = androidComponent;
        }

        @Override
        public final Object get() {
            return (NetworkStatusListener) Preconditions.checkNotNull(androidComponent.provideNetworkStatusListener(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter over IAndroidComponent.provideChineseDevicesHolder(), with the same non-null rule on
     * its result.
     */
    static class com_tordaria_zabava_dagger_v2_application_IAndroidComponent_provideChineseDevicesHolder
            implements Provider {
        private final IAndroidComponent androidComponent;

        com_tordaria_zabava_dagger_v2_application_IAndroidComponent_provideChineseDevicesHolder(IAndroidComponent androidComponent) {
            this.androidComponent = androidComponent;
        }

        @Override
        public final Object get() {
            return (ChineseDevicesHolder) Preconditions.checkNotNull(androidComponent.provideChineseDevicesHolder(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * First of the adapters over IUtilitiesProvider. Each wraps exactly one method and rejects a
     * null return with NullPointerException.
     */
    static class com_tordaria_zabava_dagger_v2_application_IUtilitiesProvider_provideFileUtils implements Provider {
        private final IUtilitiesProvider utilitiesProvider;

        com_tordaria_zabava_dagger_v2_application_IUtilitiesProvider_provideFileUtils(IUtilitiesProvider utilitiesProvider) {
            this.utilitiesProvider = utilitiesProvider;
        }

        @Override
        public final Object get() {
            return (FileUtils) Preconditions.checkNotNull(utilitiesProvider.provideFileUtils(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter over IUtilitiesProvider.provideErrorMessageResolver().
     */
    static class com_tordaria_zabava_dagger_v2_application_IUtilitiesProvider_provideErrorMessageResolver
            implements Provider {
        private final IUtilitiesProvider utilitiesProvider;

        com_tordaria_zabava_dagger_v2_application_IUtilitiesProvider_provideErrorMessageResolver(IUtilitiesProvider utilitiesProvider) {
            this.utilitiesProvider = utilitiesProvider;
        }

        @Override
        public final Object get() {
            return (ErrorMessageResolver) Preconditions.checkNotNull(utilitiesProvider.provideErrorMessageResolver(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter over IUtilitiesProvider.provideCorePreferences(). No instance is kept here, so each
     * get() asks the dependency again.
     */
    static class com_tordaria_zabava_dagger_v2_application_IUtilitiesProvider_provideCorePreferences
            implements Provider {
        private final IUtilitiesProvider utilitiesProvider;

        com_tordaria_zabava_dagger_v2_application_IUtilitiesProvider_provideCorePreferences(IUtilitiesProvider utilitiesProvider) {
            this.utilitiesProvider = utilitiesProvider;
        }

        @Override
        public final Object get() {
            return (CorePreferences) Preconditions.checkNotNull(utilitiesProvider.provideCorePreferences(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter over IUtilitiesProvider.provideOfflineAssetsHelper().
     */
    static class com_tordaria_zabava_dagger_v2_application_IUtilitiesProvider_provideOfflineAssetsHelper
            implements Provider {
        private final IUtilitiesProvider utilitiesProvider;

        com_tordaria_zabava_dagger_v2_application_IUtilitiesProvider_provideOfflineAssetsHelper(IUtilitiesProvider utilitiesProvider) {
            this.utilitiesProvider = utilitiesProvider;
        }

        @Override
        public final Object get() {
            return (OfflineAssetsHelper) Preconditions.checkNotNull(utilitiesProvider.provideOfflineAssetsHelper(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter over IUtilitiesProvider.provideProfilePrefs(). The result is typed as the
     * IProfilePrefs interface, so any implementation the dependency returns is passed through.
     */
    static class com_tordaria_zabava_dagger_v2_application_IUtilitiesProvider_provideProfilePrefs implements Provider {
        private final IUtilitiesProvider utilitiesProvider;

        com_tordaria_zabava_dagger_v2_application_IUtilitiesProvider_provideProfilePrefs(IUtilitiesProvider utilitiesProvider) {
            this.utilitiesProvider = utilitiesProvider;
        }

        @Override
        public final Object get() {
            return (IProfilePrefs) Preconditions.checkNotNull(utilitiesProvider.provideProfilePrefs(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter over IUtilitiesProvider.provideResourceResolver(), typed as the IResourceResolver
     * interface.
     */
    static class com_tordaria_zabava_dagger_v2_application_IUtilitiesProvider_provideResourceResolver
            implements Provider {
        private final IUtilitiesProvider utilitiesProvider;

        com_tordaria_zabava_dagger_v2_application_IUtilitiesProvider_provideResourceResolver(IUtilitiesProvider utilitiesProvider) {
            this.utilitiesProvider = utilitiesProvider;
        }

        @Override
        public final Object get() {
            return (IResourceResolver) Preconditions.checkNotNull(utilitiesProvider.provideResourceResolver(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter over IAnalyticsProvider.provideAnalyticManager(). The analytics dependency is not
     * called until get() runs.
     */
    static class ru_rt_video_app_analytic_di_IAnalyticsProvider_provideAnalyticManager implements Provider {
        private final IAnalyticsProvider analyticsProvider;

        ru_rt_video_app_analytic_di_IAnalyticsProvider_provideAnalyticManager(IAnalyticsProvider analyticsProvider) {
            this.analyticsProvider = analyticsProvider;
        }

        @Override
        public final Object get() {
            return (AnalyticManager) Preconditions.checkNotNull(analyticsProvider.provideAnalyticManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter over IAnalyticsProvider.provideLogSpyManager().
     */
    static class ru_rt_video_app_analytic_di_IAnalyticsProvider_provideLogSpyManager implements Provider {
        private final IAnalyticsProvider analyticsProvider;

        ru_rt_video_app_analytic_di_IAnalyticsProvider_provideLogSpyManager(IAnalyticsProvider analyticsProvider) {
            this.analyticsProvider = analyticsProvider;
        }

        @Override
        public final Object get() {
            return (LogSpyManager) Preconditions.checkNotNull(analyticsProvider.provideLogSpyManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter over IAnalyticsProvider.provideAppLifecycleObserver(). Each get() returns whatever
     * the dependency hands back at that moment.
     */
    static class ru_rt_video_app_analytic_di_IAnalyticsProvider_provideAppLifecycleObserver implements Provider {
        private final IAnalyticsProvider analyticsProvider;

        ru_rt_video_app_analytic_di_IAnalyticsProvider_provideAppLifecycleObserver(IAnalyticsProvider analyticsProvider) {
            this.analyticsProvider = analyticsProvider;
        }

        @Override
        public final Object get() {
            return (AppLifecycleObserver) Preconditions.checkNotNull(analyticsProvider.provideAppLifecycleObserver(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter over IUtilsProvider.provideConnectionUtils(). IUtilsProvider and IUtilitiesProvider
     * are separate dependencies, and an adapter for one never calls the other.
     */
    static class ru_rt_video_app_utils_di_IUtilsProvider_provideConnectionUtils implements Provider {
        private final IUtilsProvider utilsProvider;

        ru_rt_video_app_utils_di_IUtilsProvider_provideConnectionUtils(IUtilsProvider utilsProvider) {
            this.utilsProvider = utilsProvider;
        }

        @Override
        public final Object get() {
            return (ConnectionUtils) Preconditions.checkNotNull(utilsProvider.provideConnectionUtils(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter over IUtilsProvider.provideCacheManager().
     */
    static class ru_rt_video_app_utils_di_IUtilsProvider_provideCacheManager implements Provider {
        private final IUtilsProvider utilsProvider;

        ru_rt_video_app_utils_di_IUtilsProvider_provideCacheManager(IUtilsProvider utilsProvider) {
            this.utilsProvider = utilsProvider;
        }

        @Override
        public final Object get() {
            return (CacheManager) Preconditions.checkNotNull(utilsProvider.provideCacheManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter over IUtilsProvider.provideRxSchedulersAbs(). Consumers get the schedulers chosen by
     * the dependency, not a fixed set.
     */
    static class ru_rt_video_app_utils_di_IUtilsProvider_provideRxSchedulersAbs implements Provider {
        private final IUtilsProvider utilsProvider;

        ru_rt_video_app_utils_di_IUtilsProvider_provideRxSchedulersAbs(IUtilsProvider utilsProvider) {
            this.utilsProvider = utilsProvider;
        }

        @Override
        public final Object get() {
            return (RxSchedulersAbs) Preconditions.checkNotNull(utilsProvider.provideRxSchedulersAbs(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter over IPaymentsApiProvider.providePaymentsInteractor().
     */
    static class ru_rt_video_app_payment_api_di_IPaymentsApiProvider_providePaymentsInteractor implements Provider {
        private final IPaymentsApiProvider paymentsApiProvider;

        ru_rt_video_app_payment_api_di_IPaymentsApiProvider_providePaymentsInteractor(IPaymentsApiProvider paymentsApiProvider) {
            this.paymentsApiProvider = paymentsApiProvider;
        }

        @Override
        public final Object get() {
            return (IPaymentsInteractor) Preconditions.checkNotNull(paymentsApiProvider.providePaymentsInteractor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter over IPaymentsRouterProvider.providePaymentsRouter(). This is a different dependency
     * from IPaymentsApiProvider, even though both concern payments.
     */
    static class ru_rt_video_app_feature_payment_api_di_IPaymentsRouterProvider_providePaymentsRouter
            implements Provider {
        private final IPaymentsRouterProvider paymentsRouterProvider;

        ru_rt_video_app_feature_payment_api_di_IPaymentsRouterProvider_providePaymentsRouter(IPaymentsRouterProvider paymentsRouterProvider) {
            this.paymentsRouterProvider = paymentsRouterProvider;
        }

        @Override
        public final Object get() {
            return (IPaymentsRouter) Preconditions.checkNotNull(paymentsRouterProvider.providePaymentsRouter(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * First of the adapters over IProfileProvider. All of them share the null rule: a null
     * interactor aborts injection with NullPointerException.
     */
    static class ru_rt_video_app_profile_api_di_IProfileProvider_provideProfileInteractor implements Provider {
        private final IProfileProvider profileProvider;

        ru_rt_video_app_profile_api_di_IProfileProvider_provideProfileInteractor(IProfileProvider profileProvider) {
            this.profileProvider = profileProvider;
        }

        @Override
        public final Object get() {
            return (IProfileInteractor) Preconditions.checkNotNull(profileProvider.provideProfileInteractor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter over IProfileProvider.provideServiceInteractor().
     */
    static class ru_rt_video_app_profile_api_di_IProfileProvider_provideServiceInteractor implements Provider {
        private final IProfileProvider profileProvider;

        ru_rt_video_app_profile_api_di_IProfileProvider_provideServiceInteractor(IProfileProvider profileProvider) {
            this.profileProvider = profileProvider;
        }

        @Override
        public final Object get() {
            return (IServiceInteractor) Preconditions.checkNotNull(profileProvider.provideServiceInteractor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter over IProfileProvider.provideSessionInteractor().
     */
    static class ru_rt_video_app_profile_api_di_IProfileProvider_provideSessionInteractor implements Provider {
        private final IProfileProvider profileProvider;

        ru_rt_video_app_profile_api_di_IProfileProvider_provideSessionInteractor(IProfileProvider profileProvider) {
            this.profileProvider = profileProvider;
        }

        @Override
        public final Object get() {
            return (ISessionInteractor) Preconditions.checkNotNull(profileProvider.provideSessionInteractor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter over IProfileProvider.provideLoginInteractor().
     */
    static class ru_rt_video_app_profile_api_di_IProfileProvider_provideLoginInteractor implements Provider {
        private final IProfileProvider profileProvider;

        ru_rt_video_app_profile_api_di_IProfileProvider_provideLoginInteractor(IProfileProvider profileProvider) {
            this.profileProvider = profileProvider;
        }

        @Override
        public final Object get() {
            return (ILoginInteractor) Preconditions.checkNotNull(profileProvider.provideLoginInteractor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter over IProfileProvider.provideMenuLoadInteractor().
     */
    static class ru_rt_video_app_profile_api_di_IProfileProvider_provideMenuLoadInteractor implements Provider {
        private final IProfileProvider profileProvider;

        ru_rt_video_app_profile_api_di_IProfileProvider_provideMenuLoadInteractor(IProfileProvider profileProvider) {
            this.profileProvider = profileProvider;
        }

        @Override
        public final Object get() {
            return (IMenuLoadInteractor) Preconditions.checkNotNull(profileProvider.provideMenuLoadInteractor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * First of the adapters over INetworkProvider. Each wraps one network-side object, and nothing
     * is created until get() is called.
     */
    static class ru_rt_video_app_di_INetworkProvider_provideApiBalancer implements Provider {
        private final INetworkProvider networkProvider;

        ru_rt_video_app_di_INetworkProvider_provideApiBalancer(INetworkProvider networkProvider) {
            this.networkProvider = networkProvider;
        }

        @Override
        public final Object get() {
            return (IApiBalancer) Preconditions.checkNotNull(networkProvider.provideApiBalancer(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter over INetworkProvider.provideLogApiManager().
     */
    static class ru_rt_video_app_di_INetworkProvider_provideLogApiManager implements Provider {
        private final INetworkProvider networkProvider;

        ru_rt_video_app_di_INetworkProvider_provideLogApiManager(INetworkProvider networkProvider) {
            this.networkProvider = networkProvider;
        }

        @Override
        public final Object get() {
            return (LogApiManager) Preconditions.checkNotNull(networkProvider.provideLogApiManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter over INetworkProvider.provideRemoteApi(), typed as the IRemoteApi interface.
     */
    static class ru_rt_video_app_di_INetworkProvider_provideRemoteApi implements Provider {
        private final INetworkProvider networkProvider;

        ru_rt_video_app_di_INetworkProvider_provideRemoteApi(INetworkProvider networkProvider) {
            this.networkProvider = networkProvider;
        }

        @Override
        public final Object get() {
            return (IRemoteApi) Preconditions.checkNotNull(networkProvider.provideRemoteApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter over INetworkProvider.provideDiscoverServicesApi(). It is a separate binding from
     * IRemoteApi, even though both come from the same dependency.
     */
    static class ru_rt_video_app_di_INetworkProvider_provideDiscoverServicesApi implements Provider {
        private final INetworkProvider networkProvider;

        ru_rt_video_app_di_INetworkProvider_provideDiscoverServicesApi(INetworkProvider networkProvider) {
            this.networkProvider = networkProvider;
        }

        @Override
        public final Object get() {
            return (DiscoverServicesApi) Preconditions.checkNotNull(networkProvider.provideDiscoverServicesApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter over INetworkProvider.provideClearOkHttpClient(). It hands out whichever
     * OkHttpClient that method returns, under the plain OkHttpClient type.
     */
    static class ru_rt_video_app_di_INetworkProvider_provideClearOkHttpClient implements Provider {
        private final INetworkProvider networkProvider;

        ru_rt_video_app_di_INetworkProvider_provideClearOkHttpClient(INetworkProvider networkProvider) {
            this.networkProvider = networkProvider;
        }

        @Override
        public final Object get() {
            return (OkHttpClient) Preconditions.checkNotNull(networkProvider.provideClearOkHttpClient(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter over IRemindersProvider.provideRemindersInteractor().
     */
    static class ru_rt_video_app_reminders_api_di_IRemindersProvider_provideRemindersInteractor implements Provider {
        private final IRemindersProvider remindersProvider;

        ru_rt_video_app_reminders_api_di_IRemindersProvider_provideRemindersInteractor(IRemindersProvider remindersProvider) {
            this.remindersProvider = remindersProvider;
        }

        @Override
        public final Object get() {
            return (IRemindersInteractor) Preconditions.checkNotNull(remindersProvider.provideRemindersInteractor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter over IRemindersProvider.provideRemindersAlarmManager().
     */
    static class ru_rt_video_app_reminders_api_di_IRemindersProvider_provideRemindersAlarmManager implements Provider {
        private final IRemindersProvider remindersProvider;

        ru_rt_video_app_reminders_api_di_IRemindersProvider_provideRemindersAlarmManager(IRemindersProvider remindersProvider) {
            this.remindersProvider = remindersProvider;
        }

        @Override
        public final Object get() {
            return (IRemindersAlarmManager) Preconditions.checkNotNull(remindersProvider.provideRemindersAlarmManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter over IRemindersProvider.provideNotificationTimeHelper().
     */
    static class ru_rt_video_app_reminders_api_di_IRemindersProvider_provideNotificationTimeHelper implements Provider {
        private final IRemindersProvider remindersProvider;

        ru_rt_video_app_reminders_api_di_IRemindersProvider_provideNotificationTimeHelper(IRemindersProvider remindersProvider) {
            this.remindersProvider = remindersProvider;
        }

        @Override
        public final Object get() {
            return (INotificationTimeHelper) Preconditions.checkNotNull(remindersProvider.provideNotificationTimeHelper(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter over IPinCodeProvider.providePinCodeHelper(), the only binding taken from that
     * dependency.
     */
    static class ru_rt_video_app_pincode_api_di_IPinCodeProvider_providePinCodeHelper implements Provider {
        private final IPinCodeProvider pinCodeProvider;

        ru_rt_video_app_pincode_api_di_IPinCodeProvider_providePinCodeHelper(IPinCodeProvider pinCodeProvider) {
            this.pinCodeProvider = pinCodeProvider;
        }

        @Override
        public final Object get() {
            return (IPinCodeHelper) Preconditions.checkNotNull(pinCodeProvider.providePinCodeHelper(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * First of the adapters over IDomainProvider. Each returns the dependency's object as is and
     * only checks it for null.
     */
    static class ru_rt_video_app_domain_api_di_IDomainProvider_provideTvInteractor implements Provider {
        private final IDomainProvider domainProvider;

        ru_rt_video_app_domain_api_di_IDomainProvider_provideTvInteractor(IDomainProvider domainProvider) {
            this.domainProvider = domainProvider;
        }

        @Override
        public final Object get() {
            return (ITvInteractor) Preconditions.checkNotNull(domainProvider.provideTvInteractor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter over IDomainProvider.provideMediaPositionInteractor().
     */
    static class ru_rt_video_app_domain_api_di_IDomainProvider_provideMediaPositionInteractor implements Provider {
        private final IDomainProvider domainProvider;

        ru_rt_video_app_domain_api_di_IDomainProvider_provideMediaPositionInteractor(IDomainProvider domainProvider) {
            this.domainProvider = domainProvider;
        }

        @Override
        public final Object get() {
            return (IMediaPositionInteractor) Preconditions.checkNotNull(domainProvider.provideMediaPositionInteractor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter over IDomainProvider.provideFavoritesInteractor().
     */
    static class ru_rt_video_app_domain_api_di_IDomainProvider_provideFavoritesInteractor implements Provider {
        private final IDomainProvider domainProvider;

        ru_rt_video_app_domain_api_di_IDomainProvider_provideFavoritesInteractor(IDomainProvider domainProvider) {
            this.domainProvider = domainProvider;
        }

        @Override
        public final Object get() {
            return (IFavoritesInteractor) Preconditions.checkNotNull(domainProvider.provideFavoritesInteractor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter over IDomainProvider.provideRatingService(). Unlike its neighbours, it is typed as
     * the RatingService class rather than an interface.
     */
    static class ru_rt_video_app_domain_api_di_IDomainProvider_provideRatingService implements Provider {
        private final IDomainProvider domainProvider;

        ru_rt_video_app_domain_api_di_IDomainProvider_provideRatingService(IDomainProvider domainProvider) {
            this.domainProvider = domainProvider;
        }

        @Override
        public final Object get() {
            return (RatingService) Preconditions.checkNotNull(domainProvider.provideRatingService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter over INavigatorProvider.provideRouter().
     */
    static class ru_rt_video_app_navigation_api_di_INavigatorProvider_provideRouter implements Provider {
        private final INavigatorProvider navigatorProvider;

        ru_rt_video_app_navigation_api_di_INavigatorProvider_provideRouter(INavigatorProvider navigatorProvider) {
            this.navigatorProvider = navigatorProvider;
        }

        @Override
        public final Object get() {
            return (IRouter) Preconditions.checkNotNull(navigatorProvider.provideRouter(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter over INavigatorProvider.provideAuthorizationManager().
     */
    static class ru_rt_video_app_navigation_api_di_INavigatorProvider_provideAuthorizationManager implements Provider {
        private final INavigatorProvider navigatorProvider;

        ru_rt_video_app_navigation_api_di_INavigatorProvider_provideAuthorizationManager(INavigatorProvider navigatorProvider) {
            this.navigatorProvider = navigatorProvider;
        }

        @Override
        public final Object get() {
            return (IAuthorizationManager) Preconditions.checkNotNull(navigatorProvider.provideAuthorizationManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter over IBillingFeatureProvider.provideBillingInteractor().
     */
    static class ru_rt_video_app_billing_api_di_IBillingFeatureProvider_provideBillingInteractor implements Provider {
        private final IBillingFeatureProvider billingFeatureProvider;

        ru_rt_video_app_billing_api_di_IBillingFeatureProvider_provideBillingInteractor(IBillingFeatureProvider billingFeatureProvider) {
            this.billingFeatureProvider = billingFeatureProvider;
        }

        @Override
        public final Object get() {
            return (IBillingInteractor) Preconditions.checkNotNull(billingFeatureProvider.provideBillingInteractor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter over IBillingFeatureProvider.provideBillingEventsManager().
     */
    static class ru_rt_video_app_billing_api_di_IBillingFeatureProvider_provideBillingEventsManager implements Provider {
        private final IBillingFeatureProvider billingFeatureProvider;

        ru_rt_video_app_billing_api_di_IBillingFeatureProvider_provideBillingEventsManager(IBillingFeatureProvider billingFeatureProvider) {
            this.billingFeatureProvider = billingFeatureProvider;
        }

        @Override
        public final Object get() {
            return (IBillingEventsManager) Preconditions.checkNotNull(billingFeatureProvider.provideBillingEventsManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter over IPushProvider.provideFirebaseCloudMessagingInteractor(). The push dependency is
     * reached only when this binding is requested.
     */
    static class ru_rt_video_app_push_api_di_IPushProvider_provideFirebaseCloudMessagingInteractor implements Provider {
        private final IPushProvider pushProvider;

        ru_rt_video_app_push_api_di_IPushProvider_provideFirebaseCloudMessagingInteractor(IPushProvider pushProvider) {
            this.pushProvider = pushProvider;
        }

        @Override
        public final Object get() {
            return (IFirebaseCloudMessagingInteractor) Preconditions.checkNotNull(pushProvider.provideFirebaseCloudMessagingInteractor(), "Cannot return null from a non-@Nullable component method");
        }
    }

}
