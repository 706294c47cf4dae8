package com.tordaria.zabava.v4.ui.profiles.edit.presenter

import io.reactivex.functions.Consumer

/**
 * Holds no state, so one shared object serves every successful adult-allowed change.
 */
object ProfileEditPresenterOnAdultAllowedChanged1 : Consumer<Any> {
    override fun accept(t: Any) {
        // Nothing to do on success
    }
}
