/*
 * Asks the pin code helper for validation, passing true when the profile's age limit is at least
 * the content's age, and maps the result to a Boolean.
 */
package com.tordaria.zabava.v4.ui.vod.presenter

import io.reactivex.Single
import io.reactivex.functions.Function
import ru.rt.video.app.networkdata.data.AgeLevel

internal class MediaItemPresenterGetCheckAgeLimitSingle3(private val presenter: MediaItemPresenter, private val level: AgeLevel) : Function<Int, Single<Boolean>> {
  /**
   * first(false) emits false if the validation stream completes without a value.
   */
  override fun apply(profileAgeLimit: Int): Single<Boolean> = presenter.pinCodeHelper.requestPinValidation(profileAgeLimit >= this.level.age, null).observeOn(presenter.rxSchedulersAbs.backgroundScheduler()).map(MediaItemPresenterGetCheckAgeLimitSingle31).first(false);
}
