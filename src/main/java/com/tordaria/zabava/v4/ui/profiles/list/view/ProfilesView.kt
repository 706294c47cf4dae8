/*
 * Declares the screen contract for the profile list: a presenter pushes the list, the delete
 * confirmation dialog and per-profile switch, delete and update results through it, alongside
 * inherited progress, progress-dialog and toast methods.
 */
package com.tordaria.zabava.v4.ui.profiles.list.view

import com.arellomobile.mvp.MvpView
import ru.rt.video.app.common.ui.moxy.BaseMvpView
import ru.rt.video.app.common.ui.moxy.MvpProgressDialogView
import ru.rt.video.app.common.ui.moxy.MvpProgressView
import ru.rt.video.app.recycler.uiitem.ProfileItem

interface ProfilesView : MvpView, BaseMvpView, MvpProgressDialogView, MvpProgressView {
    fun showProfileList(profiles: List<ProfileItem>)
    fun showDeleteConfirmationDialog(profileName: String, onOkClick: () -> Unit, onCancelClick: () -> Unit)
    fun hideDeleteConfirmationDialog()
    fun onProfileSwitched(profileItem: ProfileItem)
    fun onProfileDeleted(profileItem: ProfileItem)
    fun onProfileUpdated(profileItem: ProfileItem)

    companion object
}
