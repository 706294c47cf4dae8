/*
 * Decides whether a failed API call should lead to a rebalance and, if so, runs server discovery
 * again. handleError first maps the error to a flag: false with no connection, true for a bad
 * gateway or a needed token update, and true on a socket timeout unless the saved api server
 * passes lifecheck. A true flag runs makeRebalance, which calls discover and saves the response in
 * INetworkPrefs, where ApiUrlInterceptor reads apiServerUrl. For token errors the session token is
 * refreshed before discovery.
 */
package ru.rt.video.app.api.interceptor

import io.reactivex.Single
import java.net.SocketTimeoutException
import ru.rt.video.app.api.DiscoverServicesApi
import ru.rt.video.app.api.IRemoteApi
import ru.rt.video.app.exception.BadGatewayException
import ru.rt.video.app.exception.NetworkException
import ru.rt.video.app.exception.UpdateTokenNeededException
import ru.rt.video.app.networkdata.data.DiscoverServicesResponse
import ru.rt.video.app.networkdata.data.UpdateTokenRequest
import ru.rt.video.app.prefs.INetworkPrefs
import ru.rt.video.app.utils.ConnectionUtils
import timber.log.Timber

class ApiBalancer(
    private val connectionUtils: ConnectionUtils,
    private val preferences: INetworkPrefs,
    private val sessionIdInterceptor: SessionIdInterceptor,
    private val discoverServicesApi: DiscoverServicesApi,
    private val remoteApi: IRemoteApi
) : IApiBalancer {

    companion object {
        /**
         * Path fragments that isHostAvailable matches as substrings.
         */
        private val API_RELATED_METHODS = setOf("discover", "itv/lifecheck", "api/v2/user/update_token")
    }

    /**
     * Unlike makeRebalance, this passes discovery errors on to the caller instead of turning them
     * into false.
     */
    override fun discoverServices(): Single<DiscoverServicesResponse> {
        return makeDiscover()
    }

    override fun handleError(throwable: Throwable): Single<Boolean> {
        return when {
            // This is checked first, so when offline no lifecheck, token refresh or discovery
            // request is made.
            !connectionUtils.isConnected -> Single.just(false)

            throwable is BadGatewayException -> Single.just(true)

            throwable is UpdateTokenNeededException -> Single.just(true)

            // При таймауте ребалансируем, если api-сервер не задан или не прошёл lifecheck
            throwable is NetworkException && throwable.cause is SocketTimeoutException -> {
                // An empty saved api URL means a rebalance happens straight away, without a
                // lifecheck.
                preferences.getDiscoverServicesResponse().apiServerUrl.takeIf { it.isNotEmpty() }
                    ?.let {
                        // Only a 2xx response counts as alive; rebalance unless the lifecheck succeeded.
                        remoteApi.lifecheck()
                            .map { response -> !(response.isSuccessful && response.code() in 200..299) }
                            .onErrorReturn {
                                // Any lifecheck error counts as a dead server, so the flag becomes
                                // true.
                                Timber.d("Lifecheck failed")
                                true
                            }
                    }
                    ?: Single.just(true)
            }

            else -> Single.just(false)
        }.flatMap {
            if (it) {
                // makeRebalance never fails, so for a token error the result is true whenever
                // updateToken succeeds, even if discovery itself failed.
                when (throwable) {
                    is UpdateTokenNeededException -> {
                        // The new sessionId is saved before discovery runs again.
                        remoteApi.updateToken(UpdateTokenRequest(preferences.getSessionId()))
                            .doOnSuccess { preferences.setSessionId(it.sessionId) }
                            .flatMap { makeRebalance() }
                            .map { true }
                            // Ошибку обновления токена передаём в обработку истёкшей сессии и возвращаем false.
                            .onErrorReturn {
                                // throwable is still the original UpdateTokenNeededException, so
                                // its errorCode is passed on, not the refresh error.
                                sessionIdInterceptor.handleSessionExpired(throwable.errorCode)
                                false
                            }
                    }
                    else -> makeRebalance()
                }
            } else Single.just(false)
        }
    }

    /**
     * Turns discovery errors into false, so this step cannot make handleError's chain fail.
     */
    private fun makeRebalance(): Single<Boolean> {
        return makeDiscover()
            .map { true }
            .onErrorReturnItem(false)
    }

    /**
     * The response is saved only when both the img and api URLs are non-empty. An empty
     * apiServerUrl leaves the earlier saved response in place, but the new response is still
     * emitted.
     */
    private fun makeDiscover(): Single<DiscoverServicesResponse> {
        return discoverServicesApi.discover()
            .doOnSuccess {
                val webUrl = "="
                if (webUrl.isNotEmpty() && it.imgServerUrl.isNotEmpty() && it.apiServerUrl.isNotEmpty()) {
                    preferences.saveDiscoverServices(it)
                    Timber.d(
                        "Successful discover: \n" +
                                "api url ${it.apiServerUrl} \n" +
                                "spy url = \n" +
                                "img url ${it.imgServerUrl}\n"
                    )
                }
            }
    }

    /**
     * Substring test: for example, any URL containing itv/lifecheck matches, whatever its host or
     * query.
     */
    override fun isHostAvailable(url: String): Boolean = API_RELATED_METHODS.any(url::contains)
}
