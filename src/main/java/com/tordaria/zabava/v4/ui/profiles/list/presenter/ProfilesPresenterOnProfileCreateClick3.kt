/*
 * Replaces the current screen with the profile creation screen; the received value is ignored, so
 * any emission navigates.
 */
package com.tordaria.zabava.v4.ui.profiles.list.presenter

import io.reactivex.functions.Consumer
import ru.rt.video.app.navigation.api.Screens

internal class ProfilesPresenterOnProfileCreateClick3(private val presenter: ProfilesPresenter) : Consumer<Any> {

    override fun accept(it: Any) {
        presenter.router.replaceWithScreen(Screens.PROFILE_CREATE)
    }
}
