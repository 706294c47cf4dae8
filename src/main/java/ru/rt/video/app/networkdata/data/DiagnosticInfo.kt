/*
 * Serializable pair of a title string and a value string, with a fixed serialization version.
 */
package ru.rt.video.app.networkdata.data

import java.io.Serializable

data class DiagnosticInfo(
    val title: String,
    val value: String
) : Serializable {

    companion object {
        private const val serialVersionUID = 1
    }
}
