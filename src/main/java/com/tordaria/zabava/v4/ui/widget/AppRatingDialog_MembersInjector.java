/*
 * Writes the given RatingService into an AppRatingDialog's ratingService field, replacing any
 * earlier value.
 */
package com.tordaria.zabava.v4.ui.widget;

import ru.rt.video.app.domain.api.raiting.RatingService;

public final class AppRatingDialog_MembersInjector {
  public static void injectRatingService(AppRatingDialog instance, RatingService ratingService) {
    instance.ratingService = ratingService;
  }
}
