/*
 * Declares stored rating state: a counter, a last rating time and an integer state, plus a reset
 * and an enabled check.
 */
package ru.rt.video.app.domain.api.preference

interface IAppRatingPrefs {
    fun getRatingCounter(): Int
    fun setRatingCounter(value: Int)
    fun getLastRatingTime(): Long
    fun setLastRatingTime(value: Long)
    fun getRatingState(): Int
    fun setRatingState(value: Int)

    fun resetRating()
    fun isRatingEnabled(): Boolean
}
