/*
 * Copies the fragment's two banner pager positions into a Bundle on save and back onto the
 * fragment on restore, each time after the parent saver has handled the base fragment's state. The
 * keys written in save must match those read in restore.
 */
package com.tordaria.zabava.v4.ui.mediaview.view

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.tordaria.zabava.v4.ui.common.moxy.`BaseMvpFragment$$StateSaver`
import java.util.HashMap

class `MediaViewFragment$$StateSaver`<T : MediaViewFragment> : `BaseMvpFragment$$StateSaver`<T>() {
    companion object {
        private val BUNDLERS = HashMap<String, Bundler<out Any>>()
        /**
         * The helper is keyed by this class's qualified name and shares the BUNDLERS map, to which
         * nothing is added here.
         */
        private val HELPER = InjectionHelper("com.tordaria.zabava.v4.ui.mediaview.view.MediaViewFragment\$\$StateSaver", BUNDLERS)
    }

    override fun save(target: T, outState: Bundle) {
        super.save(target, outState)
        HELPER.putInt(outState, "CurrentBannerPagerItem", target.currentBannerPagerItem)
        HELPER.putInt(outState, "CurrentMediumBannerPagerPosition", target.currentMediumBannerPagerPosition)
    }

    override fun restore(target: T, savedState: Bundle) {
        super.restore(target, savedState)
        target.currentBannerPagerItem = HELPER.getInt(savedState, "CurrentBannerPagerItem")
        target.currentMediumBannerPagerPosition = HELPER.getInt(savedState, "CurrentMediumBannerPagerPosition")
    }
}
