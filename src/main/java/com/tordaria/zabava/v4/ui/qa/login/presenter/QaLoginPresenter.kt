/*
 * Drives the QA login screen. On first attach it shows either the logged-in account or the login
 * form. Submit and logout each start an interactor call through ioToMainSingle, and the result
 * goes to small consumer and action classes. Those classes read this presenter's constructor
 * properties, so the properties must stay visible to them. Each subscription is registered with
 * unsubscribeOnDestroy, so it is disposed with the presenter.
 */
package com.tordaria.zabava.v4.ui.qa.login.presenter

import com.tordaria.zabava.utils.CorePreferences
import com.tordaria.zabava.utils.ErrorMessageResolver
import com.tordaria.zabava.v4.ui.menu.MenuManager
import ru.rt.video.app.common.ui.moxy.BaseMvpPresenter
import ru.rt.video.app.profile.api.interactors.auth.ILoginInteractor
import ru.rt.video.app.utils.rx.RxSchedulersAbs
import ru.rt.video.app.utils.rx.ioToMainSingle
import com.tordaria.zabava.v4.ui.qa.login.view.IQaLoginView

class QaLoginPresenter(
        val loginInteractor: ILoginInteractor,
        val menuManager: MenuManager,
        val corePreferences: CorePreferences,
        val errorMessageResolver: ErrorMessageResolver,
        val rxSchedulersAbs: RxSchedulersAbs
): BaseMvpPresenter<IQaLoginView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // The authorization flag is read only here, once per presenter on the first view attach.
        // Later state changes come only from the login and logout results.
        if(loginInteractor.isAuthorized)
            viewState.showLoggedAccount(corePreferences.accountName)
        else viewState.showLoginForm()
    }

    fun onSubmit(login: String, password: String) {
        // Clears any earlier error and shows progress before the call starts. doFinally hides
        // progress again whatever the outcome.
        viewState.hideError()
        viewState.showProgress()
        unsubscribeOnDestroy(loginInteractor.login(login, password)
            .ioToMainSingle(rxSchedulersAbs)
            .doFinally(LoginFinishedAction(this))
            .subscribe(LoginSuccessConsumer(this), LoginErrorConsumer(this)))
    }

    fun onLogout() {
        viewState.hideError()
        viewState.showProgress()
        unsubscribeOnDestroy(loginInteractor.logout()
            .ioToMainSingle(rxSchedulersAbs)
            .doFinally(LogoutFinishedAction(this))
            .subscribe(LogoutSuccessConsumer(this), LogoutErrorConsumer(this)))
    }
}
