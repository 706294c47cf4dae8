/*
 * Gives Moxy a new ILoginStep1View$$State on every getViewState call, and that object records and
 * relays commands for ILoginStep1View views.
 */
package ru.rt.video.app.feature.login.loginstep.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import ru.rt.video.app.feature.login.loginstep.view.`ILoginStep1View$$State`

open class `LoginStep1Presenter$$ViewStateProvider` : ViewStateProvider() {
    final override fun getViewState(): MvpViewState<out MvpView> = `ILoginStep1View$$State`()
}
