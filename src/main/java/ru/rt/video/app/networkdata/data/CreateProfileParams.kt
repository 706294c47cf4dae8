/*
 * Body of a create-profile request; only the new profile's name is sent.
 */
package ru.rt.video.app.networkdata.data

data class CreateProfileParams(
    val name: String
)
