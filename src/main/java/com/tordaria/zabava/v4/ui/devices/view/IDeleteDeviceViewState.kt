/*
 * Implements IDeleteDeviceView as a Moxy view state that sits between the presenter and its views.
 * Each interface method wraps its arguments in a ViewCommand and hands it to
 * viewCommands.beforeApply, so that the command's strategy can queue it. The call then goes to
 * every attached view, followed by afterApply. The strategy picked for each command decides what a
 * view attaching later gets replayed from the queue, so changing a strategy or tag changes what
 * survives a reattach.
 */
package com.tordaria.zabava.v4.ui.devices.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.hasNotView
import com.arellomobile.mvp.viewstate.viewCommands
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.tordaria.zabava.v4.ui.devices.DeviceItem
import ru.rt.video.app.networkdata.data.Device
import ru.rt.video.app.recycler.uiitem.DevicesLimitItem
import ru.rt.video.app.utils.AddToEndSingleTagStrategy

// g_ is the command queue inherited from MvpViewState, views its attached views;
// when hasNotView() is true the command is only queued and not delivered.
class `IDeleteDeviceView$$State` : MvpViewState<IDeleteDeviceView>(), IDeleteDeviceView {

	/**
	 * Uses the same tag, PROGRESS_TAG, and the same strategy class as HideProgressCommand, so
	 * anything that strategy does by tag treats show and hide progress as one group.
	 */
	inner class ShowProgressCommand : ViewCommand<IDeleteDeviceView>(
			"PROGRESS_TAG",
			AddToEndSingleTagStrategy::class.java
	) {
		override fun apply(v: IDeleteDeviceView) = v.showProgress()
	}

	override fun showProgress() {
		val command = ShowProgressCommand()
		// beforeApply runs before the view check, so the strategy queues the command even while no
		// view is attached; the early return below then skips afterApply for that command.
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { it.showProgress() }

		viewCommands.afterApply(command)
	}

	inner class HideProgressCommand : ViewCommand<IDeleteDeviceView>(
			"PROGRESS_TAG",
			AddToEndSingleTagStrategy::class.java
	) {
		override fun apply(v: IDeleteDeviceView) = v.hideProgress()
	}

	override fun hideProgress() {
		val command = HideProgressCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { it.hideProgress() }

		viewCommands.afterApply(command)
	}

	/**
	 * SkipStrategy keeps nothing in the queue, so a toast reaches only the views attached at this
	 * moment; with none attached the message is dropped and never replayed.
	 */
	inner class ShowErrorToastCommand(val message: CharSequence) :
			ViewCommand<IDeleteDeviceView>("showErrorToast", SkipStrategy::class.java) {
		override fun apply(v: IDeleteDeviceView) = v.showErrorToast(message)
	}

	override fun showErrorToast(message: CharSequence) {
		val command = ShowErrorToastCommand(message)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { it.showErrorToast(message) }

		viewCommands.afterApply(command)
	}

	inner class ShowInfoToastCommand(val message: CharSequence) :
			ViewCommand<IDeleteDeviceView>("showInfoToast", SkipStrategy::class.java) {
		override fun apply(v: IDeleteDeviceView) = v.showInfoToast(message)
	}

	override fun showInfoToast(message: CharSequence) {
		val command = ShowInfoToastCommand(message)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { it.showInfoToast(message) }

		viewCommands.afterApply(command)
	}

	/**
	 * SingleStateStrategy clears the whole queue before adding this command. For example, a queue
	 * of ShowProgress then ShowDeleteConfirmationDialog becomes just LoadError, so a view that
	 * reattaches sees only the error.
	 */
	inner class LoadErrorCommand :
			ViewCommand<IDeleteDeviceView>("loadError", SingleStateStrategy::class.java) {
		override fun apply(v: IDeleteDeviceView) = v.loadError()
	}

	override fun loadError() {
		val command = LoadErrorCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { it.loadError() }

		viewCommands.afterApply(command)
	}

	/**
	 * Also SingleStateStrategy: a new list wipes every earlier command, a pending loadError
	 * included, and the command keeps the given list object itself for replay.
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
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { it.showDevicesAndMaxLimit(devices, maxLimit) }

		viewCommands.afterApply(command)
	}

	/**
	 * AddToEndStrategy appends every call, duplicates included: two deletions queue two commands,
	 * and both replay in order on reattach until a single-state command clears the queue.
	 */
	inner class OnDeleteCompletedCommand(val deviceToDelete: Device) :
			ViewCommand<IDeleteDeviceView>("onDeleteCompleted", AddToEndStrategy::class.java) {
		override fun apply(v: IDeleteDeviceView) = v.onDeleteCompleted(deviceToDelete)
	}

	override fun onDeleteCompleted(deviceToDelete: Device) {
		val command = OnDeleteCompletedCommand(deviceToDelete)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { it.onDeleteCompleted(deviceToDelete) }

		viewCommands.afterApply(command)
	}

	/**
	 * SkipStrategy, as with the toasts: the id reaches only views attached right now and is never
	 * replayed.
	 */
	inner class NotifyDeletedCommand(val deletedDeviceUniqueId: String) :
			ViewCommand<IDeleteDeviceView>("notifyDeleted", SkipStrategy::class.java) {
		override fun apply(v: IDeleteDeviceView) = v.notifyDeleted(deletedDeviceUniqueId)
	}

	override fun notifyDeleted(deletedDeviceUniqueId: String) {
		val command = NotifyDeletedCommand(deletedDeviceUniqueId)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { it.notifyDeleted(deletedDeviceUniqueId) }

		viewCommands.afterApply(command)
	}

	/**
	 * Applies onAlertConfirm, and uses the same tag, DIALOG_TAG, and the same strategy class as
	 * ShowDeleteConfirmationDialogCommand, so both act on one tag group in the queue.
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
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { it.onAlertConfirm() }

		viewCommands.afterApply(command)
	}

	/**
	 * Holds the device so that a replay to a reattached view shows the same dialog.
	 */
	inner class ShowDeleteConfirmationDialogCommand(val device: Device) : ViewCommand<IDeleteDeviceView>(
			"DIALOG_TAG", AddToEndSingleTagStrategy::class.java
	) {
		override fun apply(v: IDeleteDeviceView) = v.showDeleteConfirmationDialog(device)
	}

	override fun showDeleteConfirmationDialog(device: Device) {
		val command = ShowDeleteConfirmationDialogCommand(device)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { it.showDeleteConfirmationDialog(device) }

		viewCommands.afterApply(command)
	}
}
