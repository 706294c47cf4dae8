/*
 * Picks the change-setting screen layout when the navigation layer asks for a fragment: the tablet
 * variant when isTablet(resources) is true, otherwise the phone variant, both built from the same
 * arguments. args must be a Bundle, such as one from ChangeSettingBundleHelper; null or any other
 * type fails the cast with an exception.
 */
package com.tordaria.zabava.v4.ui.settings.change

import android.content.res.Resources
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.tordaria.zabava.v4.ui.settings.change.view.ChangeSettingFragment
import com.tordaria.zabava.v4.ui.settings.change.view.ChangeSettingTabletFragment
import ru.rt.video.app.common.ui.FragmentFactory

object ChangeSettingFragmentFactory : FragmentFactory {
    override fun createFragment(resources: Resources, args: Any?): Fragment =
        if (isTablet(resources)) {
            ChangeSettingTabletFragment.newInstance(args as Bundle)
        } else {
            ChangeSettingFragment.newInstance(args as Bundle)
        }
}
