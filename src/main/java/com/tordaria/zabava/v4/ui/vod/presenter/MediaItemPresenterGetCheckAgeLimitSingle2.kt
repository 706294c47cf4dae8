/*
 * Turns the profile and age-level pair into the profile's age limit, emitted as a Single.
 */
package com.tordaria.zabava.v4.ui.vod.presenter

import io.reactivex.Single
import io.reactivex.functions.Function
import ru.rt.video.app.networkdata.data.AgeLevelList
import ru.rt.video.app.networkdata.data.Profile
import ru.rt.video.app.utils.Optional

internal object MediaItemPresenterGetCheckAgeLimitSingle2 : Function<Pair<Optional<Profile?>, AgeLevelList>, Single<out Int>> {
  override fun apply(pair: Pair<Optional<Profile?>, AgeLevelList>): Single<out Int> {
    var optionalProfile = pair.first;
    var levels = pair.second;
    var profile = optionalProfile.valueOrNull();
    // A missing profile, a null default age limit id or an unknown id all give 0; for example, no
    // profile emits 0.
    return Single.just(levels.findForId(profile?.defaultAgeLimitId)?.age ?: 0);
  }
}
