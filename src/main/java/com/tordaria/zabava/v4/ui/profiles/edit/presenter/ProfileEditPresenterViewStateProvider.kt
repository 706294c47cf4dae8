package com.tordaria.zabava.v4.ui.profiles.edit.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.tordaria.zabava.v4.ui.profiles.edit.view.ProfileEditViewState

/**
 * Each call builds a new ProfileEditViewState for Moxy.
 */
class ProfileEditPresenterViewStateProvider : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return ProfileEditViewState()
    }
}
