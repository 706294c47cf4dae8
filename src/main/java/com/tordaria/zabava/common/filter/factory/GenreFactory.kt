/*
 * Builds the genre MediaFilter from a VodDictionary: a preselected "all genres" option comes
 * first, followed by one GenreFilterOption per genre sorted by genre name. The result is a flat
 * OptionsList under FilterType.GENRE with a localised title.
 */
package com.tordaria.zabava.common.filter.factory

import com.tordaria.zabava.R
import com.tordaria.zabava.common.filter.FilterOption
import com.tordaria.zabava.common.filter.FilterOptions
import com.tordaria.zabava.common.filter.FilterType
import com.tordaria.zabava.common.filter.GenreFilterOption
import com.tordaria.zabava.common.filter.GenreMediaFilter
import com.tordaria.zabava.common.filter.MediaFilter
import com.tordaria.zabava.common.filter.StringFilterOption
import ru.rt.video.app.networkdata.data.Dictionary
import ru.rt.video.app.networkdata.data.VodDictionary
import ru.rt.video.app.utils.IResourceResolver

object GenreFactory : FilterFactory() {
    fun createMediaFilter(dictionary: Dictionary, resourceResolver: IResourceResolver): MediaFilter {
        // The cast throws ClassCastException when the dictionary is not a VodDictionary.
        val vodDictionary = dictionary as VodDictionary
        val options = mutableListOf<FilterOption>()
        val allOption = StringFilterOption(resourceResolver.getStringById(R.string.media_filters_all_genres)).apply { isSelected = true }
        options.add(allOption)
        // Genres are sorted before being appended, so the "all" option added above always stays at
        // index 0.
        options.addAll(vodDictionary.vodGenres.asSequence().map { GenreFilterOption(it) }.sortedBy { it.genre.name }.toList())
        return GenreMediaFilter(
            FilterType.GENRE,
            resourceResolver.getStringById(R.string.media_filters_title_genre),
            FilterOptions.OptionsList(options)
        )
    }
}
