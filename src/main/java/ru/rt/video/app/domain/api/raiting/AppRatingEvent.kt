/*
 * Models rating events as a closed set; only the watched-content event carries data, its time
 * defaulting to creation time in milliseconds.
 */
package ru.rt.video.app.domain.api.raiting

sealed class AppRatingEvent {
    object AppStarted : AppRatingEvent()

    data class UserWatchedContent(
        val currentTime: Long = System.currentTimeMillis()
    ) : AppRatingEvent()

    object RateAppCanceled : AppRatingEvent()

    object RateAppSuccess : AppRatingEvent()
}
