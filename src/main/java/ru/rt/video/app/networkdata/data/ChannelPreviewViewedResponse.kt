/*
 * The channel's preview allowance, returned after viewed preview time is reported.
 */
package ru.rt.video.app.networkdata.data

data class ChannelPreviewViewedResponse(
    val previewDuration: ChannelPreviewDuration
)
