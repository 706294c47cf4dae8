/*
 * Builds the app's network stack as static factory functions: a Gson with snake_case field names
 * and "type"-keyed subclass selection, OkHttp clients with 60-second connect and read timeouts and
 * different interceptor chains, Retrofit instances, the API proxies made from them, and the
 * interceptors, balancer and loaders around them. The functions never call one another; each takes
 * the products of others as parameters, so whoever calls them decides the wiring. Every function
 * builds a new object per call, so sharing one instance is up to the caller. The Lazy balancer
 * parameter of createApiCallAdapterFactory lets that factory be built before a balancer whose
 * IRemoteApi may depend on it.
 */
package ru.rt.video.app.di

import android.content.Context
import android.net.ConnectivityManager

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.Lazy

import java.util.Date
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import ru.rt.video.app.IpApiInteractor
import ru.rt.video.app.SystemInfoLoader
import ru.rt.video.app.api.DiscoverServicesApi
import ru.rt.video.app.api.IIpApi
import ru.rt.video.app.api.IRemoteApi
import ru.rt.video.app.api.gson.BooleanSerializer
import ru.rt.video.app.api.gson.DateDeserializer
import ru.rt.video.app.api.gson.RuntimeTypeAdapterFactory
import ru.rt.video.app.api.interceptor.ApiBalancer
import ru.rt.video.app.api.interceptor.ApiCallAdapterFactory
import ru.rt.video.app.api.interceptor.ApiUrlInterceptor
import ru.rt.video.app.api.interceptor.CountryNotSupportedInterceptor
import ru.rt.video.app.api.interceptor.IApiBalancer
import ru.rt.video.app.api.interceptor.SessionIdInterceptor
import ru.rt.video.app.api.store.ApiResponseConverterFactory
import ru.rt.video.app.log.ApiLoggerInterceptor
import ru.rt.video.app.log.LoggerInterceptor
import ru.rt.video.app.network.R
import ru.rt.video.app.networkdata.data.mediaview.MediaBlock
import ru.rt.video.app.networkdata.data.mediaview.MediaBlockBannerItem
import ru.rt.video.app.networkdata.data.mediaview.MediaBlockBaseItem
import ru.rt.video.app.networkdata.data.mediaview.MediaBlockChannelItem
import ru.rt.video.app.networkdata.data.mediaview.MediaBlockDefaultItem
import ru.rt.video.app.networkdata.data.mediaview.MediaBlockEpgItem
import ru.rt.video.app.networkdata.data.mediaview.MediaBlockMediaItem
import ru.rt.video.app.networkdata.data.mediaview.MediaBlockServiceItem
import ru.rt.video.app.networkdata.data.mediaview.ShelfMatrosovBlock
import ru.rt.video.app.networkdata.data.mediaview.ShelfMediaBlock
import ru.rt.video.app.networkdata.data.mediaview.TabsMediaBlock
import ru.rt.video.app.networkdata.data.mediaview.Target
import ru.rt.video.app.networkdata.data.mediaview.TargetChannelTheme
import ru.rt.video.app.networkdata.data.mediaview.TargetCollection
import ru.rt.video.app.networkdata.data.mediaview.TargetDefault
import ru.rt.video.app.networkdata.data.mediaview.TargetExternal
import ru.rt.video.app.networkdata.data.mediaview.TargetMediaItem
import ru.rt.video.app.networkdata.data.mediaview.TargetMediaItems
import ru.rt.video.app.networkdata.data.mediaview.TargetMediaView
import ru.rt.video.app.networkdata.data.mediaview.TargetScreen
import ru.rt.video.app.networkdata.data.mediaview.TargetService
import ru.rt.video.app.networkdata.data.mediaview.TargetServices
import ru.rt.video.app.networkdata.data.mediaview.TargetTv
import ru.rt.video.app.networkdata.data.mediaview.TargetTvPlayer
import ru.rt.video.app.prefs.INetworkPrefs
import ru.rt.video.app.utils.CacheManager
import ru.rt.video.app.utils.ConnectionUtils
import ru.rt.video.app.utils.IConfigProvider
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.MemoryManager
import ru.rt.video.app.utils.MemoryPolicyHelper
import ru.rt.video.app.utils.createHttpLoggingInterceptor
import ru.rt.video.app.utils.log.LogApiManager

