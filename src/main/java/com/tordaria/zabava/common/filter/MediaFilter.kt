/*
 * Serializable base for filters: a changeable type and title over fixed options.
 */
package com.tordaria.zabava.common.filter

import java.io.Serializable

abstract class MediaFilter(
    var type: FilterType,
    var title: String,
    val filterOptions: FilterOptions
) : Serializable
