/*
 * Maps the boolean logout result, which it ignores, to the lookup of the default menu item. This
 * gives the success handler a destination to navigate to after logout.
 */
package com.tordaria.zabava.v4.ui.settings.general.presenter

import io.reactivex.Single
import io.reactivex.functions.Function

import ru.rt.video.app.networkdata.data.MenuItem
import ru.rt.video.app.utils.Optional

class SettingsPresenterExitFromMultiScreenMap(private val presenter: SettingsPresenter) : Function<Boolean, Single<Optional<MenuItem>>> {
    override fun apply(it: Boolean): Single<Optional<MenuItem>> {
        return presenter.menuLoadInteractor.findDefaultMenuItem()
    }

}
