/*
 * Groups one VOD category's filter options (genres, countries, sort items and years) as a
 * serializable Dictionary.
 */
package ru.rt.video.app.networkdata.data

import java.io.Serializable

data class VodDictionary(
        val categoryName: String,
        val vodGenres: List<Genre>,
        val countries: List<String>,
        val sorts: List<SortItem>,
        val years: List<String>
) : Serializable, Dictionary
