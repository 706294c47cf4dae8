/*
 * Turns each IAddBankCardView call into a command, forwards it to the attached views and keeps a
 * queue that Moxy replays to views attaching later. Each public method wraps its arguments in the
 * matching inner command class. The command's strategy decides whether it is stored, replaced,
 * kept until shown once, or dropped. The two progress commands share the tag PROGRESS_TAG under
 * AddToEndSingleTagStrategy. Most of the rest use AddToEndSingleStrategy, which swaps out an
 * earlier queued command of the same class.
 */
package ru.rt.video.app.feature.payment.view

import com.arellomobile.mvp.viewstate.viewCommands
import com.arellomobile.mvp.viewstate.hasNotView
import android.graphics.drawable.Drawable
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import ru.rt.video.app.utils.AddToEndSingleTagStrategy

/**
 * Each method passes its command to viewCommands.beforeApply before the hasNotView() check, so that runs even on early return.
 * Views are called only when hasNotView() is false, then viewCommands.afterApply follows.
 */
class `IAddBankCardView$$State` : MvpViewState<IAddBankCardView>(), IAddBankCardView {
    override fun updateCardIcon(drawable: Drawable?) {
        val command = UpdateCardIconCommand(drawable)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        // Every attached view receives the call. afterApply then runs once for the whole batch,
        // and that is where a one-shot command such as OnBankCardLinkedCommand leaves the queue.
        for (view in views) {
            view.updateCardIcon(drawable)
        }
        viewCommands.afterApply(command)
    }

    override fun setAddBankCardActionVisibility(visible: Boolean) {
        val command = SetAddBankCardActionVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setAddBankCardActionVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showProgress()
        }
        viewCommands.afterApply(command)
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideProgress()
        }
        viewCommands.afterApply(command)
    }

    override fun moveFocusToCvvField() {
        val command = MoveFocusToCvvFieldCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.moveFocusToCvvField()
        }
        viewCommands.afterApply(command)
    }

    override fun closeFragment() {
        val command = CloseFragmentCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.closeFragment()
        }
        viewCommands.afterApply(command)
    }

    override fun enableMainMenuButton() {
        val command = EnableMainMenuButtonCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.enableMainMenuButton()
        }
        viewCommands.afterApply(command)
    }

    override fun disableMainMenuButton() {
        val command = DisableMainMenuButtonCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.disableMainMenuButton()
        }
        viewCommands.afterApply(command)
    }

    override fun onBankCardLinked() {
        val command = OnBankCardLinkedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onBankCardLinked()
        }
        viewCommands.afterApply(command)
    }


    override fun updateCardBackground(drawable: Drawable?) {
        val command = UpdateCardBackgroundCommand(drawable)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.updateCardBackground(drawable)
        }
        viewCommands.afterApply(command)
    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showError(message)
        }
        viewCommands.afterApply(command)
    }

    override fun setValidThruState(isValid: Boolean) {
        val command = SetValidThruStateCommand(isValid)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setValidThruState(isValid)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Shares PROGRESS_TAG with ShowProgressCommand, so AddToEndSingleTagStrategy sees show and
     * hide under one tag; what gets kept is decided in that strategy.
     */
    inner class HideProgressCommand : ViewCommand<IAddBankCardView>("PROGRESS_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IAddBankCardView) {
            view.hideProgress()
        }
    }

    inner class ShowProgressCommand : ViewCommand<IAddBankCardView>("PROGRESS_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IAddBankCardView) {
            view.showProgress()
        }
    }

    /**
     * Enable and disable are separate classes, so neither removes the other. After enable,
     * disable, enable the queue holds disable then enable, and replay ends with the button
     * enabled.
     */
    inner class DisableMainMenuButtonCommand : ViewCommand<IAddBankCardView>("disableMainMenuButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IAddBankCardView) {
            view.disableMainMenuButton()
        }
    }

    inner class EnableMainMenuButtonCommand : ViewCommand<IAddBankCardView>("enableMainMenuButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IAddBankCardView) {
            view.enableMainMenuButton()
        }
    }

    /**
     * A later call replaces the earlier queued one, so a view that attaches gets only the most
     * recent isValid.
     */
    inner class SetValidThruStateCommand(val isValid: Boolean) : ViewCommand<IAddBankCardView>("setValidThruState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IAddBankCardView) {
            view.setValidThruState(isValid)
        }
    }

    /**
     * SkipStrategy never queues, so focus moves only on views attached at the moment of the call
     * and is lost otherwise.
     */
    inner class MoveFocusToCvvFieldCommand : ViewCommand<IAddBankCardView>("moveFocusToCvvField", SkipStrategy::class.java) {
        override fun apply(view: IAddBankCardView) {
            view.moveFocusToCvvField()
        }
    }

    /**
     * Holds the Drawable until a newer background replaces it in the queue; a null drawable is
     * queued and replayed like any other value.
     */
    inner class UpdateCardBackgroundCommand(val drawable: Drawable?) : ViewCommand<IAddBankCardView>("updateCardBackground", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IAddBankCardView) {
            view.updateCardBackground(drawable)
        }
    }

    /**
     * Same replacement rule as the background command, applied to the card icon.
     */
    inner class UpdateCardIconCommand(val drawable: Drawable?) : ViewCommand<IAddBankCardView>("updateCardIcon", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IAddBankCardView) {
            view.updateCardIcon(drawable)
        }
    }

    /**
     * Not queued: a close requested while no view is attached is dropped, and replay never closes
     * a view that attaches later.
     */
    inner class CloseFragmentCommand : ViewCommand<IAddBankCardView>("closeFragment", SkipStrategy::class.java) {
        override fun apply(view: IAddBankCardView) {
            view.closeFragment()
        }
    }

    /**
     * Stays queued until a view has received it once, then afterApply removes it. A linked-card
     * event raised with no view attached is delivered on the next attach and not again.
     */
    inner class OnBankCardLinkedCommand : ViewCommand<IAddBankCardView>("onBankCardLinked", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IAddBankCardView) {
            view.onBankCardLinked()
        }
    }

    /**
     * Errors are not stored; a message sent while no view is attached is never shown.
     */
    inner class ShowErrorCommand(val message: String) : ViewCommand<IAddBankCardView>("showError", SkipStrategy::class.java) {
        override fun apply(view: IAddBankCardView) {
            view.showError(message)
        }
    }

    /**
     * Only the latest visibility is replayed.
     */
    inner class SetAddBankCardActionVisibilityCommand(val visible: Boolean) : ViewCommand<IAddBankCardView>("setAddBankCardActionVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IAddBankCardView) {
            view.setAddBankCardActionVisibility(visible)
        }
    }
}
