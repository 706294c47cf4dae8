/*
 * Builds the promo-code activation screen, using the dialog fragment on tablets and the
 * full-screen fragment otherwise.
 */
package com.tordaria.zabava.v4.ui.settings.promo

import android.content.res.Resources
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.tordaria.zabava.v4.ui.settings.promo.view.ActivatePromoCodeFragment
import com.tordaria.zabava.v4.ui.settings.promo.view.ActivatePromoCodeTabletFragment

import ru.rt.video.app.common.ui.FragmentFactory

object ActivatePromoCodeFragmentFactory : FragmentFactory {
    override fun createFragment(resources: Resources, data: Any?): Fragment {
        // A null or non-Bundle argument becomes an empty Bundle, so both fragments always receive
        // arguments.
        val bundle = data as? Bundle ?: Bundle()
        return if (isTablet(resources)) {
            ActivatePromoCodeTabletFragment.newInstance(bundle)
        } else {
            ActivatePromoCodeFragment.newInstance(bundle)
        }
    }
}
