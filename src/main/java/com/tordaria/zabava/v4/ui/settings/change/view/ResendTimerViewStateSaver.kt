/*
 * Saves and restores ResendTimerView's two @State fields in a Bundle that wraps the parent view
 * state. save stores the parent and then both fields, and restore reads the same keys back and
 * returns the parent. The keys must match between the two methods.
 */
package com.tordaria.zabava.v4.ui.settings.change.view

import android.os.Bundle
import android.os.Parcelable
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector
import java.util.Date
import java.util.HashMap

class `ResendTimerView$$StateSaver`<T : ResendTimerView> : Injector.View<T>() {
    companion object {

        private val BUNDLERS = HashMap<String, Bundler<*>>()

        private val HELPER: InjectionHelper = InjectionHelper("com.tordaria.zabava.v4.ui.settings.change.view.ResendTimerView\$\$StateSaver", BUNDLERS)
    }

    /**
     * Expects the Bundle produced by save. A missing StartDate key is read as null, which sends
     * the view's restore to startCountdown instead of resumeTimer.
     */
    override fun restore(target: T, state: Parcelable): Parcelable? {
        val bundle = state as Bundle
        target.currentResendTimeSeconds = HELPER.getLong(bundle, "CurrentResendTimeSeconds")
        target.startDate = HELPER.getSerializable(bundle, "StartDate") as Date?
        return HELPER.getParent(bundle)
    }

    /**
     * putParent wraps the superclass state so that restore can hand it back to the parent view.
     */
    override fun save(target: T, state: Parcelable): Parcelable? {
        val bundle = HELPER.putParent(state)
        HELPER.putLong(bundle, "CurrentResendTimeSeconds", target.currentResendTimeSeconds)
        HELPER.putSerializable(bundle, "StartDate", target.startDate)
        return bundle
    }

}
