/*
 * Declares the callbacks a profile edit screen receives, on top of the toast methods inherited
 * from BaseMvpView.
 */
package com.tordaria.zabava.v4.ui.profiles.edit.view

import com.arellomobile.mvp.MvpView
import ru.rt.video.app.common.ui.moxy.BaseMvpView
import ru.rt.video.app.recycler.uiitem.ProfileItem

interface ProfileEditView : MvpView, BaseMvpView {
    fun onAdultAllowedChangedError(adultAllowed: Boolean)
    fun onProfileUpdated(profileItem: ProfileItem)
    fun onNameChangedSuccess()
}
