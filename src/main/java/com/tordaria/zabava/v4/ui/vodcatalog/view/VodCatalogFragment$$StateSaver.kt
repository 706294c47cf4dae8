/*
 * Writes the fragment's screenTitle into a Bundle under the key "ScreenTitle" on save, and reads
 * it back on restore. In both cases this happens after the BaseMvpFragment saver has handled its
 * own fields.
 */
package com.tordaria.zabava.v4.ui.vodcatalog.view

import android.os.Bundle

import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.tordaria.zabava.v4.ui.common.moxy.`BaseMvpFragment$$StateSaver`

class `VodCatalogFragment$$StateSaver`<T : VodCatalogFragment> : `BaseMvpFragment$$StateSaver`<T>() {

    companion object {
        private val BUNDLERS: MutableMap<String, Bundler<*>> = HashMap()
        private val HELPER: InjectionHelper = InjectionHelper("com.tordaria.zabava.v4.ui.vodcatalog.view.VodCatalogFragment\$\$StateSaver", BUNDLERS)
    }

    override fun restore(target: T, state: Bundle) {
        super.restore(target, state)
        // The key must match the one used in save, or the title read back would be one that was
        // never written.
        target.screenTitle = HELPER.getString(state, "ScreenTitle")
    }

    override fun save(target: T, state: Bundle) {
        super.save(target, state)
        HELPER.putString(state, "ScreenTitle", target.screenTitle)
    }


}
