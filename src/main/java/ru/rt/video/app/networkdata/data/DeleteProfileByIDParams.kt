/*
 * Wraps a single pin code string as request parameters.
 */
package ru.rt.video.app.networkdata.data

data class DeleteProfileByIDParams(
    val pinCode: String
)
