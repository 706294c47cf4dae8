/*
 * Maps the current profile Optional to a pin validation request, passing its isMaster flag, or
 * null when no profile is present.
 */
package com.tordaria.zabava.v4.ui.profiles.list.presenter

import io.reactivex.functions.Function
import ru.rt.video.app.networkdata.data.Profile
import ru.rt.video.app.utils.Optional

internal class ProfilesPresenterOnProfileCreateClick1(private val presenter: ProfilesPresenter) : Function<Optional<Profile>, Any> {

    override fun apply(it: Optional<Profile>): Any {
        return presenter.pinCodeHelper.requestPinValidation(it.valueOrNull()?.isMaster)
    }
}
