/*
 * Wraps the search text of a push message; the text is never null.
 */
package ru.rt.video.app.networkdata.data.push

import java.io.Serializable

data class SearchQuery (
    val text: String
) : Serializable
