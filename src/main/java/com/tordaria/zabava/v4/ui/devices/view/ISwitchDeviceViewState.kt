/*
 * Implements ISwitchDeviceView as a Moxy view state. Each call becomes a ViewCommand that passes
 * through viewCommands.beforeApply, goes to every attached view and ends with afterApply.
 * Progress, toasts, loadError, onDeleteCompleted and notifyDeleted use the same tags and
 * strategies as in the delete-view state, so both screens replay them alike. Here the device list
 * has no limit item, and the switch dialog uses OneExecutionStateStrategy under its own name
 * rather than a shared dialog tag.
 */
package com.tordaria.zabava.v4.ui.devices.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.hasNotView
import com.arellomobile.mvp.viewstate.viewCommands
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.tordaria.zabava.v4.ui.devices.DeviceItem
import ru.rt.video.app.networkdata.data.Device
import ru.rt.video.app.utils.AddToEndSingleTagStrategy

// g_ is the command queue inherited from MvpViewState, views its attached views;
// when hasNotView() is true the command is only queued and not delivered.
class `ISwitchDeviceView$$State` : MvpViewState<ISwitchDeviceView>(), ISwitchDeviceView {

	/**
	 * Uses the same tag and strategy class as HideProgressCommand, so the two progress commands
	 * fall into one tag group.
	 */
	inner class ShowProgressCommand : ViewCommand<ISwitchDeviceView>(
			"PROGRESS_TAG",
			AddToEndSingleTagStrategy::class.java
	) {
		override fun apply(v: ISwitchDeviceView) = v.showProgress()
	}

	override fun showProgress() {
		val command = ShowProgressCommand()
		// Queued before the view check, so a presenter call made with no view attached is kept for
		// the next view instead of being lost.
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { it.showProgress() }

		viewCommands.afterApply(command)
	}

	inner class HideProgressCommand : ViewCommand<ISwitchDeviceView>(
			"PROGRESS_TAG",
			AddToEndSingleTagStrategy::class.java
	) {
		override fun apply(v: ISwitchDeviceView) = v.hideProgress()
	}

	override fun hideProgress() {
		val command = HideProgressCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { it.hideProgress() }

		viewCommands.afterApply(command)
	}

	/**
	 * With SkipStrategy the message is never stored; when hasNotView() is true below, the toast is
	 * simply dropped.
	 */
	inner class ShowErrorToastCommand(val message: CharSequence) :
			ViewCommand<ISwitchDeviceView>("showErrorToast", SkipStrategy::class.java) {
		override fun apply(v: ISwitchDeviceView) = v.showErrorToast(message)
	}

	override fun showErrorToast(message: CharSequence) {
		val command = ShowErrorToastCommand(message)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { it.showErrorToast(message) }

		viewCommands.afterApply(command)
	}

	inner class ShowInfoToastCommand(val message: CharSequence) :
			ViewCommand<ISwitchDeviceView>("showInfoToast", SkipStrategy::class.java) {
		override fun apply(v: ISwitchDeviceView) = v.showInfoToast(message)
	}

	override fun showInfoToast(message: CharSequence) {
		val command = ShowInfoToastCommand(message)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { it.showInfoToast(message) }

		viewCommands.afterApply(command)
	}

	/**
	 * SingleStateStrategy empties the queue first. For example, a queue of ShowProgress,
	 * ShowDevices and OnDeleteCompleted becomes only LoadError.
	 */
	inner class LoadErrorCommand :
			ViewCommand<ISwitchDeviceView>("loadError", SingleStateStrategy::class.java) {
		override fun apply(v: ISwitchDeviceView) = v.loadError()
	}

	override fun loadError() {
		val command = LoadErrorCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { it.loadError() }

		viewCommands.afterApply(command)
	}

	/**
	 * A fresh list also clears the whole queue, a pending switch dialog included, so a reattached
	 * view gets this list and any later commands.
	 */
	inner class ShowDevicesCommand(val devices: List<DeviceItem>) : ViewCommand<ISwitchDeviceView>(
			"showDevices", SingleStateStrategy::class.java
	) {
		override fun apply(v: ISwitchDeviceView) = v.showDevices(devices)
	}

	override fun showDevices(devices: List<DeviceItem>) {
		val command = ShowDevicesCommand(devices)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { it.showDevices(devices) }

		viewCommands.afterApply(command)
	}

	/**
	 * Appended on every call with no dedup, so each deletion is replayed on reattach until
	 * showDevices or loadError clears the queue.
	 */
	inner class OnDeleteCompletedCommand(val deviceToDelete: Device) :
			ViewCommand<ISwitchDeviceView>("onDeleteCompleted", AddToEndStrategy::class.java) {
		override fun apply(v: ISwitchDeviceView) = v.onDeleteCompleted(deviceToDelete)
	}

	override fun onDeleteCompleted(deviceToDelete: Device) {
		val command = OnDeleteCompletedCommand(deviceToDelete)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { it.onDeleteCompleted(deviceToDelete) }

		viewCommands.afterApply(command)
	}

	/**
	 * Not queued: only views attached now learn the id.
	 */
	inner class NotifyDeletedCommand(val deletedDeviceUniqueId: String) :
			ViewCommand<ISwitchDeviceView>("notifyDeleted", SkipStrategy::class.java) {
		override fun apply(v: ISwitchDeviceView) = v.notifyDeleted(deletedDeviceUniqueId)
	}

	override fun notifyDeleted(deletedDeviceUniqueId: String) {
		val command = NotifyDeletedCommand(deletedDeviceUniqueId)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { it.notifyDeleted(deletedDeviceUniqueId)}

		viewCommands.afterApply(command)
	}

	/**
	 * OneExecutionStateStrategy keeps the command only until a view has run it, so the dialog is
	 * shown once and not replayed when the view reattaches.
	 */
	inner class ShowSwitchConfirmationDialogCommand(val selectedDevice: Device) :
			ViewCommand<ISwitchDeviceView>("showSwitchConfirmationDialog", OneExecutionStateStrategy::class.java) {
		override fun apply(v: ISwitchDeviceView) = v.showSwitchConfirmationDialog(selectedDevice)
	}

	override fun showSwitchConfirmationDialog(selectedDevice: Device) {
		val command = ShowSwitchConfirmationDialogCommand(selectedDevice)
		// With no view attached, the early return skips afterApply, so the command stays queued
		// until the next view runs it; when views are attached, afterApply drops it right away.
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { it.showSwitchConfirmationDialog(selectedDevice) }

		viewCommands.afterApply(command)
	}
}
