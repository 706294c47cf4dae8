package ru.rt.video.app.api

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url
import ru.rt.video.app.network.R
import ru.rt.video.app.networkdata.data.DiscoverServicesResponse
import ru.rt.video.app.utils.IResourceResolver

interface DiscoverServicesApi {
    /**
     * A relative path, resolved against the Retrofit base URL.
     */
    @GET("discover")
    fun discover(): Single<DiscoverServicesResponse>

    /**
     * An absolute URL (the devicesListUrl setting), so it ignores the Retrofit base URL.
     */
    @GET
    fun getChineseDevices(@Url url: String): Single<List<String>>

    companion object {
        /*
        * Инкапсулируем логику получения url discovery сервера приложения из preferences или ресурса
        * */
        fun resolveServerName(serverNamePref: String?, resolver: IResourceResolver): String {
            return when {
                // Both null and "" fall back to the resource value.
                serverNamePref.isNullOrEmpty() -> resolver.getStringById(R.string.discoveryServerName)
                else -> serverNamePref
            }
        }
    }
}
