/*
 * Saves eight FormEditText properties into a Bundle that also wraps the state from the parent
 * class, and restores them from it. save puts the parent state in first and writes each property
 * under a fixed key; restore reads the same keys back and returns the parent state. A key must
 * match in both methods, or restore does not find what save wrote.
 */
package com.tordaria.zabava.v4.ui.widget

import android.os.Bundle
import android.os.Parcelable
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector
import java.util.HashMap

class `FormEditText$$StateSaver`<T : FormEditText> : Injector.View<T>() {
    companion object {

        /**
         * Left empty: every property here goes through the string, int and boolean helpers.
         */
        private val BUNDLERS = HashMap<String, Bundler<*>>()

        private val HELPER: InjectionHelper = InjectionHelper("com.tordaria.zabava.v4.ui.widget.FormEditText\$\$StateSaver", BUNDLERS)
    }

    override fun restore(target: T, state: Parcelable): Parcelable? {
        // Expects the Bundle built by save; any other Parcelable fails this cast with
        // ClassCastException.
        val bundle = state as Bundle
        target.formText = HELPER.getString(bundle, "FormText")
        target.errorText = HELPER.getString(bundle, "ErrorText")
        target.formInputType = HELPER.getInt(bundle, "FormInputType")
        target.hasError = HELPER.getBoolean(bundle, "HasError")
        target.hasSuccess = HELPER.getBoolean(bundle, "HasSuccess")
        target.inputMaxLength = HELPER.getInt(bundle, "InputMaxLength")
        target.hasProgress = HELPER.getBoolean(bundle, "HasProgress")
        target.showPrefix = HELPER.getBoolean(bundle, "ShowPrefix")
        return HELPER.getParent(bundle)
    }

    override fun save(target: T, state: Parcelable): Parcelable? {
        // Wraps the incoming state so restore can return it through getParent.
        val bundle = HELPER.putParent(state)
        HELPER.putString(bundle, "FormText", target.formText)
        HELPER.putString(bundle, "ErrorText", target.errorText)
        HELPER.putInt(bundle, "FormInputType", target.formInputType)
        HELPER.putBoolean(bundle, "HasError", target.hasError)
        HELPER.putBoolean(bundle, "HasSuccess", target.hasSuccess)
        HELPER.putInt(bundle, "InputMaxLength", target.inputMaxLength)
        HELPER.putBoolean(bundle, "HasProgress", target.hasProgress)
        HELPER.putBoolean(bundle, "ShowPrefix", target.showPrefix)
        return bundle
    }
}
