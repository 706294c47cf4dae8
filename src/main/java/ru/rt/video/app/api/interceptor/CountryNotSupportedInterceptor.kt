/*
 * Passes each request through unchanged and, when the response has status 451 while services are
 * not yet discovered, notifies the listener; the response is always returned as is.
 */
package ru.rt.video.app.api.interceptor

import java.io.IOException
import java.lang.ref.WeakReference

import okhttp3.Interceptor
import okhttp3.Response

import ru.rt.video.app.prefs.INetworkPrefs

class CountryNotSupportedInterceptor(
        private val preferences: INetworkPrefs
) : Interceptor {

    /**
     * Held weakly, so an unset or already collected listener is simply skipped.
     */
    @JvmField
    var listener: WeakReference<CountryNotSupportedListener>? = null

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val response = chain.proceed(chain.request())

        // Проверяем код ошибки и уведомляем слушателя
        if (response.code() == 451 && !preferences.isServicesDiscovered()) {
            listener?.get()?.onCountryNotSupported()
        }

        return response
    }

    interface CountryNotSupportedListener {
        fun onCountryNotSupported()
    }

}
