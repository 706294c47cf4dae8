/*
 * Retrofit API that posts a request of analytic events to a full URL given on each call through
 * @Url.
 */
package ru.rt.video.app.analytic.api

import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url
import ru.rt.video.app.analytic.api.data.SendSpyEventRequest

interface ISpyApi {

    @POST
    fun sendEvents(@Url url: String, @Body request: SendSpyEventRequest): Completable
}
