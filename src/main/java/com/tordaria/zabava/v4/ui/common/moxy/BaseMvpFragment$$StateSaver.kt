/*
 * Saves and restores lastToolbarAlpha through the state library's InjectionHelper under the key
 * LastToolbarAlpha; save and restore must use the same key, or restore reads a different entry.
 */
package com.tordaria.zabava.v4.ui.common.moxy

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector
import java.util.HashMap

/**
 * Open and generic, so the savers of subclasses can extend it.
 */
open class `BaseMvpFragment$$StateSaver`<T : BaseMvpFragment> : Injector.Object<T>() {
    companion object {
        private val HELPER = InjectionHelper("com.tordaria.zabava.v4.ui.common.moxy.BaseMvpFragment\$\$StateSaver",
            HashMap<String, Bundler<out Any?>>())
    }

    override fun restore(target: T, state: Bundle) {
        target.lastToolbarAlpha = HELPER.getInt(state, "LastToolbarAlpha")
    }

    override fun save(target: T, state: Bundle) {
        HELPER.putInt(state, "LastToolbarAlpha", target.lastToolbarAlpha)
    }
}
