/*
 * Builds, in the shape of Dagger generated code, an object that hands reminder code its
 * dependencies without creating any of them. The Builder collects five upstream providers, and
 * build() checks that all of them are set before passing them to the private constructor. Every
 * property getter then forwards to one provider on each read and rejects a null result with
 * NullPointerException. Nothing is cached here, so each read returns whatever the provider returns
 * at that moment.
 */
package com.tordaria.zabava.dagger.v2.aggregators.reminders

import android.app.AlarmManager
import android.content.Context
import com.tordaria.zabava.dagger.v2.application.IAndroidComponent
import com.tordaria.zabava.dagger.v2.application.IUtilitiesProvider
import dagger.internal.Preconditions
import ru.rt.video.app.api.IRemoteApi
import ru.rt.video.app.api.interceptor.SessionIdInterceptor
import ru.rt.video.app.di.INetworkProvider
import ru.rt.video.app.prefs.INetworkPrefs
import ru.rt.video.app.push.api.IPushNotificationManager
import ru.rt.video.app.reminders.api.preference.IReminderPrefs
import ru.rt.video.app.utils.CacheManager
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.MemoryPolicyHelper
import ru.rt.video.app.utils.di.IUtilsProvider

/**
 * Each field is one upstream provider, and the getters below decide which provider answers which
 * property; for example, reminderPrefs comes from utilitiesProvider and remoteApi comes from
 * networkProvider.
 */
class DaggerRemindersDependenciesAggregator private constructor(
    private val utilitiesProvider: IUtilitiesProvider,
    private val remindersProviderProxy: RemindersProviderProxy,
    private val networkProvider: INetworkProvider,
    private val utilsProvider: IUtilsProvider,
    private val androidComponent: IAndroidComponent
) : RemindersDependenciesAggregator {

    companion object {
        fun builder(): Builder {
            return Builder()
        }
    }

    /**
     * The setters may be called in any order and return the same Builder for chaining. Calling a
     * setter twice keeps the last value.
     */
    class Builder {
        private var utilitiesProvider: IUtilitiesProvider? = null
        private var remindersProviderProxy: RemindersProviderProxy? = null
        private var networkProvider: INetworkProvider? = null
        private var utilsProvider: IUtilsProvider? = null
        private var androidComponent: IAndroidComponent? = null

        fun setRemindersProviderProxy(remindersProviderProxy: RemindersProviderProxy) = apply {
            this.remindersProviderProxy = remindersProviderProxy
        }

        fun setAndroidComponent(androidComponent: IAndroidComponent) = apply {
            this.androidComponent = androidComponent
        }

        fun setUtilitiesProvider(utilitiesProvider: IUtilitiesProvider) = apply {
            this.utilitiesProvider = utilitiesProvider
        }

        fun setNetworkProvider(networkProvider: INetworkProvider) = apply {
            this.networkProvider = networkProvider
        }

        fun setUtilsProvider(utilsProvider: IUtilsProvider) = apply {
            this.utilsProvider = utilsProvider
        }

        /**
         * Throws IllegalStateException naming the missing type if any of the five setters was
         * never called. A Builder with only four values set therefore fails here and not later in
         * a getter.
         */
        fun build(): RemindersDependenciesAggregator {
            Preconditions.checkBuilderRequirement(utilitiesProvider, IUtilitiesProvider::class.java)
            Preconditions.checkBuilderRequirement(remindersProviderProxy, RemindersProviderProxy::class.java)
            Preconditions.checkBuilderRequirement(networkProvider, INetworkProvider::class.java)
            Preconditions.checkBuilderRequirement(utilsProvider, IUtilsProvider::class.java)
            Preconditions.checkBuilderRequirement(androidComponent, IAndroidComponent::class.java)
            // The !! operators cannot fail here, because the checks above have already thrown for
            // any null field.
            return DaggerRemindersDependenciesAggregator(
                utilitiesProvider = utilitiesProvider!!,
                remindersProviderProxy = remindersProviderProxy!!,
                networkProvider = networkProvider!!,
                utilsProvider = utilsProvider!!,
                androidComponent = androidComponent!!
            )
        }
    }

    /**
     * Each getter calls its provider on every read. If the provider returns null, checkNotNull
     * throws NullPointerException with the given message.
     */
    override val resourceResolver: IResourceResolver
        get() = Preconditions.checkNotNull(utilitiesProvider.resourceResolver, "Cannot return null from a non-@Nullable component method")

    /**
     * remoteApi and sessionIdInterceptor come from networkProvider methods, not properties, so
     * each read makes a fresh call to those methods.
     */
    override val remoteApi: IRemoteApi
        get() = Preconditions.checkNotNull(networkProvider.getRemoteApi(), "Cannot return null from a non-@Nullable component method")
    
    override val reminderPrefs: IReminderPrefs
        get() = Preconditions.checkNotNull(utilitiesProvider.reminderPrefs, "Cannot return null from a non-@Nullable component method")

    override val networkPrefs: INetworkPrefs
        get() = Preconditions.checkNotNull(utilitiesProvider.networkPrefs, "Cannot return null from a non-@Nullable component method")

    /**
     * remindersProviderProxy.pushProvider must be assigned before the first read. Otherwise the !!
     * throws NullPointerException before the null check runs.
     */
    override val pushNotificationManager: IPushNotificationManager
        get() = Preconditions.checkNotNull(remindersProviderProxy.pushProvider!!.getPushNotificationManager(), "Cannot return null from a non-@Nullable component method")

    /**
     * memoryPolicyHelper and cacheManager are the only two values taken from utilsProvider.
     */
    override val memoryPolicyHelper: MemoryPolicyHelper
        get() = Preconditions.checkNotNull(utilsProvider.memoryPolicyHelper, "Cannot return null from a non-@Nullable component method")
    
    override val cacheManager: CacheManager
        get() = Preconditions.checkNotNull(utilsProvider.cacheManager, "Cannot return null from a non-@Nullable component method")

    override val alarmManager: AlarmManager
        get() = Preconditions.checkNotNull(utilitiesProvider.alarmManager, "Cannot return null from a non-@Nullable component method")

    override val sessionIdInterceptor: SessionIdInterceptor
        get() = Preconditions.checkNotNull(networkProvider.getSessionIdInterceptor(), "Cannot return null from a non-@Nullable component method")
    
    /**
     * context comes straight from androidComponent, and this is the only use of that provider
     * here.
     */
    override val context: Context
        get() = Preconditions.checkNotNull(androidComponent.context, "Cannot return null from a non-@Nullable component method")
}
