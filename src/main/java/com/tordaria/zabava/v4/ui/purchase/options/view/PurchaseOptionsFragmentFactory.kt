/*
 * Picks how the purchase options screen appears: a dialog fragment on tablets, otherwise the
 * full-screen fragment, both built from the same Bundle.
 */
package com.tordaria.zabava.v4.ui.purchase.options.view

import android.content.res.Resources
import android.os.Bundle

import androidx.fragment.app.Fragment

import ru.rt.video.app.common.ui.FragmentFactory

object PurchaseOptionsFragmentFactory : FragmentFactory {

    private fun shouldUseDialog(resources: Resources): Boolean {
        return isTablet(resources)
    }

    /**
     * args must be a non-null Bundle; null or any other type fails the cast.
     */
    override fun createFragment(resources: Resources, args: Any?): Fragment =
            if (shouldUseDialog(resources)) {
                PurchaseOptionsDialogFragment.newInstance(args as Bundle)
            } else {
                PurchaseOptionsFragment.newInstance(args as Bundle)
            }
}
