/*
 * Picks which complex options screen to build: a dialog on tablets and a full-screen fragment
 * otherwise, both given the same arguments.
 */
package com.tordaria.zabava.v4.ui.service.view

import android.content.res.Resources
import android.os.Bundle
import androidx.fragment.app.Fragment
import ru.rt.video.app.common.ui.FragmentFactory

object ServiceDetailsComplexFragmentFactory: FragmentFactory {

    /**
     * args is cast to Bundle in both branches, so a null or any other type throws.
     */
    override fun createFragment(resources: Resources, args: Any?): Fragment {
        if (isTablet(resources)) {
            return ServiceDetailsComplexDialogFragment.newInstance(args as Bundle)
        } else {
            return ServiceDetailsComplexFragment.newInstance(args as Bundle)
        }
    }
}
