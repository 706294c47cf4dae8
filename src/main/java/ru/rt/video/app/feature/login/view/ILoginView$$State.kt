/*
 * Records each ILoginView call as a Moxy ViewCommand, so the call can reach attached views now and
 * be kept or dropped for views that attach later. Each override builds its command and passes it
 * to viewCommands.beforeApply, where the command's strategy updates the stored queue. If no view
 * is attached, the override returns early. Otherwise it calls the same method on every view and
 * then passes the command to viewCommands.afterApply. The strategy class each command names
 * decides which commands stay stored for replay.
 */
package ru.rt.video.app.feature.login.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.hasNotView
import com.arellomobile.mvp.viewstate.viewCommands
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

import ru.rt.video.app.utils.AddToEndSingleTagStrategy

/**
 * Every override passes its command to viewCommands.a before the hasNotView() check, so viewCommands.a gets it even when the
 * early return skips the views; viewCommands.b runs only after the forEach.
 */
class `ILoginView$$State` : MvpViewState<ILoginView>(), ILoginView {

    override fun showInfoToast(message: CharSequence) {
        val command = ShowInfoToastCommand(message)
        viewCommands.beforeApply(command)
        // When no view is attached, afterApply is never reached, so a command the strategy has
        // just queued stays queued, and Moxy applies it when a view attaches.
        if (hasNotView()) return
        views.forEach { view -> view.showInfoToast(message) }
        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy keeps no copy of the command, so a toast requested while no view is attached is
     * never shown.
     */
    inner class ShowInfoToastCommand(val message: CharSequence) : ViewCommand<ILoginView>("showInfoToast", SkipStrategy::class.java) {
        override fun apply(view: ILoginView) = view.showInfoToast(message)
    }

    override fun showErrorToast(message: CharSequence) {
        val command = ShowErrorToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.showErrorToast(message) }
        viewCommands.afterApply(command)
    }

    inner class ShowErrorToastCommand(val message: CharSequence) : ViewCommand<ILoginView>("showErrorToast", SkipStrategy::class.java) {
        override fun apply(view: ILoginView) = view.showErrorToast(message)
    }

    override fun showStep1() {
        val command = ShowStep1Command()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.showStep1() }
        viewCommands.afterApply(command)
    }

    /**
     * Step 1 and step 2 both use the tag "LOGIN_STEP_TAG" instead of their method name, so
     * AddToEndSingleTagStrategy receives the same tag for either step.
     */
    inner class ShowStep1Command : ViewCommand<ILoginView>("LOGIN_STEP_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: ILoginView) = view.showStep1()
    }

    override fun showStepSuccess() {
        val command = ShowStepSuccessCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.showStepSuccess() }
        viewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy queues the command in beforeApply and removes it in afterApply, so
     * views get it once; if no view was attached, it runs on the next attach.
     */
    inner class ShowStepSuccessCommand : ViewCommand<ILoginView>("showStepSuccess", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ILoginView) = view.showStepSuccess()
    }

    override fun showCardShadow() {
        val command = ShowCardShadowCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.showCardShadow() }
        viewCommands.afterApply(command)
    }

    /**
     * SingleStateStrategy clears every stored command before storing this one, so after this call
     * a newly attached view receives only the shadow command.
     */
    inner class ShowCardShadowCommand : ViewCommand<ILoginView>("showCardShadow", SingleStateStrategy::class.java) {
        override fun apply(view: ILoginView) = view.showCardShadow()
    }

    override fun hideCardShadow() {
        val command = HideCardShadowCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.hideCardShadow() }
        viewCommands.afterApply(command)
    }

    inner class HideCardShadowCommand : ViewCommand<ILoginView>("hideCardShadow", SingleStateStrategy::class.java) {
        override fun apply(view: ILoginView) = view.hideCardShadow()
    }

    override fun showInstructionWasSentMessage() {
        val command = ShowInstructionWasSentMessageCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.showInstructionWasSentMessage() }
        viewCommands.afterApply(command)
    }

    inner class ShowInstructionWasSentMessageCommand :
            ViewCommand<ILoginView>("showInstructionWasSentMessage", SkipStrategy::class.java) {
        override fun apply(view: ILoginView) = view.showInstructionWasSentMessage()
    }

    override fun showStep2(account: String) {
        val command = ShowStep2Command(account)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.showStep2(account) }
        viewCommands.afterApply(command)
    }

    /**
     * The account string is held in the command, so a replay opens step 2 for the same account.
     */
    inner class ShowStep2Command(val account: String) : ViewCommand<ILoginView>("LOGIN_STEP_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: ILoginView) = view.showStep2(account)
    }
}
