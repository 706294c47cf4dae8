/*
 * Stands between the presenter and any attached ILoginStep2View. Every interface call is wrapped
 * in a command object that keeps its arguments, is offered to the command queue, and is then
 * forwarded to each attached view. Each method runs the same steps: beforeApply, an early return
 * when no view is attached, the direct view calls, then afterApply. The strategy class named in
 * each command decides what stays queued. The queued commands' apply methods then replay that
 * state onto a view that attaches later.
 */
package ru.rt.video.app.feature.login.loginstep.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.hasNotView
import com.arellomobile.mvp.viewstate.viewCommands
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

import java.util.Date

import ru.rt.video.app.utils.AddToEndSingleTagStrategy

class `ILoginStep2View$$State` : MvpViewState<ILoginStep2View>(), ILoginStep2View {
    /**
     * With AddToEndSingleStrategy an older queued resend command is dropped when a new one
     * arrives. Calling this with leftMillis 30000 and then 29000 while detached leaves only the
     * 29000 call to replay.
     */
    override fun showResendCodeButton(leftMillis: Int, millisInFuture: Date) {
        val command = ShowResendCodeButtonCommand(leftMillis, millisInFuture)
        viewCommands.beforeApply(command)
        // beforeApply has already let the strategy queue or skip the command, so returning here
        // keeps any queued copy for replay; afterApply is skipped because no view received the
        // call.
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showResendCodeButton(leftMillis, millisInFuture)
        }
        // afterApply runs only after every attached view has handled the call.
        viewCommands.afterApply(command)
    }

    override fun showResetPasswordButton() {
        val command = ShowResetPasswordButtonCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showResetPasswordButton()
        }
        viewCommands.afterApply(command)
    }

    override fun hideResetPasswordButton() {
        val command = HideResetPasswordButtonCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.hideResetPasswordButton()
        }
        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy keeps nothing in the queue. A clearPassword made while no view is attached is
     * lost, and a view that attaches later never clears its field from it.
     */
    override fun clearPassword() {
        val command = ClearPasswordCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.clearPassword()
        }
        viewCommands.afterApply(command)
    }

    override fun onPasswordResetSuccess() {
        val command = OnPasswordResetSuccessCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.onPasswordResetSuccess()
        }
        viewCommands.afterApply(command)
    }

    override fun setViewsForPhoneLoginType() {
        val command = SetViewsForPhoneLoginTypeCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.setViewsForPhoneLoginType()
        }
        viewCommands.afterApply(command)
    }

    override fun setViewsForEmailLoginType() {
        val command = SetViewsForEmailLoginTypeCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.setViewsForEmailLoginType()
        }
        viewCommands.afterApply(command)
    }

    /**
     * SingleStateStrategy empties the queue before adding this command, so earlier queued calls
     * such as showError or setViewsForPhoneLoginType are not replayed to a view that attaches
     * afterwards.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showProgress()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Toasts use SkipStrategy, so they reach only the views attached at call time and are not
     * shown again when a view reattaches.
     */
    override fun showToast(toastResId: Int) {
        val command = ShowToastCommand(toastResId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showToast(toastResId)
        }
        viewCommands.afterApply(command)
    }

    override fun showInfoToast(text: CharSequence) {
        val command = ShowInfoToastCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showInfoToast(text)
        }
        viewCommands.afterApply(command)
    }

    override fun showErrorToast(text: CharSequence) {
        val command = ShowErrorToastCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showErrorToast(text)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The text overload is wrapped in ShowError1Command and the resource-id overload in
     * ShowErrorCommand. Both carry the tag showError and SingleStateStrategy, so the later call
     * clears the queue, the earlier one included.
     */
    override fun showError(errorText: String) {
        val command = ShowError1Command(errorText)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showError(errorText)
        }
        viewCommands.afterApply(command)
    }

    override fun showError(errorResId: Int) {
        val command = ShowErrorCommand(errorResId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showError(errorResId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * hideError also uses SingleStateStrategy, so after showError(id) followed by hideError only
     * the hideError command is replayed to a late view.
     */
    override fun hideError() {
        val command = HideErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.hideError()
        }
        viewCommands.afterApply(command)
    }

    override fun hideSuccess() {
        val command = HideSuccessCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.hideSuccess()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Success calls behave like the error calls: showSuccess after showProgress leaves only
     * ShowSuccessCommand queued.
     */
    override fun showSuccess(successText: String) {
        val command = ShowSuccessCommand(successText)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showSuccess(successText)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Команда для показа кнопки повтора отправки кода
     */
    inner class ShowResendCodeButtonCommand(
        val leftMillis: Int,
        val millisInFuture: Date
    ) : ViewCommand<ILoginStep2View>("showResendCodeButton", AddToEndSingleStrategy::class.java) {

        /**
         * The queue calls apply during replay, passing the arguments captured at construction
         * rather than current ones.
         */
        override fun apply(view: ILoginStep2View) {
            view.showResendCodeButton(leftMillis, millisInFuture)
        }
    }

    /**
     * Команда для показа кнопки сброса пароля
     */
    inner class ShowResetPasswordButtonCommand : ViewCommand<ILoginStep2View>("reset_password", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: ILoginStep2View) {
            view.showResetPasswordButton()
        }
    }

    /**
     * Команда для скрытия кнопки сброса пароля
     */
    inner class ClearPasswordCommand : ViewCommand<ILoginStep2View>("clearPassword", SkipStrategy::class.java) {
        override fun apply(view: ILoginStep2View) {
            view.clearPassword()
        }
    }

    /**
     * HideResetPasswordButtonCommand, ShowResetPasswordButtonCommand and
     * OnPasswordResetSuccessCommand differ only in the view method they call. All three pass the
     * same tag, reset_password, and the same AddToEndSingleTagStrategy.
     */
    inner class HideResetPasswordButtonCommand : ViewCommand<ILoginStep2View>("reset_password", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: ILoginStep2View) {
            view.hideResetPasswordButton()
        }
    }

    /**
     * Команда для установки результата сброса пароля
     */
    inner class OnPasswordResetSuccessCommand : ViewCommand<ILoginStep2View>("reset_password", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: ILoginStep2View) {
            view.onPasswordResetSuccess()
        }
    }

    /**
     * Команда для настройки элементов для входа по номеру телефона
     */
    inner class SetViewsForPhoneLoginTypeCommand : ViewCommand<ILoginStep2View>("setViewsForPhoneLoginType", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ILoginStep2View) {
            view.setViewsForPhoneLoginType()
        }
    }

    /**
     * Команда для настройки элементов для входа по email
     */
    inner class SetViewsForEmailLoginTypeCommand : ViewCommand<ILoginStep2View>("setViewsForEmailLoginType", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ILoginStep2View) {
            view.setViewsForEmailLoginType()
        }
    }

    /**
     * Команда для отображения показа прогресса
     */
    inner class ShowProgressCommand : ViewCommand<ILoginStep2View>("showProgress", SingleStateStrategy::class.java) {
        override fun apply(view: ILoginStep2View) {
            view.showProgress()
        }
    }

    /**
     * The two showError overloads need separate command classes because each stores a different
     * argument type; this one holds the resource id.
     */
    inner class ShowErrorCommand(val errorResId: Int) : ViewCommand<ILoginStep2View>("showError", SingleStateStrategy::class.java) {
        override fun apply(view: ILoginStep2View) {
            view.showError(errorResId)
        }
    }

    inner class ShowError1Command(val errorText: String) : ViewCommand<ILoginStep2View>("showError", SingleStateStrategy::class.java) {
        override fun apply(view: ILoginStep2View) {
            view.showError(errorText)
        }
    }

    inner class HideErrorCommand : ViewCommand<ILoginStep2View>("hideError", SingleStateStrategy::class.java) {
        override fun apply(view: ILoginStep2View) {
            view.hideError()
        }
    }

    inner class ShowSuccessCommand(val successText: String) : ViewCommand<ILoginStep2View>("showSuccess", SingleStateStrategy::class.java) {
        override fun apply(view: ILoginStep2View) {
            view.showSuccess(successText)
        }
    }

    /**
     * hideSuccess clears the queue before queuing itself, the same as hideError.
     */
    inner class HideSuccessCommand : ViewCommand<ILoginStep2View>("hideSuccess", SingleStateStrategy::class.java) {
        override fun apply(view: ILoginStep2View) {
            view.hideSuccess()
        }
    }

    inner class ShowToastCommand(val toastResId: Int) : ViewCommand<ILoginStep2View>("showToast", SkipStrategy::class.java) {
        override fun apply(view: ILoginStep2View) {
            view.showToast(toastResId)
        }
    }

    inner class ShowInfoToastCommand(val text: CharSequence) : ViewCommand<ILoginStep2View>("showInfoToast", SkipStrategy::class.java) {
        override fun apply(view: ILoginStep2View) {
            view.showInfoToast(text)
        }
    }

    /**
     * An error toast is a SkipStrategy command, unlike the single-state showError, so it is not
     * kept for replay.
     */
    inner class ShowErrorToastCommand(val text: CharSequence) : ViewCommand<ILoginStep2View>("showErrorToast", SkipStrategy::class.java) {
        override fun apply(view: ILoginStep2View) {
            view.showErrorToast(text)
        }
    }
}
