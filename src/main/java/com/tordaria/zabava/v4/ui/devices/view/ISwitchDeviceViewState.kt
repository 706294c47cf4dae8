package com.tordaria.zabava.v4.ui.devices.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.tordaria.zabava.v4.ui.devices.DeviceItem
import ru.rt.video.app.networkdata.data.Device
import ru.rt.video.app.utils.AddToEndSingleTagStrategy

// g_ is the command queue inherited from MvpViewState, e_ its attached views;
// when z_() is true the command is only queued and not delivered.
class `ISwitchDeviceView$$State` : MvpViewState<ISwitchDeviceView>(), ISwitchDeviceView {

	/**
	 * Shares PROGRESS_TAG with HideProgressCommand, so progress show and hide fall under one tag.
	 */
	inner class ShowProgressCommand : ViewCommand<ISwitchDeviceView>(
			"PROGRESS_TAG",
			AddToEndSingleTagStrategy::class.java
	) {
		override fun apply(v: ISwitchDeviceView) = v.showProgress()
	}

	override fun showProgress() {
		val command = ShowProgressCommand()
		// The strategy sees the command before any view does, so it is queued even with nothing
		// attached.
		g_.beforeApply(command)

		// An early return skips afterApply; the queued command is delivered when a view attaches.
		if (z_()) return

		e_.forEach { it.showProgress() }

		g_.afterApply(command)
	}

	inner class HideProgressCommand : ViewCommand<ISwitchDeviceView>(
			"PROGRESS_TAG",
			AddToEndSingleTagStrategy::class.java
	) {
		override fun apply(v: ISwitchDeviceView) = v.hideProgress()
	}

	override fun hideProgress() {
		val command = HideProgressCommand()
		g_.beforeApply(command)

		if (z_()) return

		e_.forEach { it.hideProgress() }

		g_.afterApply(command)
	}

	/**
	 * SkipStrategy keeps nothing, so a message with no attached view is dropped.
	 */
	inner class ShowErrorToastCommand(val message: CharSequence) :
			ViewCommand<ISwitchDeviceView>("showErrorToast", SkipStrategy::class.java) {
		override fun apply(v: ISwitchDeviceView) = v.showMessage(message)
	}

	override fun showMessage(message: CharSequence) {
		val command = ShowErrorToastCommand(message)
		g_.beforeApply(command)

		if (z_()) return

		e_.forEach { it.showMessage(message) }

		g_.afterApply(command)
	}

	inner class ShowInfoToastCommand(val message: CharSequence) :
			ViewCommand<ISwitchDeviceView>("showInfoToast", SkipStrategy::class.java) {
		override fun apply(v: ISwitchDeviceView) = v.showError(message)
	}

	override fun showError(message: CharSequence) {
		val command = ShowInfoToastCommand(message)
		g_.beforeApply(command)

		if (z_()) return

		e_.forEach { it.showError(message) }

		g_.afterApply(command)
	}

	inner class LoadErrorCommand :
			ViewCommand<ISwitchDeviceView>("loadError", SingleStateStrategy::class.java) {
		override fun apply(v: ISwitchDeviceView) = v.loadError()
	}

	override fun loadError() {
		val command = LoadErrorCommand()
		g_.beforeApply(command)

		if (z_()) return

		e_.forEach { it.loadError() }

		g_.afterApply(command)
	}

	/**
	 * SingleStateStrategy wipes the queue, so a reattached view gets only the latest device list.
	 */
	inner class ShowDevicesCommand(val devices: List<DeviceItem>) : ViewCommand<ISwitchDeviceView>(
			"showDevices", SingleStateStrategy::class.java
	) {
		override fun apply(v: ISwitchDeviceView) = v.showDevices(devices)
	}

	override fun showDevices(devices: List<DeviceItem>) {
		val command = ShowDevicesCommand(devices)
		g_.beforeApply(command)

		if (z_()) return

		e_.forEach { it.showDevices(devices) }

		g_.afterApply(command)
	}

	/**
	 * AddToEndStrategy appends each completion, so all of them replay in order on reattach.
	 */
	inner class OnDeleteCompletedCommand(val deviceToDelete: Device) :
			ViewCommand<ISwitchDeviceView>("onDeleteCompleted", AddToEndStrategy::class.java) {
		override fun apply(v: ISwitchDeviceView) = v.onDeleteCompleted(deviceToDelete)
	}

	override fun onDeleteCompleted(deviceToDelete: Device) {
		val command = OnDeleteCompletedCommand(deviceToDelete)
		g_.beforeApply(command)

		if (z_()) return

		e_.forEach { it.onDeleteCompleted(deviceToDelete) }

		g_.afterApply(command)
	}

	/**
	 * Skipped, not stored: a view attaching later is not told about earlier deletions.
	 */
	inner class NotifyDeletedCommand(val deletedDeviceUniqueId: String) :
			ViewCommand<ISwitchDeviceView>("notifyDeleted", SkipStrategy::class.java) {
		override fun apply(v: ISwitchDeviceView) = v.notifyDeleted(deletedDeviceUniqueId)
	}

	override fun notifyDeleted(deletedDeviceUniqueId: String) {
		val command = NotifyDeletedCommand(deletedDeviceUniqueId)
		g_.beforeApply(command)

		if (z_()) return

		e_.forEach { it.notifyDeleted(deletedDeviceUniqueId)}

		g_.afterApply(command)
	}

	/**
	 * AddToEndSingleStrategy removes an earlier queued command of this type before appending, so
	 * only the latest selected device's dialog is replayed.
	 */
	inner class ShowSwitchConfirmationDialogCommand(val selectedDevice: Device) :
			ViewCommand<ISwitchDeviceView>("showSwitchConfirmationDialog", AddToEndSingleStrategy::class.java) {
		override fun apply(v: ISwitchDeviceView) = v.showSwitchConfirmationDialog(selectedDevice)
	}

	override fun showSwitchConfirmationDialog(selectedDevice: Device) {
		val command = ShowSwitchConfirmationDialogCommand(selectedDevice)
		g_.beforeApply(command)

		if (z_()) return

		e_.forEach { it.showSwitchConfirmationDialog(selectedDevice) }

		g_.afterApply(command)
	}
}
