/*
 * Chooses between the tablet and phone variants of the profile PIN fragment from the device
 * resources and builds it with the caller's arguments.
 */
package com.tordaria.zabava.v4.ui.profiles.pin

import android.content.res.Resources
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.tordaria.zabava.v4.ui.profiles.pin.view.ProfilePinFragment
import com.tordaria.zabava.v4.ui.profiles.pin.view.ProfilePinTabletFragment
import ru.rt.video.app.common.ui.FragmentFactory

object ProfilePinFragmentFactory : FragmentFactory {
    /**
     * Создаёт планшетный или обычный [Fragment] в зависимости от конфигурации устройства
     */
    override fun createFragment(resources: Resources, arguments: Any?): Fragment {
        return if (isTablet(resources)) {
            // arguments must be a non-null Bundle; any other value, including null, makes the cast
            // throw.
            ProfilePinTabletFragment.newInstance(arguments as Bundle)
        } else {
            ProfilePinFragment.newInstance(arguments as Bundle)
        }
    }
}
