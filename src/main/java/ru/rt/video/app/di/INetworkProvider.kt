/*
 * Lists the network objects offered to the rest of the app, each of a type that one of ApiModule's
 * factory functions returns. They are Gson, OkHttpClient and Retrofit, the remote and discovery
 * API proxies, the interceptors, the call adapter factory, the balancer, the log manager, and the
 * system info and IP loaders.
 */
package ru.rt.video.app.di

import com.google.gson.Gson

import okhttp3.OkHttpClient

import retrofit2.Retrofit

import ru.rt.video.app.IpApiInteractor
import ru.rt.video.app.SystemInfoLoader
import ru.rt.video.app.api.DiscoverServicesApi
import ru.rt.video.app.api.IRemoteApi
import ru.rt.video.app.api.interceptor.ApiCallAdapterFactory
import ru.rt.video.app.api.interceptor.CountryNotSupportedInterceptor
import ru.rt.video.app.api.interceptor.IApiBalancer
import ru.rt.video.app.api.interceptor.SessionIdInterceptor
import ru.rt.video.app.utils.log.LogApiManager

interface INetworkProvider {
    fun getGson(): Gson
    fun getRemoteApi(): IRemoteApi
    fun getDiscoverServicesApi(): DiscoverServicesApi
    fun getLogApiManager(): LogApiManager
    /**
     * There is only one client getter here, while ApiModule can build three differently configured
     * clients.
     */
    fun getOkHttpClient(): OkHttpClient
    fun getSessionIdInterceptor(): SessionIdInterceptor
    fun getCountryNotSupportedInterceptor(): CountryNotSupportedInterceptor
    fun getSystemInfoLoader(): SystemInfoLoader
    fun getIpApiInteractor(): IpApiInteractor
    fun getApiCallAdapterFactory(): ApiCallAdapterFactory
    fun getRetrofit(): Retrofit
    fun getApiBalancer(): IApiBalancer
}
