/*
 * Picks which payment methods screen to show. When isTablet reports a tablet it returns the dialog
 * fragment, otherwise the full-screen fragment, and both are given the same screen data.
 */
package ru.rt.video.app.feature.payment.view

import android.content.res.Resources

import androidx.fragment.app.Fragment

import ru.rt.video.app.common.ui.FragmentFactory
import ru.rt.video.app.feature.payment.data.PaymentMethodsScreenData

object PaymentMethodsFragmentFactory : FragmentFactory {

    override fun createFragment(resources: Resources, data: Any?): Fragment {
        // The data is cast without a check, so null or any other type throws here.
        if (isTablet(resources)) {
            return PaymentMethodsDialogFragment.newInstance(data as PaymentMethodsScreenData)
        } else {
            return PaymentMethodsFragment.newInstance(data as PaymentMethodsScreenData)
        }
    }
}
