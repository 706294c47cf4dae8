/*
 * Picks the profile-creation screen for the device: the tablet fragment when isTablet reports true
 * for the given resources, and the phone fragment otherwise.
 */
package com.tordaria.zabava.v4.ui.profiles.create

import android.content.res.Resources

import androidx.fragment.app.Fragment

import com.tordaria.zabava.v4.ui.profiles.create.view.ProfileCreateFragment
import com.tordaria.zabava.v4.ui.profiles.create.view.ProfileCreateTabletFragment

import ru.rt.video.app.common.ui.FragmentFactory

object ProfileCreateFragmentFactory : FragmentFactory {

    /**
     * param is not used; each call returns a new fragment instance.
     */
    override fun createFragment(resources: Resources, param: Any?): Fragment {
        return if (isTablet(resources)) {
            ProfileCreateTabletFragment.newInstance()
        } else {
            ProfileCreateFragment.newInstance()
        }
    }
}
