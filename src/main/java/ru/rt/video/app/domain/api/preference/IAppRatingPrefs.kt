package ru.rt.video.app.domain.api.preference

/**
 * Stored rating counters and state, handed to AppRatingService by DomainModule.
 */
interface IAppRatingPrefs {
    var ratingCounter: Int
    var lastRatingTime: Long
    var ratingState: Int

    fun resetRating()
    fun isRatingEnabled(): Boolean
}
