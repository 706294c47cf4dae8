/*
 * The id the server gives to a newly created profile.
 */
package ru.rt.video.app.networkdata.data

data class CreateProfileResponse(
    val id: Int
)
