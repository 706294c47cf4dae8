/*
 * BiFunction that zips the current profile option and the age level list into one Pair, so the
 * next age-limit step receives both.
 */
package com.tordaria.zabava.v4.ui.vod.presenter

import io.reactivex.functions.BiFunction
import ru.rt.video.app.networkdata.data.AgeLevelList
import ru.rt.video.app.networkdata.data.Profile
import ru.rt.video.app.utils.Optional

internal object MediaItemPresenterGetCheckAgeLimitSingle1 : BiFunction<Optional<Profile?>, AgeLevelList, Pair<Optional<Profile?>, AgeLevelList>> {
  override fun apply(optionalProfile: Optional<Profile?>, levels: AgeLevelList): Pair<Optional<Profile?>, AgeLevelList> = Pair(optionalProfile, levels)
}