/**
 * Holds no state; all members live in the companion, so they are called without an instance.
 */
class ApiModule {

    companion object {

        /**
         * Field names map from camelCase to snake_case, so a field named posterUrl reads the JSON
         * key poster_url. Each of the three RuntimeTypeAdapterFactory registrations reads the JSON
         * "type" field to pick a subclass. For MediaBlock, "tabs" gives TabsMediaBlock and
         * "simple_matrosov_block" gives ShelfMatrosovBlock, with ShelfMediaBlock registered as the
         * default subtype. MediaBlockBaseItem and Target follow the same pattern with their own
         * type strings, and MediaBlockDefaultItem and TargetDefault are their defaults. Dates go
         * through DateDeserializer.
         */
        @JvmStatic
        fun createGson(): Gson {
            val gsonBuilder = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .registerTypeAdapterFactory(
                    RuntimeTypeAdapterFactory.of(MediaBlock::class.java, "type").registerSubtype(TabsMediaBlock::class.java, "tabs")
                        .registerSubtype(ShelfMatrosovBlock::class.java, "simple_matrosov_block").registerDefaultSubtype(
                            ShelfMediaBlock::class.java
                        )
                )
                .registerTypeAdapter(Date::class.java, DateDeserializer())
                // Nullable booleans (Boolean?) travel as 1 and 0.
                .registerTypeAdapter(Boolean::class.javaObjectType, BooleanSerializer())
                .registerTypeAdapterFactory(
                    RuntimeTypeAdapterFactory.of(MediaBlockBaseItem::class.java, "type")
                        .registerSubtype(MediaBlockMediaItem::class.java, "media_item").registerSubtype(
                            MediaBlockBannerItem::class.java, "banner"
                        ).registerSubtype(MediaBlockServiceItem::class.java, "service").registerSubtype(
                            MediaBlockChannelItem::class.java, "channel"
                        ).registerSubtype(MediaBlockEpgItem::class.java, "epg").registerDefaultSubtype(
                            MediaBlockDefaultItem::class.java
                        )
                )
                .registerTypeAdapterFactory(
                    RuntimeTypeAdapterFactory.of(Target::class.java, "type").registerSubtype(
                        TargetMediaView::class.java, "media_view"
                    ).registerSubtype(TargetMediaItem::class.java, "media_item").registerSubtype(
                        TargetMediaItems::class.java, "media_items"
                    ).registerSubtype(TargetCollection::class.java, "collection").registerSubtype(
                        TargetService::class.java,
                        "service"
                    ).registerSubtype(TargetServices::class.java, "services").registerSubtype(
                        TargetScreen::class.java, "screen"
                    ).registerSubtype(TargetTv::class.java, "tv").registerSubtype(TargetTvPlayer::class.java, "tv_player")
                        .registerSubtype(TargetChannelTheme::class.java, "channels").registerSubtype(
                            TargetExternal::class.java, "external"
                        ).registerDefaultSubtype(TargetDefault::class.java)
                )

            // Returns a fresh Gson on every call; the builder is not kept.
            return gsonBuilder.create()
        }

        /**
         * OkHttp runs application interceptors in the order they are added on the way out and in
         * reverse on the way back. Here the session id, country and URL interceptors therefore act
         * before the HTTP logging interceptor sees the request. The API logger, when added, is
         * last in the chain.
         */
        @JvmStatic
        fun createApiOkHttpClient(
            apiLoggerInterceptor: LoggerInterceptor,
            sessionIdInterceptor: SessionIdInterceptor,
            countryNotSupportedInterceptor: CountryNotSupportedInterceptor,
            corePreferences: INetworkPrefs,
            apiUrlInterceptor: ApiUrlInterceptor,
            configProvider: IConfigProvider
        ): OkHttpClient {
            // Only the connect and read timeouts are raised to 60 seconds; the write and call
            // timeouts keep OkHttp's defaults.
            val okHttpClient = OkHttpClient().newBuilder().connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS).addInterceptor(sessionIdInterceptor)
                .addInterceptor(countryNotSupportedInterceptor).addInterceptor(apiUrlInterceptor)
                .addInterceptor(createHttpLoggingInterceptor(corePreferences.isSpyEnabled(), configProvider))
            // Debug mode and the API logging preference are read once here, so toggling
            // isApiLoggingEnabled later does not change a client that is already built.
            if (configProvider.isDebug || corePreferences.isApiLoggingEnabled) {
                okHttpClient.addInterceptor(apiLoggerInterceptor)
            }
            return okHttpClient.build()
        }

