/*
 * Media filter variant for genres, adding nothing to MediaFilter itself.
 */
package com.tordaria.zabava.common.filter

class GenreMediaFilter(
    type: FilterType,
    title: String,
    filterOptions: FilterOptions
) : MediaFilter(type, title, filterOptions)
