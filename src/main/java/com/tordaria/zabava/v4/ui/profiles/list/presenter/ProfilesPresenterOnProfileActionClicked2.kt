/*
 * Navigates to the profile edit screen, replacing the current one and passing the event's item as
 * screen data; the received value is ignored.
 */
package com.tordaria.zabava.v4.ui.profiles.list.presenter

import io.reactivex.functions.Consumer
import ru.rt.video.app.navigation.api.Screens
import ru.rt.video.app.recycler.uiitem.ProfileItemUiEvent

internal class ProfilesPresenterOnProfileActionClicked2(private val presenter: ProfilesPresenter, private val event: ProfileItemUiEvent) : Consumer<Any> {

    override fun accept(it: Any) {
        presenter.router.replaceWithScreenData(Screens.PROFILE_EDIT, event.item)
    }
}
