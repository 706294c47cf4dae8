/*
 * Declares host availability checks, service discovery and error handling for API balancing, the
 * latter two returning RxJava Singles.
 */
package ru.rt.video.app.api.interceptor

import io.reactivex.Single

import ru.rt.video.app.networkdata.data.DiscoverServicesResponse

interface IApiBalancer {
    fun isHostAvailable(url: String): Boolean
    fun discoverServices(): Single<DiscoverServicesResponse>
    fun handleError(throwable: Throwable): Single<Boolean>
}
