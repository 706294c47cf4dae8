/*
 * Chooses which purchase info fragment to open: the tablet variant when isTablet(resources) is
 * true, otherwise the phone one, both built from the same Purchase.
 */
package com.tordaria.zabava.v4.ui.purchases.info

import android.content.res.Resources
import androidx.fragment.app.Fragment
import com.tordaria.zabava.v4.ui.purchases.info.view.PurchaseInfoFragment
import com.tordaria.zabava.v4.ui.purchases.info.view.PurchaseInfoTabletFragment
import ru.rt.video.app.common.ui.FragmentFactory
import ru.rt.video.app.networkdata.data.Purchase

object PurchaseInfoFragmentFactory : FragmentFactory {

    override fun createFragment(resources: Resources, data: Any?): Fragment {
        // Data must be a non-null Purchase; anything else fails this cast with an exception.
        val purchase = data as Purchase
        return if (isTablet(resources)) {
            PurchaseInfoTabletFragment.newInstance(purchase)
        } else {
            PurchaseInfoFragment.newInstance(purchase)
        }
    }
}
