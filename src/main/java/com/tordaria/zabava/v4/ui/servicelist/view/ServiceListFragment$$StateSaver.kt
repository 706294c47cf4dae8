/*
 * Saves and restores the fragment's current pager page through a Bundle. Each method calls the
 * base fragment's saver first, so inherited fields are handled before this one.
 */
package com.tordaria.zabava.v4.ui.servicelist.view

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.tordaria.zabava.v4.ui.common.moxy.`BaseMvpFragment$$StateSaver`

open class `ServiceListFragment$$StateSaver`<T : ServiceListFragment> : `BaseMvpFragment$$StateSaver`<T>() {

    companion object {

        private val BUNDLERS = HashMap<String, Bundler<*>>()
        private val HELPER =
            InjectionHelper("com.tordaria.zabava.v4.ui.servicelist.view.ServiceListFragment\$\$StateSaver", BUNDLERS)
    }

    override fun restore(target: T, saved: Bundle) {
        super.restore(target, saved)
        // The key must match the one written in save, or the restored page is not the one that was
        // saved.
        target.currentFragmentPagerItem = HELPER.getInt(saved, "CurrentFragmentPagerItem")
    }

    override fun save(target: T, toSave: Bundle) {
        super.save(target, toSave)
        HELPER.putInt(toSave, "CurrentFragmentPagerItem", target.currentFragmentPagerItem)
    }

}
