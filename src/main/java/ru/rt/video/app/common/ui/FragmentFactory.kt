/*
 * Fragment-creation contract: implementers write only the two-argument createFragment, the
 * one-argument form passes a null argument, and isTablet reads a boolean resource.
 */
package ru.rt.video.app.common.ui

import android.content.res.Resources
import androidx.fragment.app.Fragment
import ru.rt.video.app.common.R

interface FragmentFactory {

    fun createFragment(resources: Resources): Fragment? {
        return createFragment(resources, null)
    }

    fun createFragment(resources: Resources, arg: Any?): Fragment?

    fun isTablet(resources: Resources): Boolean {
        return resources.getBoolean(R.bool.isTablet)
    }
}
