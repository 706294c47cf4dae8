package ru.rt.video.app.feature.login.loginstep.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

/**
 * Every method follows the same order: build the command, call g_.a, return early if z_() is true,
 * call each view in e_, then call g_.b. New methods should keep this order.
 */
open class `ILoginStep1View$$State` : MvpViewState<ILoginStep1View>(), ILoginStep1View {

    final override fun showProgress() {
        val command = ShowProgressCommand()
        g_.a(command)

        // When z_() is true, no view is called and g_.b is not reached for this command.
        if (z_()) return

        for (view in e_) {
            view.showProgress()
        }

        g_.b(command)
    }

    final override fun showInfoToast(message: CharSequence) {
        val command = ShowInfoToastCommand(message)
        g_.a(command)

        if (z_()) return

        for (view in e_) {
            view.showInfoToast(message)
        }

        g_.b(command)
    }

    final override fun setLogin(login: String) {
        val command = SetLoginCommand(login)
        g_.a(command)

        if (z_()) return

        for (view in e_) {
            view.setLogin(login)
        }

        g_.b(command)
    }

    final override fun showError(messageResId: Int) {
        val command = ShowErrorCommand(messageResId)
        g_.a(command)

        if (z_()) return

        for (view in e_) {
            view.showError(messageResId)
        }

        g_.b(command)
    }

    final override fun showErrorToast(message: CharSequence) {
        val command = ShowErrorToastCommand(message)
        g_.a(command)

        if (z_()) return

        for (view in e_) {
            view.showErrorToast(message)
        }

        g_.b(command)
    }

    final override fun hideError() {
        val command = HideErrorCommand()
        g_.a(command)

        if (z_()) return

        for (view in e_) {
            view.hideError()
        }

        g_.b(command)
    }

    final override fun showSuccess(message: String) {
        val command = ShowSuccessCommand(message)
        g_.a(command)

        if (z_()) return

        for (view in e_) {
            view.showSuccess(message)
        }

        g_.b(command)
    }

    final override fun hideSuccess() {
        val command = HideSuccessCommand()
        g_.a(command)

        if (z_()) return

        for (view in e_) {
            view.hideSuccess()
        }

        g_.b(command)
    }

    final override fun showKeyboard() {
        val command = ShowKeyboardCommand()
        g_.a(command)

        if (z_()) return

        for (view in e_) {
            view.showKeyboard()
        }

        g_.b(command)
    }

    final override fun showError(message: String) {
        val command = ShowError1Command(message)
        g_.a(command)

        if (z_()) return

        for (view in e_) {
            view.showError(message)
        }

        g_.b(command)
    }

    /**
     * Under Moxy's SingleStateStrategy, this command replaces all previously stored commands, so
     * only the latest state of this kind is replayed.
     */
    class ShowProgressCommand : ViewCommand<ILoginStep1View>(
        "showProgress",
        SingleStateStrategy::class.java
    ) {
        override fun a(mvpView: ILoginStep1View) {
            mvpView.showProgress()
        }
    }

    /**
     * Under Moxy's SkipStrategy, the command is not stored, so a view attached later never
     * receives it.
     */
    class ShowInfoToastCommand(val message: CharSequence) : ViewCommand<ILoginStep1View>(
        "showInfoToast",
        SkipStrategy::class.java
    ) {
        override fun a(mvpView: ILoginStep1View) {
            mvpView.showInfoToast(message)
        }
    }

    class ShowErrorToastCommand(val message: CharSequence) : ViewCommand<ILoginStep1View>(
        "showErrorToast",
        SkipStrategy::class.java
    ) {
        override fun a(mvpView: ILoginStep1View) {
            mvpView.showErrorToast(message)
        }
    }

    /**
     * A login set while no view receives it is not restored later, because SkipStrategy keeps
     * nothing.
     */
    class SetLoginCommand(val login: String) : ViewCommand<ILoginStep1View>(
        "setLogin",
        SkipStrategy::class.java
    ) {
        override fun a(mvpView: ILoginStep1View) {
            mvpView.setLogin(login)
        }
    }

    class ShowErrorCommand(val messageResId: Int) : ViewCommand<ILoginStep1View>(
        "showError",
        SingleStateStrategy::class.java
    ) {
        override fun a(mvpView: ILoginStep1View) {
            mvpView.showError(messageResId)
        }
    }

    /**
     * Uses the same "showError" tag as ShowErrorCommand, so both overloads are recorded under one
     * name.
     */
    class ShowError1Command(val message: String) : ViewCommand<ILoginStep1View>(
        "showError",
        SingleStateStrategy::class.java
    ) {
        override fun a(mvpView: ILoginStep1View) {
            mvpView.showError(message)
        }
    }

    /**
     * Being single-state, applying this also drops earlier stored progress, error and success
     * commands.
     */
    class HideErrorCommand : ViewCommand<ILoginStep1View>(
        "hideError",
        SingleStateStrategy::class.java
    ) {
        override fun a(mvpView: ILoginStep1View) {
            mvpView.hideError()
        }
    }

    class HideSuccessCommand : ViewCommand<ILoginStep1View>(
        "hideSuccess",
        SingleStateStrategy::class.java
    ) {
        override fun a(mvpView: ILoginStep1View) {
            mvpView.hideSuccess()
        }
    }

    class ShowKeyboardCommand : ViewCommand<ILoginStep1View>(
        "showKeyboard",
        SkipStrategy::class.java
    ) {
        override fun a(mvpView: ILoginStep1View) {
            mvpView.showKeyboard()
        }
    }

    class ShowSuccessCommand(val message: String) : ViewCommand<ILoginStep1View>(
        "showSuccess",
        SingleStateStrategy::class.java
    ) {
        override fun a(mvpView: ILoginStep1View) {
            mvpView.showSuccess(message)
        }
    }
}
