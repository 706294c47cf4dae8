/*
 * Hands the built item list, which is the presenter's profileItems instance, to
 * viewState.showProfileList on the success path.
 */
package com.tordaria.zabava.v4.ui.profiles.list.presenter

import com.tordaria.zabava.v4.ui.profiles.list.view.ProfilesView
import io.reactivex.functions.Consumer
import ru.rt.video.app.recycler.uiitem.ProfileItem

internal class ProfilesPresenterGetProfiles3(private val presenter: ProfilesPresenter) : Consumer<List<ProfileItem>> {

    override fun accept(it: List<ProfileItem>) {
        presenter.viewState.showProfileList(it)
    }
}
