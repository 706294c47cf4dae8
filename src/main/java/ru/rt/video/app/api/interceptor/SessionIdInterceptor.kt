/*
 * Adds the stored session id as a session_id header to requests whose URL lacks itv/sessions, then
 * inspects 401 responses unless the request carries an Ignore-Session-Missing header. A 401 body
 * is parsed as ErrorResponse, and any error code other than 1000053 triggers handleSessionExpired,
 * which wipes preferences and cache before notifying every still-alive listener.
 */
package ru.rt.video.app.api.interceptor

import com.google.gson.Gson
import com.google.gson.JsonParseException

import java.io.IOException
import java.lang.ref.WeakReference
import java.util.ArrayList

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody

import ru.rt.video.app.networkdata.data.ErrorResponse
import ru.rt.video.app.prefs.INetworkPrefs
import ru.rt.video.app.utils.CacheManager

import timber.log.Timber

class SessionIdInterceptor(
    private val preferences: INetworkPrefs,
    private val cacheManager: CacheManager,
    private val gson: Gson
) : Interceptor {

    @Suppress("MemberVisibilityCanBePrivate")
    @JvmField
    var sessionExpiredListeners = ArrayList<WeakReference<SessionExpiredListener>>()

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // True for URLs containing itv/sessions; those requests are sent without the session_id
        // header.
        val posterNotEmpty = request.url().toString().contains("itv/sessions")

        if (!posterNotEmpty) {
            // Достаем значение сессии
            val sessionId = preferences.getSessionId().takeIf { it.isNotEmpty() } ?: run {
                // Also reached for an empty stored id, so an empty session_id header is never
                // sent.
                Timber.d("sessionId wasn't found in preferences")
                null
            }

            sessionId?.let {
                // Вставляем его в заголовки
                request = request.newBuilder().header("session_id", sessionId).build()
            }
        }

        // Осуществляем запрос с новыми заголовками
        val response = chain.proceed(request)
        var fullJsonResponse = ""

        // Checked on the possibly rebuilt request; only the header name matters, not its value.
        val isMissingSessionExpected = request
            .headers()
            .names()
            .contains("Ignore-Session-Missing")

        // Обрабатываем ошибку сессии
        if (response.code() == 401 && !isMissingSessionExpected) {
            // Reading the body consumes it, so the text is kept for both parsing and the rebuilt
            // response below.
            fullJsonResponse = response.body()?.string() ?: ""
            val errorResponse: ErrorResponse? = try {
                gson.fromJson(fullJsonResponse, ErrorResponse::class.java)
            } catch (e: JsonParseException) {
                Timber.e(e, "Unable to parse 401 response body")
                null
            }

            // 1000053 - можно проигнорировать
            // Обработку надо делать только в том случае,
            // если код ошибки не равен 1000053
            if (errorResponse != null && errorResponse.errorCode != 1000053) {
                handleSessionExpired(errorResponse.errorCode)
            }

            // The original body has already been read, so a fresh body with the same content type
            // and text is returned to the caller.
            return response.newBuilder()
                .body(ResponseBody.create(response.body()?.contentType(), fullJsonResponse))
                .build()
        }

        return response
    }

    /**
     * Resets preferences and cache before notifying, then calls each listener whose reference is
     * still alive with the pre-reset help flag and the error code.
     */
    fun handleSessionExpired(code: Int) {
        // Запоминаем значение до сброса префов
        val helpEnabled = preferences.isHelpEnabled

        preferences.clearSystemInfo()
        preferences.reset()
        cacheManager.clearAll()

        sessionExpiredListeners.forEach {
            it.get()?.onSessionExpired(helpEnabled, code)
        }
    }

    interface SessionExpiredListener {
        fun onSessionExpired(helpEnabled: Boolean, errorCode: Int)
    }

    companion object {

    }

}
