/*
 * Keeps only pin validation results whose wasPinValidated is true; every other result is
 * discarded.
 */
package com.tordaria.zabava.v4.ui.profiles.list.presenter

import io.reactivex.functions.Predicate
import ru.rt.video.app.pincode.api.data.PinValidationResult

internal object ProfilesPresenterOnProfileCreateClick2 : Predicate<PinValidationResult> {

    override fun test(it: PinValidationResult): Boolean {
        return it.wasPinValidated
    }
}
