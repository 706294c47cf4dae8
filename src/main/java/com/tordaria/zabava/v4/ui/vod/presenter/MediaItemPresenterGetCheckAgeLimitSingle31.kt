/*
 * Maps a PIN validation result to its wasPinValidated flag for the age-limit check.
 */
package com.tordaria.zabava.v4.ui.vod.presenter

import io.reactivex.functions.Function
import ru.rt.video.app.pincode.api.data.PinValidationResult

internal object MediaItemPresenterGetCheckAgeLimitSingle31 : Function<PinValidationResult, Boolean> {
  override fun apply(it: PinValidationResult): Boolean = it.wasPinValidated;
}
