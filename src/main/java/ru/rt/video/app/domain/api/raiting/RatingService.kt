/*
 * Declares a consumer of rating events that decides whether to show a rating, with the time
 * defaulting to now.
 */
package ru.rt.video.app.domain.api.raiting

import io.reactivex.functions.Consumer

interface RatingService : Consumer<AppRatingEvent> {
    fun shouldShowRating(time: Long): Boolean
    fun shouldShowRating(): Boolean = shouldShowRating(System.currentTimeMillis())

    companion object
}
