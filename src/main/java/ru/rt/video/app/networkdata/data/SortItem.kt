package ru.rt.video.app.networkdata.data

import java.io.Serializable

/**
 * sortDir is var: the sort option flips it in place.
 */
data class SortItem(
    val name: String,
    val sortBy: String,
    var sortDir: SortDir
) : Serializable
