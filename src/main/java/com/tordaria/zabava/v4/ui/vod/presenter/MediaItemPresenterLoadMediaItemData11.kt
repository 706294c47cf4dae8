/*
 * Zip step that pairs the loaded full info with the PIN validation flag, so both reach the next
 * stage together.
 */
package com.tordaria.zabava.v4.ui.vod.presenter

import io.reactivex.functions.BiFunction
import ru.rt.video.app.networkdata.data.MediaItemFullInfo

internal object MediaItemPresenterLoadMediaItemData11 : BiFunction<MediaItemFullInfo, Boolean, Pair<MediaItemFullInfo, Boolean>> {
  override fun apply(data: MediaItemFullInfo, wasPinValidated: Boolean): Pair<MediaItemFullInfo, Boolean> = Pair(data, wasPinValidated);
}
