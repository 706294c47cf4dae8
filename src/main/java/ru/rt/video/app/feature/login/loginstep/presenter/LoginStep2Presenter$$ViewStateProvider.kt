/*
 * Gives Moxy a new ILoginStep2View$$State on every getViewState call, and that object records and
 * relays commands for ILoginStep2View views.
 */
package ru.rt.video.app.feature.login.loginstep.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import ru.rt.video.app.feature.login.loginstep.view.`ILoginStep2View$$State`

open class `LoginStep2Presenter$$ViewStateProvider` : ViewStateProvider() {
    final override fun getViewState(): MvpViewState<out MvpView> = `ILoginStep2View$$State`()
}
