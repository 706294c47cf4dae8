/*
 * A timezone with description, icon, id, name and offset in seconds; Serializable because
 * SystemInfo embeds it.
 */
package ru.rt.video.app.networkdata.data

import java.io.Serializable

data class Timezone(
    val description: String,
    val icon: String,
    val id: Int,
    val name: String,
    val offsetSec: Long
) : Serializable {
    companion object {
        private const val serialVersionUID = 1
    }
}
