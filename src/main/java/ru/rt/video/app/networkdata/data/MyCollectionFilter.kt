/*
 * Serializable filter entry: a filter string with its numeric id and a display name.
 */
package ru.rt.video.app.networkdata.data

import java.io.Serializable

data class MyCollectionFilter(
    val filter: String,
    val id: Int,
    val name: String
) : Serializable
