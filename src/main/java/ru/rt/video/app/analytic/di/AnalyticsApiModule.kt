/*
 * Dagger bindings that build the network stack for spy analytics: an OkHttpClient with timeouts
 * and interceptors, and a Retrofit ISpyApi that uses that client. The client needs the
 * ApiUrlInterceptor and LoggerInterceptor provided here, so all four bindings form one graph. Each
 * binding is a singleton, so every setting is read once, when it is first built.
 */
package ru.rt.video.app.analytic.di

import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import ru.rt.video.app.analytic.api.ISpyApi
import ru.rt.video.app.analytic.log.LogSpyManager
import ru.rt.video.app.analytic.log.SpyLoggerInterceptor
import ru.rt.video.app.analytic.prefs.IAnalyticPrefs
import ru.rt.video.app.api.interceptor.ApiUrlInterceptor
import ru.rt.video.app.api.store.ApiResponseConverterFactory
import ru.rt.video.app.log.LoggerInterceptor
import ru.rt.video.app.network.R
import ru.rt.video.app.prefs.INetworkPrefs
import ru.rt.video.app.utils.IConfigProvider
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.createHttpLoggingInterceptor

@Module
object AnalyticsApiModule {

    @JvmStatic

    @Provides
    @Singleton
    fun provideOkHttpClient(
        corePreferences: IAnalyticPrefs,
        spyLoggerInterceptor: LoggerInterceptor,
        configProvider: IConfigProvider,
        apiUrlInterceptor: ApiUrlInterceptor
    ): OkHttpClient {
        // Connect and read timeouts are both 30 seconds. OkHttp runs application interceptors in
        // the order they are added: apiUrlInterceptor, then HTTP logging, then the optional spy
        // logger.
        val builder = OkHttpClient()
            .newBuilder()
            .connectTimeout(30.toLong(), TimeUnit.SECONDS)
            .readTimeout(30.toLong(), TimeUnit.SECONDS)
            .addInterceptor(apiUrlInterceptor)
            .addInterceptor(
                createHttpLoggingInterceptor(
                    corePreferences.isSpyEnabled(),
                    configProvider
                )
            )

        // Checked once, since the client is a singleton: turning spy logging on later does not add
        // the interceptor to this client.
        if (configProvider.isDebug || corePreferences.isSpyLoggingEnabled) {
            builder.addInterceptor(spyLoggerInterceptor)
        }
        return builder.build()
    }

    @JvmStatic

    @Provides
    @Singleton
    fun createSpyApi(gson: Gson, okHttpClient: OkHttpClient): ISpyApi {
        // Retrofit requires a base URL; requests still pass through the client's
        // apiUrlInterceptor.
        return Retrofit.Builder()
            .baseUrl("https://127.0.0.1/")
            .addConverterFactory(ApiResponseConverterFactory(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(okHttpClient)
            .build()
            .create(ISpyApi::class.java)
    }

    @JvmStatic

    @Provides
    @Singleton
    fun provideApiUrlInterceptor(corePreferences: INetworkPrefs, resourceResolver: IResourceResolver): ApiUrlInterceptor {
        // The server name string resource is resolved once, when the interceptor is built.
        return ApiUrlInterceptor(corePreferences, ApiUrlInterceptor.UrlType.SPY, resourceResolver.getStringById(R.string.liteConfigServerName))
    }

    @JvmStatic
    @Provides
    @Singleton
    fun provideLoggerInterceptor(
        preferences: IAnalyticPrefs,
        logSpyManager: LogSpyManager
    ): LoggerInterceptor {
        // This SpyLoggerInterceptor is the LoggerInterceptor that provideOkHttpClient receives.
        return SpyLoggerInterceptor(preferences, logSpyManager)
    }

}
