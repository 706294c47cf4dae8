/*
 * Shows the account's devices below a limit item and deletes one after the user confirms in a
 * dialog. Dagger injects the presenter in onCreate. A tap on a device row asks presenter.viewState
 * to open the confirmation dialog, and its positive button calls presenter.deleteDevice. The
 * presenter answers through the IDeleteDeviceView methods here to show progress, errors and the
 * full list, and to drop a deleted row.
 */
package com.tordaria.zabava.v4.ui.devices.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.common.FragmentType
import com.tordaria.zabava.v4.ui.common.moxy.BaseMvpFragment
import com.tordaria.zabava.v4.ui.devices.DeviceItem
import com.tordaria.zabava.v4.ui.devices.presenter.DeleteDevicePresenter
import com.tordaria.zabava.v4.ui.devices.view.adapter.DevicesAdapter
import javax.inject.Inject
import kotlinx.android.synthetic.main.switch_device_fragment.*
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.di.device.DeviceModule
import ru.rt.video.app.ext.content.showToast
import ru.rt.video.app.ext.view.gone
import ru.rt.video.app.ext.view.visible
import ru.rt.video.app.networkdata.data.Device
import ru.rt.video.app.pincode.api.utils.IPinCodeHelper
import ru.rt.video.app.recycler.uiitem.DevicesLimitItem

class DeleteDeviceFragment : BaseMvpFragment(), IDeleteDeviceView {

    @Inject
    @InjectPresenter
    lateinit var presenter: DeleteDevicePresenter

    @Inject
    lateinit var uiEventsHandler: UiEventsHandler

    @Inject
    lateinit var pinCodeHelper: IPinCodeHelper

    private var alertDialog: AlertDialog? = null

    private lateinit var devicesAdapter: DevicesAdapter

    override fun getTitle(): CharSequence {
        return getString(R.string.devices_delete_screen_title)
    }

    override fun getFragmentType(): FragmentType {
        return FragmentType.NO_MENU_FRAGMENT
    }

    override fun shouldShowToolbar(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields are set before the base
        // class's creation logic uses them.
        baseActivity.getActivityComponent()
                .plus(DeviceModule())
                .inject(this)
        super.onCreate(savedInstanceState)
        devicesAdapter = DevicesAdapter(uiEventsHandler, true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.switch_device_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter receives the injected PIN-code helper only once the view exists.
        presenter.pinCodeHelper = pinCodeHelper
        recyclerView.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = devicesAdapter
        }
        // Tapping the error view retries the device load.
        errorView.setOnClickListener { presenter.loadDevices() }
        // Row clicks carry the Device in event.data; any other payload makes the cast throw.
        uiEventsHandler.getEventsWithViewId(R.layout.device_item)
                .subscribe { event -> presenter.viewState.showDeleteConfirmationDialog(event.data as Device) }
                .unsubscribeOnDestroyView()
    }

    override fun loadError() {
        errorView.visible()
        recyclerView.gone()
    }

    override fun showProgress() {
        progressBar.show()
    }

    override fun hideProgress() {
        progressBar.hide()
    }

    override fun onDestroy() {
        // Drops the events handler's subscriptions before the base class is destroyed.
        uiEventsHandler.disposables.clear()
        super.onDestroy()
    }

    override fun notifyDeleted(terminalName: String) {
        showToast(requireContext(), getString(R.string.device_delete_success, terminalName))
    }

    override fun showDeleteConfirmationDialog(device: Device) {
        // The reference is kept so onAlertConfirm can dismiss the dialog; each call replaces it
        // with a new dialog.
        alertDialog = AlertDialog.Builder(requireActivity())
                .setTitle(R.string.devices_delete_title)
                .setMessage(getString(R.string.devices_delete_message, device.terminalName))
                .setNegativeButton(R.string.devices_switch_cancel) { _, _ -> presenter.hideProgress() }
                .setPositiveButton(R.string.devices_delete_apply) { _, _ ->
                    presenter.hideProgress()
                    // Both buttons hide the progress first; only the positive one starts the
                    // delete.
                    presenter.deleteDevice(device)
                }
                .create()
        alertDialog?.show()
    }

    override fun onAlertConfirm() {
        alertDialog?.dismiss()
    }

    override fun onDeleteCompleted(device: Device) {
        // Removes just the row whose uid matches instead of reloading the whole list.
        devicesAdapter.removeDevice(device.uid)
    }

    override fun showDevicesAndMaxLimit(devices: List<DeviceItem>, devicesLimit: DevicesLimitItem) {
        errorView.gone()
        recyclerView.visible()
        // Clearing first keeps repeated calls from duplicating rows, and the limit item is always
        // placed above the devices.
        devicesAdapter.clearItems()
        devicesAdapter.addItems(listOf(devicesLimit))
        devicesAdapter.addItems(devices)
    }
}
