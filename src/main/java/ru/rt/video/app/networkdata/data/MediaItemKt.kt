/*
 * Extension functions that move through a list of seasons, each holding an ordered list of
 * episodes. They find the episode after or before a given one, the latest episode with a saved
 * position, and the episode after the last viewed one. Seasons are taken in list order, then
 * episodes in each season's order. An id matches an episode when it equals either its id or its
 * seriesId.
 */
package ru.rt.video.app.networkdata.data

/**
 * Returns the following episode paired with false. It crosses into the next season when the match
 * ends its season. It returns null paired with true when there is no match or the match is the
 * final episode of the final season.
 */
fun List<SeasonWithEpisodes>.findNextEpisode(episodeId: Int): Pair<Episode?, Boolean> {
    var hasReturned = false
    var index = -1
    for ((indexSeason, item) in this.withIndex()) {
        val iterator = item.episodes.iterator()
        while (iterator.hasNext()) {
            val episode = iterator.next()
            if (episode.id == episodeId || episode.seriesId == episodeId) {
                if (iterator.hasNext()) {
                    return iterator.next() to false
                }
                // Last episode of the season: the next one is the first episode of the following season
                index = indexSeason
                hasReturned = true
                break
            }
        }
    }
    // Example: with 3 seasons and a match that is last in season 0, index is 0, which is below 2,
    // so the first episode of season 1 is returned.
    if (hasReturned && index < size - 1) {
        return get(index + 1).episodes.first() to false
    }
    return null to true
}

/**
 * Flattening every season into one list lets the previous episode cross a season boundary. An
 * unmatched id leaves index at -1, so getOrNull(-2) gives null, as does a match at position 0.
 */
fun List<SeasonWithEpisodes>.findPrevEpisode(episodeId: Int): Episode? {
    val episodes = mutableListOf<Episode>()

    forEach { episodes.addAll(it.episodes) }

    var index = -1
    for ((currentIndex, episode) in episodes.withIndex()) {
        if (episode.id == episodeId || episode.seriesId == episodeId) {
            index = currentIndex
            break
        }
    }

    return episodes.getOrNull(index - 1)
}

/**
 * Seasons are walked lazily from last to first, and the first non-null
 * getLastEpisodeWithMediaPosition result wins.
 */
fun List<SeasonWithEpisodes>.lastEpisodeWithMediaPosition(): Episode? =
        this
                .asReversed()
                .asSequence()
                .map { item -> item.getLastEpisodeWithMediaPosition() }
                .filterNotNull()
                .firstOrNull()

fun List<SeasonWithEpisodes>.nextEpisodeAfterWatchedEpisode(): Episode? {
    var seasonIndexOfWatchedEpisode = -1
    var episodeIndexOfWatchedEpisode = -1
    // Both lists are scanned in reverse so the first viewed episode found is the latest one.
    this.asReversed().forEachIndexed { indexSeason, season ->
        if (episodeIndexOfWatchedEpisode != -1) return@forEachIndexed
        for ((indexEpisode, episode) in season.episodes.asReversed().withIndex()) {
            val mediaPosition = episode.mediaPosition
            if (mediaPosition != null && mediaPosition.isViewed) {
                // Reversed positions are mapped back to forward ones; e.g. with 3 seasons,
                // reversed index 0 becomes 2.
                seasonIndexOfWatchedEpisode = this.lastIndex - indexSeason
                episodeIndexOfWatchedEpisode = season.episodes.lastIndex - indexEpisode
                break
            }
        }
    }

    if (episodeIndexOfWatchedEpisode == -1) {
        return null
    }

    // If the viewed episode closes its season, the search moves to the first episode of the next
    // season. Null is returned when no season follows.
    val nextSeasonIndex = if (episodeIndexOfWatchedEpisode != this[seasonIndexOfWatchedEpisode].episodes.lastIndex) {
        seasonIndexOfWatchedEpisode
    } else {
        if (seasonIndexOfWatchedEpisode == this.lastIndex) return null
        seasonIndexOfWatchedEpisode + 1
    }

    val nextEpisodeIndex = if (episodeIndexOfWatchedEpisode != this[seasonIndexOfWatchedEpisode].episodes.lastIndex) {
        episodeIndexOfWatchedEpisode + 1
    } else {
        0
    }

    return this[nextSeasonIndex].episodes[nextEpisodeIndex]
}
