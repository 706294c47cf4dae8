/*
 * Pairs a season with its episodes and finds the last episode that has a media position.
 */
package ru.rt.video.app.networkdata.data

data class SeasonWithEpisodes(
    val season: Season,
    val episodes: @JvmSuppressWildcards List<Episode>
) {
    fun getLastEpisodeWithMediaPosition(): Episode? {
        // findLast scans from the end, so list order decides; the result is null when the list is
        // empty or no episode has a position.
        return episodes.findLast { it.mediaPosition != null }
    }
}
