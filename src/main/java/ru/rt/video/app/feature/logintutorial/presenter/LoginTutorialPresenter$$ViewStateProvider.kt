/*
 * Supplies the view state for LoginTutorialPresenter: each getViewState call creates a new
 * ILoginTutorialView$$State that queues and forwards view commands.
 */
package ru.rt.video.app.feature.logintutorial.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

import ru.rt.video.app.feature.logintutorial.view.`ILoginTutorialView$$State`

open class `LoginTutorialPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ILoginTutorialView$$State`()
}
