/*
 * Gives Moxy a new IHelpView$$State on each request, so commands from HelpPresenter are recorded
 * and replayed to its views.
 */
package ru.rt.video.app.help.help.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

import ru.rt.video.app.help.help.view.`IHelpView$$State`

class `HelpPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IHelpView$$State`()
    }
}
