/*
 * Result of an SMS send: a resendAfter wait value plus the shared success flag.
 */
package ru.rt.video.app.networkdata.data

data class SendSmsResponse(
    val resendAfter: Int,
    override val success: Boolean
) : IServerResponseSuccessable
