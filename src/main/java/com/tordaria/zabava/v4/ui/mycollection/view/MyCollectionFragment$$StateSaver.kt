/*
 * Keeps MyCollectionFragment's selectedTabIndex across state saves: save and restore each let the
 * BaseMvpFragment saver handle its fields first, then write or read the Int under one shared key
 * through an InjectionHelper.
 */
package com.tordaria.zabava.v4.ui.mycollection.view

import android.os.Bundle

import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.tordaria.zabava.v4.ui.common.moxy.`BaseMvpFragment$$StateSaver`

open class `MyCollectionFragment$$StateSaver`<T : MyCollectionFragment> : `BaseMvpFragment$$StateSaver`<T>() {
    companion object {
        private val BUNDLERS = HashMap<String, Bundler<*>>()
        private val HELPER = InjectionHelper("com.tordaria.zabava.v4.ui.mycollection.view.MyCollectionFragment\$\$StateSaver",
                BUNDLERS)
    }

    override fun restore(target: T, bundle: Bundle) {
        super.restore(target, bundle)
        target.selectedTabIndex = HELPER.getInt(bundle, "SelectedTabIndex")
    }

    override fun save(target: T, bundle: Bundle) {
        super.save(target, bundle)
        // This key must match the one read in restore.
        HELPER.putInt(bundle, "SelectedTabIndex", target.selectedTabIndex)
    }
}
