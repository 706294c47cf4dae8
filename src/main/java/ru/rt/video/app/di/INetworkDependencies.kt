/*
 * Declares what the network layer needs from outside: preferences, connection, memory and cache
 * utilities, config, the Android Context and ConnectivityManager, resource lookup and memory
 * policy. These match the parameter types of ApiModule's factory functions.
 */
package ru.rt.video.app.di

import android.content.Context
import android.net.ConnectivityManager

import ru.rt.video.app.prefs.INetworkPrefs
import ru.rt.video.app.utils.CacheManager
import ru.rt.video.app.utils.ConnectionUtils
import ru.rt.video.app.utils.IConfigProvider
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.MemoryManager
import ru.rt.video.app.utils.MemoryPolicyHelper

interface INetworkDependencies {
    fun getNetworkPrefs(): INetworkPrefs
    fun getConnectionUtils(): ConnectionUtils
    fun getMemoryManager(): MemoryManager
    fun getCacheManager(): CacheManager
    fun getConfigProvider(): IConfigProvider
    fun getContext(): Context
    fun getResourceResolver(): IResourceResolver
    fun getConnectivityManager(): ConnectivityManager
    fun getMemoryPolicyHelper(): MemoryPolicyHelper
}
