/*
 * Contract the age-level presenter uses to drive the screen: the age-level items, the PIN switch
 * state, progress, and toasts.
 */
package com.tordaria.zabava.v4.ui.profiles.agelevel.view

import com.arellomobile.mvp.MvpView
import ru.rt.video.app.common.ui.moxy.BaseMvpView
import ru.rt.video.app.common.ui.moxy.MvpProgressView
import ru.rt.video.app.recycler.uiitem.AgeLevelItem

interface AgeLevelView : MvpView , BaseMvpView, MvpProgressView {

    fun showAgeLevelItems(ageLevels: List<AgeLevelItem>)

    fun setPinSwitchState(enabled: Boolean)

}
