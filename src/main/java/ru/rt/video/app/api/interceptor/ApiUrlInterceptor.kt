/*
 * OkHttp interceptor that rewrites each request's address before it proceeds. Three known paths
 * are sent to fixed JSON file names under liteConfigUrl. Every other request takes its scheme,
 * host and port from a base URL chosen by urlType, with the base path put in front of the request
 * path. For API requests the base is the apiServerUrl that ApiBalancer saves in INetworkPrefs.
 */
package ru.rt.video.app.api.interceptor

import com.tordaria.zabava.v4.ui.MainActivity
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import ru.rt.video.app.prefs.INetworkPrefs

/**
 * Подменяет адрес запроса: часть запросов уходит на статичные json, остальные — на сервер из настроек.
 * The static JSON files are read from liteConfigUrl (the liteConfigServerName setting).
 */
class ApiUrlInterceptor(
    private val preferences: INetworkPrefs,
    private val urlType: UrlType,
    private val liteConfigUrl: String
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val url = request.url().toString()

        // Null marks a request that has already been rewritten to a full static URL, so the merge
        // step below is skipped.
        val baseUrl = when {
            url.indexOf("/user/menu") != -1 -> {
                request = request.newBuilder().url(liteConfigUrl + "mobile.json").build()
                null
            }
            url.indexOf("/user/channels?with_details") != -1 -> {
                // The file name depends on MainActivity.currentMrf at the moment of the call.
                request = request.newBuilder().url(liteConfigUrl + MainActivity.currentMrf + "_lite.json").build()
                null
            }
            url.indexOf("/user/tv_dictionaries") != -1 -> {
                request = request.newBuilder().url(liteConfigUrl + "dict_lite.json").build()
                null
            }
            else -> {
                when (urlType) {
                    ApiUrlInterceptor.UrlType.API -> HttpUrl.parse(preferences.getDiscoverServicesResponse().apiServerUrl)
                    ApiUrlInterceptor.UrlType.SPY -> HttpUrl.parse("=")
                }
            }
        }
        if (baseUrl != null) {
            val requestedUrl = request.url()

            val baseUrlParts = baseUrl.pathSegments()
            val requestedUrlParts = requestedUrl.pathSegments()

            val allParts = if (baseUrlParts.all { it.isNotEmpty() }) baseUrlParts + requestedUrlParts else requestedUrlParts

            val path = "/" + allParts.filterNotNull().joinToString("/")

            // Scheme, host and port come from the base URL, while the encoded query comes from the
            // original request.
            var urlBuilder = HttpUrl.Builder()
                .scheme(baseUrl.scheme())
                .host(baseUrl.host())
                .port(baseUrl.port())
                .encodedPath(path)
                .encodedQuery(requestedUrl.encodedQuery())

            request = request.newBuilder().url(urlBuilder.build()).build()
        }

        return chain.proceed(request)
    }

    enum class UrlType {
        API, SPY
    }
}
