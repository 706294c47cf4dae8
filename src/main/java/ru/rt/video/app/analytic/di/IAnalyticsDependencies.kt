/*
 * Declares what the analytics component needs from outside: system services, preferences,
 * schedulers, config and utilities. Dagger uses these getters as providers for the modules'
 * parameters.
 */
package ru.rt.video.app.analytic.di

import android.content.Context
import android.net.ConnectivityManager
import com.google.gson.Gson
import ru.rt.video.app.IpApiInteractor
import ru.rt.video.app.SystemInfoLoader
import ru.rt.video.app.analytic.prefs.IAnalyticPrefs
import ru.rt.video.app.prefs.INetworkPrefs
import ru.rt.video.app.utils.IAppSignatureInspector
import ru.rt.video.app.utils.IConfigProvider
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.MemoryManager
import ru.rt.video.app.utils.rx.RxSchedulersAbs

interface IAnalyticsDependencies {
    fun getIpApiInteractor(): IpApiInteractor
    fun getSystemInfoLoader(): SystemInfoLoader
    fun getAnalyticPrefs(): IAnalyticPrefs
    fun getConnectivityManager(): ConnectivityManager
    fun getConfigProvider(): IConfigProvider
    fun getContext(): Context
    fun getRxSchedulers(): RxSchedulersAbs
    /**
     * Used by createSpyApi for the Retrofit converter.
     */
    fun getGson(): Gson
    fun getMemoryManager(): MemoryManager
    fun getResourceResolver(): IResourceResolver
    /**
     * Used by provideApiUrlInterceptor.
     */
    fun getNetworkPrefs(): INetworkPrefs
    fun getAppSignatureInspector(): IAppSignatureInspector
}
