/*
 * Saves and restores the two @State strings of ChangeSettingLayout for StateSaver. save wraps the
 * parent state in a Bundle and adds both strings under fixed keys. restore reads them back under
 * the same keys and returns the parent state, so the key names in both methods have to match.
 */
package com.tordaria.zabava.v4.ui.settings.change.view

import android.os.Bundle
import android.os.Parcelable
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector
import java.util.HashMap

public class `ChangeSettingLayout$$StateSaver`<T : ChangeSettingLayout> : Injector.View<T>() {
  override fun save(target: T, state: Parcelable?): Parcelable? {
    val bundle = HELPER.putParent(state)
    HELPER.putString(bundle, "CurrentDescription", target.currentDescription)
    HELPER.putString(bundle, "CurrentHint", target.currentHint)
    return bundle
  }

  override fun restore(target: T, state: Parcelable?): Parcelable? {
    // Expects the Bundle written by save; any other Parcelable fails the cast, and a missing key
    // fails the !! below.
    val bundle = state as Bundle
    target.currentDescription = HELPER.getString(bundle, "CurrentDescription")!!
    target.currentHint = HELPER.getString(bundle, "CurrentHint")!!
    return HELPER.getParent(bundle)
  }

  companion object {
    private val BUNDLERS: HashMap<String, Bundler<*>> = HashMap()

    /**
     * BUNDLERS stays empty because only plain strings are stored.
     */
    private val HELPER: InjectionHelper = InjectionHelper("com.tordaria.zabava.v4.ui.settings.change.view.ChangeSettingLayout\$\$StateSaver", BUNDLERS)
  }
}