        /**
         * Carries no session, country or URL interceptors. It has only HTTP logging forced to BODY
         * level, plus the API logger under the same condition as createApiOkHttpClient.
         */
        @JvmStatic
        fun createLoggingOkHttpClient(
            apiLoggerInterceptor: LoggerInterceptor,
            corePreferences: INetworkPrefs,
            configProvider: IConfigProvider
        ): OkHttpClient {
            val okHttpClient = OkHttpClient().newBuilder().connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS).addInterceptor(
                    createHttpLoggingInterceptor(
                        corePreferences.isSpyEnabled(),
                        HttpLoggingInterceptor.Level.BODY,
                        configProvider
                    )
                )
            if (configProvider.isDebug || corePreferences.isApiLoggingEnabled) {
                okHttpClient.addInterceptor(apiLoggerInterceptor)
            }
            return okHttpClient.build()
        }

        /**
         * Here the HTTP logging interceptor is added before sessionIdInterceptor, the reverse of
         * createApiOkHttpClient, so it logs the request before the session interceptor has acted
         * on it. No API logger is ever added.
         */
        @JvmStatic
        fun createSessionOkHttpClient(
            corePreferences: INetworkPrefs,
            sessionIdInterceptor: SessionIdInterceptor,
            configProvider: IConfigProvider
        ): OkHttpClient = OkHttpClient().newBuilder().connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(
                createHttpLoggingInterceptor(
                    corePreferences.isSpyEnabled(),
                    HttpLoggingInterceptor.Level.BODY,
                    configProvider
                )
            ).addInterceptor(sessionIdInterceptor).build()

        /**
         * The base URL comes from IRemoteApi.buildApiUrl applied to a loopback address and is
         * fixed when the Retrofit is built. Retrofit's baseUrl throws IllegalArgumentException if
         * the resulting URL's path does not end in a slash. Responses are converted through
         * ApiResponseConverterFactory over the given Gson, and calls are adapted by
         * ApiCallAdapterFactory rather than the plain RxJava2 adapter.
         */
        @JvmStatic
        fun createApiRetrofit(
            corePreferences: INetworkPrefs,
            gson: Gson,
            okHttpClient: OkHttpClient,
            apiCallAdapterFactory: ApiCallAdapterFactory
        ): Retrofit = Retrofit.Builder().baseUrl(IRemoteApi.buildApiUrl("https://127.0.0.1/"))
            .addConverterFactory(ApiResponseConverterFactory(gson)).addCallAdapterFactory(apiCallAdapterFactory)
            .client(okHttpClient).build()

        /**
         * The server name is resolved from corePreferences.serverUrl once, at creation, so a later
         * change to serverUrl needs a new Retrofit. A default Gson() is used here, so the
         * snake_case naming and the "type" subclass adapters from createGson do not apply to
         * discovery responses.
         */
        @JvmStatic
        fun createDiscoverServicesRetrofit(
            corePreferences: INetworkPrefs,
            resourceResolver: IResourceResolver,
            okHttpClient: OkHttpClient
        ): Retrofit = Retrofit.Builder().baseUrl(
            DiscoverServicesApi.resolveServerName(
                corePreferences.serverUrl,
                resourceResolver
            )
        ).addConverterFactory(ApiResponseConverterFactory(Gson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).client(okHttpClient).build()

        @JvmStatic
        fun createIpApiInteractor(ipApi: IIpApi, memoryPolicyHelper: MemoryPolicyHelper): IpApiInteractor =
            IpApiInteractor(ipApi, memoryPolicyHelper)

        @JvmStatic
        fun createSystemInfoLoader(
            api: IRemoteApi,
            connectivityManager: ConnectivityManager,
            cacheManager: CacheManager,
            memoryPolicyHelper: MemoryPolicyHelper,
            networkPrefs: INetworkPrefs
        ): SystemInfoLoader = SystemInfoLoader(api, connectivityManager, cacheManager, memoryPolicyHelper, networkPrefs)

        /**
         * Uses the standard GsonConverterFactory instead of ApiResponseConverterFactory, with the base
         * URL of the ipApiServerName setting.
         */
        @JvmStatic
        fun createIpApi(gson: Gson, okHttpClient: OkHttpClient, resourceResolver: IResourceResolver): IIpApi = Retrofit.Builder()
            .baseUrl(resourceResolver.getStringById(R.string.ipApiServerName))
            .addConverterFactory(GsonConverterFactory.create(gson)).addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(okHttpClient).build().create(IIpApi::class.java)

        /**
         * Retrofit.create returns a new dynamic proxy whose base URL, converter and call adapter
         * are those of the Retrofit passed in. Given the Retrofit from createApiRetrofit, for
         * example, its calls go through ApiCallAdapterFactory.
         */
        @JvmStatic
        fun createRemoteApi(retrofit: Retrofit): IRemoteApi = retrofit.create(IRemoteApi::class.java)

        /**
         * dagger.Lazy defers building the balancer until its get() is called. This lets this
         * factory exist first even though createApiBalancer needs an IRemoteApi that may itself
         * come from a Retrofit using this factory.
         */
        @JvmStatic
        fun createApiCallAdapterFactory(
            context: Context,
            gson: Gson,
            apiBalancer: Lazy<IApiBalancer>
        ): ApiCallAdapterFactory =
            ApiCallAdapterFactory(context, gson, apiBalancer)

        /**
         * The liteConfigServerName string is resolved once, when the interceptor is made, and
         * handed over together with UrlType.API.
         */
        @JvmStatic
        fun createApiUrlInterceptor(corePreferences: INetworkPrefs, resourceResolver: IResourceResolver): ApiUrlInterceptor =
            ApiUrlInterceptor(corePreferences, ApiUrlInterceptor.UrlType.API, resourceResolver.getStringById(R.string.liteConfigServerName))

        @JvmStatic
        fun createApiBalancer(
            connectionUtils: ConnectionUtils,
            corePreferences: INetworkPrefs,
            sessionIdInterceptor: SessionIdInterceptor,
            discoverServicesApi: DiscoverServicesApi,
            remoteApi: IRemoteApi
        ): IApiBalancer =
            ApiBalancer(connectionUtils, corePreferences, sessionIdInterceptor, discoverServicesApi, remoteApi)

        @JvmStatic
        fun createSessionIdInterceptor(
            preferences: INetworkPrefs,
            cacheManager: CacheManager,
            gson: Gson
        ): SessionIdInterceptor = SessionIdInterceptor(preferences, cacheManager, gson)

        /**
         * Returns ApiLoggerInterceptor under the LoggerInterceptor type, which both
         * createApiOkHttpClient and createLoggingOkHttpClient accept.
         */
        @JvmStatic
        fun createLoggerInterceptor(preferences: INetworkPrefs, logApiManager: LogApiManager): LoggerInterceptor =
            ApiLoggerInterceptor(preferences, logApiManager)

        /**
         * The bitmap pool size is read once and passed to the LogApiManager constructor.
         */
        @JvmStatic
        fun createLogApiManager(memoryManager: MemoryManager): LogApiManager = LogApiManager(memoryManager.getBitmapPoolSize())

        /**
         * Same pattern as createRemoteApi; pass the Retrofit from createDiscoverServicesRetrofit
         * to get the discovery server's base URL and the default Gson.
         */
        @JvmStatic
        fun createDiscoverServicesApi(retrofit: Retrofit): DiscoverServicesApi = retrofit.create(DiscoverServicesApi::class.java)

        @JvmStatic
        fun createCountryNotSupportedInterceptor(preferences: INetworkPrefs): CountryNotSupportedInterceptor =
            CountryNotSupportedInterceptor(preferences)

    }

}
