/*
 * Shared presenter logic that fetches the device list when a view first attaches. Each device is
 * marked as current or not, and the result goes to a subclass through showDevices. A load failure
 * is logged and reported to the view.
 */
package com.tordaria.zabava.v4.ui.devices.presenter

import com.tordaria.zabava.interactors.devices.DevicesInteractor
import com.tordaria.zabava.utils.CorePreferences
import com.tordaria.zabava.v4.ui.devices.DeviceItem
import com.tordaria.zabava.v4.ui.devices.view.IDeviceView
import ru.rt.video.app.common.ui.moxy.BaseMvpPresenter
import ru.rt.video.app.networkdata.data.DevicesListResponse
import ru.rt.video.app.recycler.uiitem.DevicesLimitItem
import ru.rt.video.app.utils.rx.ioToMainSingle
import ru.rt.video.app.utils.rx.RxSchedulersAbs
import timber.log.Timber

/**
 * A base presenter for [IDeviceView].
 */
abstract class DevicePresenter<View : IDeviceView>(
    private val devicesInteractor: DevicesInteractor,
    private val rxSchedulersAbs: RxSchedulersAbs,
    private val corePreferences: CorePreferences
) : BaseMvpPresenter<View>() {

    /**
     * This method is final, so every subclass loads devices on its first view attach.
     */
    final override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadDevices()
    }

    abstract fun showDevices(deviceItems: List<DeviceItem>, devicesLimitItem: DevicesLimitItem)

    /**
     * A device is current when its uid equals the stored device uid. For example, with stored uid
     * "A" and devices A and B, only A is marked current. The response limit is wrapped in a
     * DevicesLimitItem.
     */
    open fun onDevicesLoaded(devicesResponse: DevicesListResponse) {
        val currentDeviceId = corePreferences.getDeviceUid()
        val deviceItems = devicesResponse.devices
            .map { device -> DeviceItem(device, currentDeviceId == device.uid) }
        showDevices(deviceItems, DevicesLimitItem(devicesResponse.limit))
    }

    /**
     * This method is public, so it can reload the list after the first attach.
     */
    fun loadDevices() {
        val loadSource = devicesInteractor.getDevices()
            .ioToMainSingle(rxSchedulersAbs)
            .withProgress()
        val loadSubscription = loadSource
            .subscribe(::onDevicesLoaded, {
                Timber.e(it)
                viewState.loadError()
            })
        unsubscribeOnDestroy(loadSubscription)
    }
}
