/*
 * Passes device listing and deletion through to the remote API. After a deletion succeeds, it
 * pushes the removed device's uid into a private PublishSubject.
 */
package com.tordaria.zabava.interactors.devices

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import ru.rt.video.app.api.IRemoteApi
import ru.rt.video.app.networkdata.data.DeviceBody
import ru.rt.video.app.networkdata.data.DevicesListResponse
import ru.rt.video.app.networkdata.data.ServerResponse

class DevicesInteractor(private val api: IRemoteApi) {
    private val deviceSubject = PublishSubject.create<String>()

    fun getDevices(): Single<DevicesListResponse> = api.getUserDevices()

    fun deleteDevice(deviceBody: DeviceBody): Single<ServerResponse> {
        // The uid is emitted only on success, so a failed delete emits nothing.
        return api.deleteUserDevices(deviceBody)
                .doOnSuccess { deviceSubject.onNext(deviceBody.uid) }
    }

}
