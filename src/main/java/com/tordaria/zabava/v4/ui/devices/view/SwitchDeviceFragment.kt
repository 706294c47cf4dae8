/*
 * Shows a list of devices and lets the user pick one to delete, using login and password passed in
 * through fragment arguments. The flow: onCreate injects dependencies and builds the adapter; the
 * presenter pushes the list through showDevices or loadError. Tapping a device item comes back as
 * an event from UiEventsHandler, which opens a confirmation dialog. Confirming calls
 * presenter.deleteDevice, and onDeleteCompleted then drops that row by uid. Back press is consumed
 * and hands control to presenter.logoutToNewSession.
 */
package com.tordaria.zabava.v4.ui.devices.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.common.FragmentType
import com.tordaria.zabava.v4.ui.common.moxy.BaseMvpFragment
import com.tordaria.zabava.v4.ui.devices.DeviceItem
import com.tordaria.zabava.v4.ui.devices.DeviceWarningItem
import com.tordaria.zabava.v4.ui.devices.presenter.SwitchDevicePresenter
import com.tordaria.zabava.v4.ui.devices.view.adapter.DevicesAdapter
import javax.inject.Inject
import kotlinx.android.synthetic.main.switch_device_fragment.*
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.di.device.DeviceModule
import ru.rt.video.app.ext.content.showToast
import ru.rt.video.app.ext.os.bundleOf
import ru.rt.video.app.ext.view.gone
import ru.rt.video.app.ext.view.visible
import ru.rt.video.app.networkdata.data.Device

class SwitchDeviceFragment : BaseMvpFragment(), ISwitchDeviceView {
    companion object {
        fun newInstance(bundle: Bundle) = SwitchDeviceFragment().apply {
            arguments = bundle
        }

        /**
         * The keys here must match the ones the login and password lazies read; newInstance
         * expects a bundle built by this function.
         */
        fun createArguments(login: String, password: String) = bundleOf("LOGIN" to login, "PASSWORD" to password)
    }

    @Inject
    lateinit var presenter: SwitchDevicePresenter

    @Inject
    lateinit var uiEventsHandler: UiEventsHandler

    private lateinit var devicesAdapter: DevicesAdapter
    /**
     * Read once on first access; the double-bang throws if the arguments bundle is absent or lacks
     * the key.
     */
    val login: String by lazy {
        arguments!!.getString("LOGIN")!!
    }

    val password: String by lazy {
        arguments!!.getString("PASSWORD")!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the presenter and handler fields are set before
        // base-class setup; the presenter binder returns this injected presenter field.
        baseActivity.getActivityComponent().plus(DeviceModule()).inject(this)
        super.onCreate(savedInstanceState)
        devicesAdapter = DevicesAdapter(uiEventsHandler)
    }

    override fun getTitle(): CharSequence = getString(R.string.devices_switch_screen_title)

    override fun getFragmentType(): FragmentType = FragmentType.NO_MENU_FRAGMENT

    override fun getToolbarMenuColor(): Int? = R.drawable.settings_close

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.switch_device_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = devicesAdapter
        }
        errorView.setOnClickListener {
            presenter.loadDevices()
        }
        // Device rows emit events tagged with the device_item layout id and carrying a Device as
        // data; the subscription is disposed when the view is destroyed.
        uiEventsHandler.getEventsWithViewId(R.layout.device_item)
                .subscribe {
                    val device = it.data as Device
                    // Goes through the presenter's viewState rather than calling the dialog method
                    // directly.
                    presenter.viewState.showSwitchConfirmationDialog(device)
                }.unsubscribeOnDestroyView()
    }

    override fun onDestroy() {
        // Clears the handler's own disposables only when the whole fragment is destroyed, not with
        // each view.
        uiEventsHandler.disposables.clear()
        super.onDestroy()
    }

    override fun shouldShowToolbar(): Boolean = false

    override fun onBackPressed(): Boolean {
        // Returning true consumes the back press, so the presenter's logout decides what happens
        // next.
        presenter.logoutToNewSession()
        return true
    }

    override fun showDevices(devices: List<DeviceItem>) {
        errorView.gone()
        recyclerView.visible()
        devicesAdapter.run {
            // The list is rebuilt on every call with a warning row first, so three devices give
            // four adapter items.
            clearItems()
            addItems(listOf(DeviceWarningItem()))
            addItems(devices)
        }
    }

    override fun loadError() {
        errorView.visible()
        recyclerView.gone()
    }

    override fun showSwitchConfirmationDialog(device: Device) {
        AlertDialog.Builder(requireActivity())
                .setTitle(R.string.devices_switch_title)
                .setMessage(getString(R.string.devices_switch_message, device.terminalName))
                .setNegativeButton(R.string.devices_switch_cancel, null)
                .setPositiveButton(R.string.devices_switch_apply) { dialog, _ ->
                    dialog.dismiss()
                    // The dialog is dismissed before the delete starts; the row itself is removed
                    // later, in onDeleteCompleted.
                    presenter.deleteDevice(device)
                }.show()
    }

    override fun onDeleteCompleted(device: Device) {
        // Matches the row by the device uid, not by list position, which the leading warning row
        // shifts by one.
        devicesAdapter.removeDevice(device.uid)
    }

    override fun notifyDeleted(terminalName: String) {
        showToast(requireContext(), getString(R.string.device_delete_success, terminalName))
    }

    override fun showProgress() {
        progressBar.show()
    }

    override fun hideProgress() {
        progressBar.hide()
    }
}
