package com.tordaria.zabava.v4.ui.profiles.create.view

import com.arellomobile.mvp.MvpView

import ru.rt.video.app.common.ui.moxy.BaseMvpView
import ru.rt.video.app.recycler.uiitem.ProfileItem

interface IProfileCreateView : MvpView, BaseMvpView {
    /**
     * Receives the new profile together with its resolved default age.
     */
    fun onProfileCreated(profile: ProfileItem)
}
