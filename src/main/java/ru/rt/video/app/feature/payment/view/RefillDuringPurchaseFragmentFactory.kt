/*
 * Picks the refill screen by device type, a dialog on tablets and a full-screen fragment
 * otherwise; arg must be a non-null String, or the cast throws.
 */
package ru.rt.video.app.feature.payment.view

import android.content.res.Resources
import androidx.fragment.app.Fragment
import ru.rt.video.app.common.ui.FragmentFactory

object RefillDuringPurchaseFragmentFactory : FragmentFactory {

    override fun createFragment(resources: Resources, arg: Any?): Fragment =
        if (isTablet(resources)) {
            RefillDuringPurchaseDialogFragment.newInstance(arg as String)
        } else {
            RefillDuringPurchaseFragment.newInstance(arg as String)
        }
}
