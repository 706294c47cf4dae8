/*
 * Builds the profile module's interactors from their dependencies and exposes three of them as
 * event sources. Each factory is a @JvmStatic function that constructs one concrete class and
 * returns it under its interface type. Some interactors take others. Login takes session, menu and
 * profile. Session takes menu and service. Service takes menu. So menu must be built first, then
 * service and session, and profile before login.
 */
package ru.rt.video.app.profile.di

import android.content.Context
import ru.rt.video.app.SystemInfoLoader
import ru.rt.video.app.analytic.AnalyticManager
import ru.rt.video.app.analytic.AppsFlyerAnalyticManager
import ru.rt.video.app.api.IRemoteApi
import ru.rt.video.app.api.interceptor.IApiBalancer
import ru.rt.video.app.billing.api.IBillingInteractor
import ru.rt.video.app.billing.api.ISkuPriceInteractor
import ru.rt.video.app.profile.api.interactors.IAgeLimitsInteractor
import ru.rt.video.app.profile.api.interactors.IMenuLoadInteractor
import ru.rt.video.app.profile.api.interactors.IProfileInteractor
import ru.rt.video.app.profile.api.interactors.auth.ILoginInteractor
import ru.rt.video.app.profile.api.interactors.auth.ISessionInteractor
import ru.rt.video.app.profile.api.interactors.service.IServiceInteractor
import ru.rt.video.app.profile.api.interactors.settings.IProfileSettingsInteractor
import ru.rt.video.app.profile.api.preferences.IProfilePrefs
import ru.rt.video.app.profile.interactors.AgeLimitsInteractor
import ru.rt.video.app.profile.interactors.MenuLoadInteractor
import ru.rt.video.app.profile.interactors.ProfileInteractor
import ru.rt.video.app.profile.interactors.ProfileSettingsInteractor
import ru.rt.video.app.profile.interactors.ServiceInteractor
import ru.rt.video.app.profile.interactors.auth.LoginInteractor
import ru.rt.video.app.profile.interactors.auth.SessionInteractor
import ru.rt.video.app.push.api.events.IProfileEvents
import ru.rt.video.app.push.api.events.IProfileSettingsEvents
import ru.rt.video.app.push.api.events.ISessionEvents
import ru.rt.video.app.reminders.api.IRemindersInteractor
import ru.rt.video.app.utils.CacheManager
import ru.rt.video.app.utils.MemoryPolicyHelper

object ProfileModule {

    @JvmStatic
    fun createAgeLimitsInteractor(
        api: IRemoteApi,
        memoryPolicyHelper: MemoryPolicyHelper,
        cacheManager: CacheManager
    ): IAgeLimitsInteractor = AgeLimitsInteractor(
        api,
        memoryPolicyHelper,
        cacheManager
    )

    /**
     * The menu interactor takes none of the other interactors here, so it can be built first.
     */
    @JvmStatic
    fun createMenuLoadInteractor(
        remoteApi: IRemoteApi,
        preference: IProfilePrefs,
        systemInfoLoader: SystemInfoLoader,
        memoryPolicyHelper: MemoryPolicyHelper,
        cacheManager: CacheManager
    ): IMenuLoadInteractor = MenuLoadInteractor(
        remoteApi,
        preference,
        systemInfoLoader,
        memoryPolicyHelper,
        cacheManager
    )

    /**
     * The profile interactor takes no interactor from this module, only the price and reminders
     * interactors from outside.
     */
    @JvmStatic
    fun createProfileInteractor(
        api: IRemoteApi,
        cacheManager: CacheManager,
        preferences: IProfilePrefs,
        skuPriceInteractor: ISkuPriceInteractor,
        remindersInteractor: IRemindersInteractor
    ): IProfileInteractor = ProfileInteractor(
        api,
        cacheManager,
        preferences,
        skuPriceInteractor,
        remindersInteractor
    )

    /**
     * Passes all ten parameters to LoginInteractor in the same order. It needs the session, menu
     * and profile interactors to be built already.
     */
    @JvmStatic
    fun createLoginInteractor(
        api: IRemoteApi,
        preference: IProfilePrefs,
        sessionInteractor: ISessionInteractor,
        menuLoadInteractor: IMenuLoadInteractor,
        skuPriceInteractor: ISkuPriceInteractor,
        billingInteractor: IBillingInteractor,
        remindersInteractor: IRemindersInteractor,
        profileInteractor: IProfileInteractor,
        appsFlyerAnalytics: AppsFlyerAnalyticManager,
        analyticManager: AnalyticManager
    ): ILoginInteractor = LoginInteractor(
        api,
        preference,
        sessionInteractor,
        menuLoadInteractor,
        skuPriceInteractor,
        billingInteractor,
        remindersInteractor,
        profileInteractor,
        appsFlyerAnalytics,
        analyticManager
    )

    /**
     * Parameter order differs from the SessionInteractor constructor. apiBalancer is last here but
     * passed second, and preference moves to eighth. The two orders must be kept in step when
     * either changes.
     */
    @JvmStatic
    fun createSessionInteractor(
        remoteApi: IRemoteApi,
        context: Context,
        preference: IProfilePrefs,
        menuLoadInteractor: IMenuLoadInteractor,
        skuPriceInteractor: ISkuPriceInteractor,
        serviceInteractor: IServiceInteractor,
        cacheManager: CacheManager,
        remindersInteractor: IRemindersInteractor,
        apiBalancer: IApiBalancer
    ): ISessionInteractor = SessionInteractor(
        remoteApi,
        apiBalancer,
        context,
        menuLoadInteractor,
        skuPriceInteractor,
        serviceInteractor,
        cacheManager,
        preference,
        remindersInteractor
    )

    /**
     * Takes the menu interactor, named menuInteractor here, so createMenuLoadInteractor has to run
     * first.
     */
    @JvmStatic
    fun createServiceInteractor(
        api: IRemoteApi,
        memoryPolicyHelper: MemoryPolicyHelper,
        menuInteractor: IMenuLoadInteractor,
        cacheManager: CacheManager
    ): IServiceInteractor = ServiceInteractor(
        api,
        memoryPolicyHelper,
        menuInteractor,
        cacheManager
    )

    @JvmStatic
    fun createProfileSettingsInteractor(
        api: IRemoteApi,
        cacheManager: CacheManager,
        preferences: IProfilePrefs
    ): IProfileSettingsInteractor = ProfileSettingsInteractor(
        api,
        cacheManager,
        preferences
    )

    /**
     * Casts to the concrete ProfileInteractor because IProfileInteractor does not extend
     * IProfileEvents. The argument must be a ProfileInteractor, or the cast throws
     * ClassCastException.
     */
    @JvmStatic
    fun toProfileEvents(profileInteractor: IProfileInteractor): IProfileEvents = profileInteractor as ProfileInteractor

    /**
     * No cast is needed: IProfileSettingsInteractor extends IProfileSettingsEvents, so the same
     * object is returned as the event source.
     */
    @JvmStatic
    fun toProfileSettingsEvents(profileSettingsInteractor: IProfileSettingsInteractor): IProfileSettingsEvents = profileSettingsInteractor

    /**
     * Returns the session interactor itself, which meets ISessionEvents through its interface.
     */
    @JvmStatic
    fun toSessionEvents(sessionInteractor: ISessionInteractor): ISessionEvents = sessionInteractor
}
