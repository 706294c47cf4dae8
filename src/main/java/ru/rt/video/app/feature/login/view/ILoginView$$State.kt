package ru.rt.video.app.feature.login.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

import ru.rt.video.app.utils.AddToEndSingleTagStrategy

/**
 * Every override passes its command to g_.a before the z_() check, so g_.a gets it even when the
 * early return skips the views; g_.b runs only after the forEach.
 */
class `ILoginView$$State` : MvpViewState<ILoginView>(), ILoginView {

    override fun showInfoToast(message: CharSequence) {
        val command = ShowInfoToastCommand(message)
        g_.a(command)
        if (z_()) return
        e_.forEach { view -> view.showInfoToast(message) }
        g_.b(command)
    }

    /**
     * SkipStrategy: Moxy does not keep this command, so a toast sent while no view is attached is
     * lost.
     */
    inner class ShowInfoToastCommand(val message: CharSequence) : ViewCommand<ILoginView>("showInfoToast", SkipStrategy::class.java) {
        override fun a(view: ILoginView) = view.showInfoToast(message)
    }

    override fun showErrorToast(message: CharSequence) {
        val command = ShowErrorToastCommand(message)
        g_.a(command)
        if (z_()) return
        e_.forEach { view -> view.showErrorToast(message) }
        g_.b(command)
    }

    inner class ShowErrorToastCommand(val message: CharSequence) : ViewCommand<ILoginView>("showErrorToast", SkipStrategy::class.java) {
        override fun a(view: ILoginView) = view.showErrorToast(message)
    }

    override fun showStep1() {
        val command = ShowStep1Command()
        g_.a(command)
        if (z_()) return
        e_.forEach { view -> view.showStep1() }
        g_.b(command)
    }

    /**
     * Uses the tag LOGIN_STEP_TAG instead of its method name, the same tag as ShowStep2Command, so
     * both step commands fall under one tag.
     */
    inner class ShowStep1Command : ViewCommand<ILoginView>("LOGIN_STEP_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun a(view: ILoginView) = view.showStep1()
    }

    override fun showStepSuccess() {
        val command = ShowStepSuccessCommand()
        g_.a(command)
        if (z_()) return
        e_.forEach { view -> view.showStepSuccess() }
        g_.b(command)
    }

    /**
     * OneExecutionStateStrategy: Moxy runs this command once, or once on the next attach if no
     * view is attached. It is not replayed on later attaches.
     */
    inner class ShowStepSuccessCommand : ViewCommand<ILoginView>("showStepSuccess", OneExecutionStateStrategy::class.java) {
        override fun a(view: ILoginView) = view.showStepSuccess()
    }

    override fun showCardShadow() {
        val command = ShowCardShadowCommand()
        g_.a(command)
        if (z_()) return
        e_.forEach { view -> view.showCardShadow() }
        g_.b(command)
    }

    /**
     * Show and hide both use SingleStateStrategy, which in Moxy clears the whole queued command
     * list before adding this command, step commands included.
     */
    inner class ShowCardShadowCommand : ViewCommand<ILoginView>("showCardShadow", SingleStateStrategy::class.java) {
        override fun a(view: ILoginView) = view.showCardShadow()
    }

    override fun hideCardShadow() {
        val command = HideCardShadowCommand()
        g_.a(command)
        if (z_()) return
        e_.forEach { view -> view.hideCardShadow() }
        g_.b(command)
    }

    inner class HideCardShadowCommand : ViewCommand<ILoginView>("hideCardShadow", SingleStateStrategy::class.java) {
        override fun a(view: ILoginView) = view.hideCardShadow()
    }

    override fun showInstructionWasSentMessage() {
        val command = ShowInstructionWasSentMessageCommand()
        g_.a(command)
        if (z_()) return
        e_.forEach { view -> view.showInstructionWasSentMessage() }
        g_.b(command)
    }

    /**
     * SkipStrategy, like the toasts: not kept for views that attach later.
     */
    inner class ShowInstructionWasSentMessageCommand :
            ViewCommand<ILoginView>("showInstructionWasSentMessage", SkipStrategy::class.java) {
        override fun a(view: ILoginView) = view.showInstructionWasSentMessage()
    }

    override fun showStep2(account: String) {
        val command = ShowStep2Command(account)
        g_.a(command)
        if (z_()) return
        e_.forEach { view -> view.showStep2(account) }
        g_.b(command)
    }

    /**
     * The account is captured in the command, so a replay opens step 2 for the same account.
     */
    inner class ShowStep2Command(val account: String) : ViewCommand<ILoginView>("LOGIN_STEP_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun a(view: ILoginView) = view.showStep2(account)
    }
}
