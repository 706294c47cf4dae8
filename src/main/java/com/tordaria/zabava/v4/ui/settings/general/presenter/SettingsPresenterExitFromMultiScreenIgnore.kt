/*
 * A consumer that discards every value it receives.
 */
package com.tordaria.zabava.v4.ui.settings.general.presenter

import io.reactivex.functions.Consumer

object SettingsPresenterExitFromMultiScreenIgnore : Consumer<Any> {
    override fun accept(value: Any) {
    }
}
