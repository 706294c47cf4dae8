/*
 * Serializable page of seasons with its total count, plus a factory for an empty page.
 */
package ru.rt.video.app.networkdata.data

import java.io.Serializable

data class SeasonList(
        val totalItems: Int,

        val items: List<Season>
) : Serializable {
    companion object {
        /**
         * Returns a new instance with a zero total and a fresh ArrayList on each call, so callers
         * never share one list.
         */
        fun emptyList(): SeasonList {
            return SeasonList(0, ArrayList())
        }
    }
}
