package ru.rt.video.app.profile.api.interactors.service

import io.reactivex.Observable
import io.reactivex.Single
import ru.rt.video.app.networkdata.data.GetServiceItemsResponse
import ru.rt.video.app.networkdata.data.ListServicesResponse
import ru.rt.video.app.networkdata.data.Service
import ru.rt.video.app.networkdata.data.ServiceDictionary
import ru.rt.video.app.networkdata.data.ServiceDictionaryTypeOfItem
import ru.rt.video.app.networkdata.data.ServiceTabWithMediaView

interface IServiceInteractor {

    /**
     * Events are typed as Any, and onEvent accepts any object, so subscribers must check event
     * types themselves.
     */
    fun observeServiceEvents(): Observable<Any>

    fun clearServices()

    fun getServices(typeId: Int?, limit: Int? = null): Single<ListServicesResponse>

    fun getService(serviceId: Int): Single<Service>

    fun getServiceItems(
        serviceId: Int,
        limit: Int?,
        offset: Int?,
        type: ServiceDictionaryTypeOfItem?,
        ids: List<Int>?
    ): Single<GetServiceItemsResponse>

    fun onEvent(event: Any)

    fun getServiceTabs(): Single<List<ServiceTabWithMediaView>>

    fun getServiceDictionary(serviceId: Int): Single<ServiceDictionary>

    /**
     * Fixed limit of 20; call getServices directly for another limit or for null.
     */
    fun loadServiceDefault(): Single<ListServicesResponse> = getServices(null, 20)

    /**
     * Passes only the service id and limit; offset, item type and excluded service ids are null.
     */
    fun getServiceItemsDefault(serviceId: Int, limit: Int?): Single<GetServiceItemsResponse> =
        getServiceItems(serviceId, limit, null, null, null)
}
