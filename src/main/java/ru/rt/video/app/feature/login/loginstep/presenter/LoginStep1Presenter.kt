/*
 * Presenter for the first login step that does all its work through viewState. It pushes errors by
 * resource id, the login text and a success message to the view. Any text change clears both the
 * error mark and the success mark.
 */
package ru.rt.video.app.feature.login.loginstep.presenter

import com.arellomobile.mvp.InjectViewState
import ru.rt.video.app.common.ui.moxy.BaseMvpPresenter
import ru.rt.video.app.feature.login.loginstep.view.ILoginStep1View
import ru.rt.video.app.profile.api.interactors.auth.ILoginInteractor

@InjectViewState
class LoginStep1Presenter(private val loginInteractor: ILoginInteractor) : BaseMvpPresenter<ILoginStep1View>() {
    var isLoginSent = false

    fun showErrorById(messageResId: Int) {
        viewState.showError(messageResId)
    }

    fun setLogin(login: String) {
        viewState.setLogin(login)
    }

    fun showSuccess(message: String) {
        viewState.showSuccess(message)
    }

    /**
     * An edited login is no longer checked, so an earlier error or success mark is cleared.
     */
    fun onTextChanged(text: String) {
        // Both of these calls use SingleStateStrategy, so if no view is attached, a view that
        // attaches later replays only hideSuccess.
        viewState.hideError()
        viewState.hideSuccess()
    }

}
