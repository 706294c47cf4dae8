/*
 * Retrofit interface that fetches IP data with a GET on the json path.
 */
package ru.rt.video.app.api

import io.reactivex.Single
import retrofit2.http.GET
import ru.rt.video.app.networkdata.ipapi.IpData

interface IIpApi {
    @GET("json")
    fun getIpData(): Single<IpData>
}
