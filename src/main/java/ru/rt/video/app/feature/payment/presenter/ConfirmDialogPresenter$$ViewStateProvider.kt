/*
 * Gives ConfirmDialogPresenter an empty view state that declares no view methods, so it never
 * records commands.
 */
package ru.rt.video.app.feature.payment.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ConfirmDialogPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = object : MvpViewState<MvpView>(), MvpView {}
}
