/*
 * Supplies the view state for LoginPresenter: every getViewState call returns a new
 * ILoginView$$State, so no instance is shared between calls.
 */
package ru.rt.video.app.feature.login.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import ru.rt.video.app.feature.login.view.`ILoginView$$State`

class `LoginPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ILoginView$$State`()
    }
}
