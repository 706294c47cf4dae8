/*
 * Presenter for the second login step that passes error text or error resource ids to its view
 * state and can clear the error, while keeping a login type that callers can set.
 */
package ru.rt.video.app.feature.login.loginstep.presenter

import com.arellomobile.mvp.InjectViewState
import ru.rt.video.app.common.ui.moxy.BaseMvpPresenter
import ru.rt.video.app.feature.login.loginstep.view.ILoginStep2View
import ru.rt.video.app.networkdata.data.auth.LoginType
import ru.rt.video.app.profile.api.interactors.auth.ILoginInteractor

@InjectViewState
class LoginStep2Presenter(private val loginInteractor: ILoginInteractor) : BaseMvpPresenter<ILoginStep2View>() {
    /**
     * Starts as LoginType.INVALID, and this class never reassigns it, so any other value is set
     * from outside.
     */
    var loginType: LoginType = LoginType.INVALID

    fun showErrorById(messageResId: Int) {
        viewState.showError(messageResId)
    }

    fun showError(message: String) {
        viewState.showError(message)
    }

    fun hideError() {
        viewState.hideError()
    }
}
