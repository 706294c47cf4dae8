/*
 * Gives Moxy a new IFaqView$$State on every getViewState call, to serve as FaqPresenter's view
 * state.
 */
package ru.rt.video.app.help.faq.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

import ru.rt.video.app.help.faq.view.`IFaqView$$State`

class `FaqPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IFaqView$$State`()
    }
}
