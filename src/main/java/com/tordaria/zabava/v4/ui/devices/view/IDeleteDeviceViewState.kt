package com.tordaria.zabava.v4.ui.devices.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.tordaria.zabava.v4.ui.devices.DeviceItem
import ru.rt.video.app.networkdata.data.Device
import ru.rt.video.app.recycler.uiitem.DevicesLimitItem
import ru.rt.video.app.utils.AddToEndSingleTagStrategy

// g_ is the command queue inherited from MvpViewState, e_ its attached views;
// when z_() is true the command is only queued and not delivered.
class `IDeleteDeviceView$$State` : MvpViewState<IDeleteDeviceView>(), IDeleteDeviceView {

	/**
	 * Both progress commands use PROGRESS_TAG, so the tag strategy treats show and hide as one
	 * queue slot.
	 */
	inner class ShowProgressCommand : ViewCommand<IDeleteDeviceView>(
			"PROGRESS_TAG",
			AddToEndSingleTagStrategy::class.java
	) {
		override fun apply(v: IDeleteDeviceView) = v.showProgress()
	}

	override fun showProgress() {
		val command = ShowProgressCommand()
		// beforeApply runs before delivery so the strategy records the command even when no view
		// is attached.
		g_.beforeApply(command)

		// Returning here also skips afterApply, so the command stays queued until a view attaches.
		if (z_()) return

		e_.forEach { it.showProgress() }

		g_.afterApply(command)
	}

	inner class HideProgressCommand : ViewCommand<IDeleteDeviceView>(
			"PROGRESS_TAG",
			AddToEndSingleTagStrategy::class.java
	) {
		override fun apply(v: IDeleteDeviceView) = v.hideProgress()
	}

	override fun hideProgress() {
		val command = HideProgressCommand()
		g_.beforeApply(command)

		if (z_()) return

		e_.forEach { it.hideProgress() }

		g_.afterApply(command)
	}

	/**
	 * SkipStrategy never stores the command, so a message sent while no view is attached is lost,
	 * not replayed.
	 */
	inner class ShowErrorToastCommand(val message: CharSequence) :
			ViewCommand<IDeleteDeviceView>("showErrorToast", SkipStrategy::class.java) {
		override fun apply(v: IDeleteDeviceView) = v.showMessage(message)
	}

	override fun showMessage(message: CharSequence) {
		val command = ShowErrorToastCommand(message)
		g_.beforeApply(command)

		if (z_()) return

		e_.forEach { it.showMessage(message) }

		g_.afterApply(command)
	}

	inner class ShowInfoToastCommand(val message: CharSequence) :
			ViewCommand<IDeleteDeviceView>("showInfoToast", SkipStrategy::class.java) {
		override fun apply(v: IDeleteDeviceView) = v.showError(message)
	}

	override fun showError(message: CharSequence) {
		val command = ShowInfoToastCommand(message)
		g_.beforeApply(command)

		if (z_()) return

		e_.forEach { it.showError(message) }

		g_.afterApply(command)
	}

	/**
	 * SingleStateStrategy clears every queued command first, so a view attached later sees only
	 * the load error.
	 */
	inner class LoadErrorCommand :
			ViewCommand<IDeleteDeviceView>("loadError", SingleStateStrategy::class.java) {
		override fun apply(v: IDeleteDeviceView) = v.loadError()
	}

	override fun loadError() {
		val command = LoadErrorCommand()
		g_.beforeApply(command)

		if (z_()) return

		e_.forEach { it.loadError() }

		g_.afterApply(command)
	}

	/**
	 * Also SingleStateStrategy, so a fresh list replaces the load error and all earlier queued
	 * commands.
	 */
	inner class ShowDevicesAndMaxLimitCommand(
			val devices: List<DeviceItem>,
			val limit: DevicesLimitItem
	) : ViewCommand<IDeleteDeviceView>(
			"showDevicesAndMaxLimit", SingleStateStrategy::class.java
	) {
		override fun apply(v: IDeleteDeviceView) = v.showDevicesAndMaxLimit(devices, limit)
	}

	override fun showDevicesAndMaxLimit(devices: List<DeviceItem>, maxLimit: DevicesLimitItem) {
		val command = ShowDevicesAndMaxLimitCommand(devices, maxLimit)
		g_.beforeApply(command)

		if (z_()) return

		e_.forEach { it.showDevicesAndMaxLimit(devices, maxLimit) }

		g_.afterApply(command)
	}

	/**
	 * AddToEndStrategy keeps every completion, so a reattached view replays each deleted device in
	 * order.
	 */
	inner class OnDeleteCompletedCommand(val deviceToDelete: Device) :
			ViewCommand<IDeleteDeviceView>("onDeleteCompleted", AddToEndStrategy::class.java) {
		override fun apply(v: IDeleteDeviceView) = v.onDeleteCompleted(deviceToDelete)
	}

	override fun onDeleteCompleted(deviceToDelete: Device) {
		val command = OnDeleteCompletedCommand(deviceToDelete)
		g_.beforeApply(command)

		if (z_()) return

		e_.forEach { it.onDeleteCompleted(deviceToDelete) }

		g_.afterApply(command)
	}

	/**
	 * Skipped rather than stored, so only views attached at the moment of deletion are notified.
	 */
	inner class NotifyDeletedCommand(val deletedDeviceUniqueId: String) :
			ViewCommand<IDeleteDeviceView>("notifyDeleted", SkipStrategy::class.java) {
		override fun apply(v: IDeleteDeviceView) = v.notifyDeleted(deletedDeviceUniqueId)
	}

	override fun notifyDeleted(deletedDeviceUniqueId: String) {
		val command = NotifyDeletedCommand(deletedDeviceUniqueId)
		g_.beforeApply(command)

		if (z_()) return

		e_.forEach { it.notifyDeleted(deletedDeviceUniqueId) }

		g_.afterApply(command)
	}

	/**
	 * Shares DIALOG_TAG with ShowDeleteConfirmationDialogCommand so that showing and confirming
	 * the dialog occupy one tagged slot.
	 */
	inner class HideDeleteConfirmationDialogCommand :
			ViewCommand<IDeleteDeviceView>(
					"DIALOG_TAG",
					AddToEndSingleTagStrategy::class.java
			) {
		override fun apply(v: IDeleteDeviceView) = v.onAlertConfirm()
	}

	override fun onAlertConfirm() {
		val command = HideDeleteConfirmationDialogCommand()
		g_.beforeApply(command)

		if (z_()) return

		e_.forEach { it.onAlertConfirm() }

		g_.afterApply(command)
	}

	inner class ShowDeleteConfirmationDialogCommand(val device: Device) : ViewCommand<IDeleteDeviceView>(
			"DIALOG_TAG", AddToEndSingleTagStrategy::class.java
	) {
		override fun apply(v: IDeleteDeviceView) = v.showDeleteConfirmationDialog(device)
	}

	override fun showDeleteConfirmationDialog(device: Device) {
		val command = ShowDeleteConfirmationDialogCommand(device)
		g_.beforeApply(command)

		if (z_()) return

		e_.forEach { it.showDeleteConfirmationDialog(device) }

		g_.afterApply(command)
	}
}
