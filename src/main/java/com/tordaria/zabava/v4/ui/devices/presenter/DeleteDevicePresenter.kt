/*
 * Presenter for the device deletion screen, built on DevicePresenter, which loads the device list
 * on first attach and passes it to showDevices here. Deleting a device first asks the user for a
 * PIN. Only a validated PIN leads to the delete request. The view is then told of the result, or
 * shown an error.
 */
package com.tordaria.zabava.v4.ui.devices.presenter

import com.tordaria.zabava.interactors.devices.DevicesInteractor
import com.tordaria.zabava.utils.CorePreferences
import com.tordaria.zabava.utils.ErrorMessageResolver
import com.tordaria.zabava.v4.ui.devices.DeviceItem
import com.tordaria.zabava.v4.ui.devices.view.IDeleteDeviceView
import ru.rt.video.app.networkdata.data.Device
import ru.rt.video.app.networkdata.data.DeviceBody
import ru.rt.video.app.pincode.api.utils.IPinCodeHelper
import ru.rt.video.app.recycler.uiitem.DevicesLimitItem
import ru.rt.video.app.utils.rx.RxSchedulersAbs
import timber.log.Timber

class DeleteDevicePresenter(
    private val devicesInteractor: DevicesInteractor,
    private val rxSchedulersAbs: RxSchedulersAbs,
    private val errorMessageResolver: ErrorMessageResolver,
    @JvmField var pinCodeHelper: IPinCodeHelper,
    corePreferences: CorePreferences
) : DevicePresenter<IDeleteDeviceView>(devicesInteractor, rxSchedulersAbs, corePreferences) {

    /**
     * Forwards the device items and the limit item from onDevicesLoaded to the view in one call.
     */
    override fun showDevices(deviceItems: List<DeviceItem>, devicesLimitItem: DevicesLimitItem) {
        viewState.showDevicesAndMaxLimit(deviceItems, devicesLimitItem)
    }

    fun deleteDevice(device: Device) {
        // take(1) reacts to the first PIN result only. When that result is not validated, the
        // filter drops it and no delete request is sent.
        val deleteDeviceSource =
            pinCodeHelper.requestPinValidation()
                .take(1)
                .filter { validation -> validation.wasPinValidated }
                .subscribeOn(rxSchedulersAbs.backgroundScheduler())
                .flatMapSingle {
                    // The device is deleted by its uid alone, wrapped in a DeviceBody.
                    devicesInteractor.deleteDevice(DeviceBody(device.uid))
                }
                .observeOn(rxSchedulersAbs.mainScheduler())
                .withProgress()
        // Both paths call hideProgress before updating the view. The view callbacks run on the
        // main scheduler because of observeOn above.
        val subscription = deleteDeviceSource.subscribe(
            {
                hideProgress()
                viewState.onDeleteCompleted(device)
                viewState.notifyDeleted(device.terminalName)
            }, {
                Timber.e(it)
                hideProgress()
                viewState.showErrorToast(errorMessageResolver.resolveErrorMessage(it))
            }
        )
        // Hands the subscription to the base presenter's unsubscribeOnDestroy.
        unsubscribeOnDestroy(subscription)
    }

    /**
     * Forwards to the view's onAlertConfirm. It is public and is also called after a delete
     * succeeds or fails.
     */
    fun hideProgress() {
        viewState.onAlertConfirm()
    }
}
