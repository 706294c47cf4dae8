/*
 * Saves and restores the fragment's complexService in the state bundle under the key
 * "ComplexService", calling the base fragment's saver first so inherited fields are handled before
 * this one.
 */
package com.tordaria.zabava.v4.ui.service.view

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.tordaria.zabava.v4.ui.common.moxy.`BaseMvpFragment$$StateSaver`
import ru.rt.video.app.networkdata.data.Service
import java.util.HashMap

open class `ServiceDetailsFragment$$StateSaver`<T : ServiceDetailsFragment> : `BaseMvpFragment$$StateSaver`<T>() {

    override fun restore(target: T, state: Bundle) {
        super.restore(target, state)
        // A null saved value comes back as null, so a fragment saved before any complex package
        // was shown is restored without one.
        target.complexService = HELPER.getSerializable(state, "ComplexService") as Service?
    }

    override fun save(target: T, state: Bundle) {
        super.save(target, state)
        HELPER.putSerializable(state, "ComplexService", target.complexService)
    }

    companion object {
        private val BUNDLERS = HashMap<String, Bundler<*>>()
        private val HELPER = InjectionHelper("com.tordaria.zabava.v4.ui.service.view.ServiceDetailsFragment\$\$StateSaver", BUNDLERS)
    }
}
