/*
 * Pairs a MediaPositionRequest with MediaPositionData as one combined value.
 */
package ru.rt.video.app.networkdata.data

data class UpdatedMediaPositionData(
    val request: MediaPositionRequest,
    val data: MediaPositionData
)
