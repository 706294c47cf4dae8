/*
 * Declares one inject overload for each of four fragment classes on the change-setting and
 * promo-code screens.
 */
package ru.rt.video.app.di.settings.change

import com.tordaria.zabava.v4.ui.settings.change.view.ChangeSettingFragment
import com.tordaria.zabava.v4.ui.settings.change.view.ChangeSettingTabletFragment
import com.tordaria.zabava.v4.ui.settings.promo.view.ActivatePromoCodeFragment
import com.tordaria.zabava.v4.ui.settings.promo.view.ActivatePromoCodeTabletFragment

/**
 * Kotlin picks the overload by the argument's static compile-time type.
 */
interface ChangeSettingComponent {
    fun inject(changeSettingFragment: ChangeSettingFragment)
    fun inject(changeSettingTabletFragment: ChangeSettingTabletFragment)
    fun inject(activatePromoCodeFragment: ActivatePromoCodeFragment)
    fun inject(activatePromoCodeTabletFragment: ActivatePromoCodeTabletFragment)
}
