package ru.rt.video.app.feature.payment.view

import android.graphics.drawable.Drawable
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import ru.rt.video.app.utils.AddToEndSingleTagStrategy

/**
 * Each method passes its command to g_.a before the z_() check, so that runs even on early return.
 * Views are called only when z_() is false, then g_.b follows.
 */
class `IAddBankCardView$$State` : MvpViewState<IAddBankCardView>(), IAddBankCardView {
    override fun updateCardIcon(drawable: Drawable) {
        val command = UpdateCardIconCommand(drawable)
        g_.a(command)
        if (z_()) {
            return
        }
        for (view in e_) {
            view.updateCardIcon(drawable)
        }
        g_.b(command)
    }

    override fun setAddBankCardActionVisibility(visible: Boolean) {
        val command = SetAddBankCardActionVisibilityCommand(visible)
        g_.a(command)
        if (z_()) {
            return
        }
        for (view in e_) {
            view.setAddBankCardActionVisibility(visible)
        }
        g_.b(command)
    }

    override fun showProgress2() {
        val command = ShowProgressCommand()
        g_.a(command)
        if (z_()) {
            return
        }
        for (view in e_) {
            view.showProgress2()
        }
        g_.b(command)
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        g_.a(command)
        if (z_()) {
            return
        }
        for (view in e_) {
            view.hideProgress()
        }
        g_.b(command)
    }

    override fun moveFocusToCvvField() {
        val command = MoveFocusToCvvFieldCommand()
        g_.a(command)
        if (z_()) {
            return
        }
        for (view in e_) {
            view.moveFocusToCvvField()
        }
        g_.b(command)
    }

    override fun closeFragment() {
        val command = CloseFragmentCommand()
        g_.a(command)
        if (z_()) {
            return
        }
        for (view in e_) {
            view.closeFragment()
        }
        g_.b(command)
    }

    override fun enableMainMenuButton() {
        val command = EnableMainMenuButtonCommand()
        g_.a(command)
        if (z_()) {
            return
        }
        for (view in e_) {
            view.enableMainMenuButton()
        }
        g_.b(command)
    }

    override fun disableMainMenuButton() {
        val command = DisableMainMenuButtonCommand()
        g_.a(command)
        if (z_()) {
            return
        }
        for (view in e_) {
            view.disableMainMenuButton()
        }
        g_.b(command)
    }

    override fun onBankCardLinked() {
        val command = OnBankCardLinkedCommand()
        g_.a(command)
        if (z_()) {
            return
        }
        for (view in e_) {
            view.onBankCardLinked()
        }
        g_.b(command)
    }


    override fun updateCardBackground(drawable: Drawable) {
        val command = UpdateCardBackgroundCommand(drawable)
        g_.a(command)
        if (z_()) {
            return
        }
        for (view in e_) {
            view.updateCardBackground(drawable)
        }
        g_.b(command)
    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        g_.a(command)
        if (z_()) {
            return
        }
        for (view in e_) {
            view.showError(message)
        }
        g_.b(command)
    }

    override fun setValidThruState(isValid: Boolean) {
        val command = SetValidThruStateCommand(isValid)
        g_.a(command)
        if (z_()) {
            return
        }
        for (view in e_) {
            view.setValidThruState(isValid)
        }
        g_.b(command)
    }

    /**
     * Show and hide share "PROGRESS_TAG"; every other command is tagged with its own method name.
     */
    inner class HideProgressCommand : ViewCommand<IAddBankCardView>("PROGRESS_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IAddBankCardView) {
            view.hideProgress()
        }
    }

    inner class ShowProgressCommand : ViewCommand<IAddBankCardView>("PROGRESS_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IAddBankCardView) {
            view.showProgress2()
        }
    }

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
     * AddToEndSingleStrategy keeps only the latest command per tag, so a re-attached view gets the
     * last value only.
     */
    inner class SetValidThruStateCommand(val isValid: Boolean) : ViewCommand<IAddBankCardView>("setValidThruState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IAddBankCardView) {
            view.setValidThruState(isValid)
        }
    }

    /**
     * SkipStrategy keeps nothing, so a view attaching later never receives this focus move.
     */
    inner class MoveFocusToCvvFieldCommand : ViewCommand<IAddBankCardView>("moveFocusToCvvField", SkipStrategy::class.java) {
        override fun apply(view: IAddBankCardView) {
            view.moveFocusToCvvField()
        }
    }

    /**
     * The command holds the Drawable for as long as it is kept for replay.
     */
    inner class UpdateCardBackgroundCommand(val drawable: Drawable) : ViewCommand<IAddBankCardView>("updateCardBackground", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IAddBankCardView) {
            view.updateCardBackground(drawable)
        }
    }

    inner class UpdateCardIconCommand(val drawable: Drawable) : ViewCommand<IAddBankCardView>("updateCardIcon", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IAddBankCardView) {
            view.updateCardIcon(drawable)
        }
    }

    /**
     * Not kept: a view that attaches after this call stays open.
     */
    inner class CloseFragmentCommand : ViewCommand<IAddBankCardView>("closeFragment", SkipStrategy::class.java) {
        override fun apply(view: IAddBankCardView) {
            view.closeFragment()
        }
    }

    /**
     * OneExecutionStateStrategy delivers the linked event once; it is not replayed when the view
     * re-attaches.
     */
    inner class OnBankCardLinkedCommand : ViewCommand<IAddBankCardView>("onBankCardLinked", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IAddBankCardView) {
            view.onBankCardLinked()
        }
    }

    /**
     * Errors are not kept; a view attaching later won't show them.
     */
    inner class ShowErrorCommand(val message: String) : ViewCommand<IAddBankCardView>("showError", SkipStrategy::class.java) {
        override fun apply(view: IAddBankCardView) {
            view.showError(message)
        }
    }

    inner class SetAddBankCardActionVisibilityCommand(val visible: Boolean) : ViewCommand<IAddBankCardView>("setAddBankCardActionVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IAddBankCardView) {
            view.setAddBankCardActionVisibility(visible)
        }
    }
}
