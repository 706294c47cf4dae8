/*
 * Profile icon with every field defaulted, and type defaults to ProfileType.DEFAULT.
 */
package ru.rt.video.app.networkdata.data

import java.io.Serializable

data class ProfileIcon(
    val id: Int? = null,
    val image: String? = null,
    val type: ProfileType = ProfileType.DEFAULT
) : Serializable
