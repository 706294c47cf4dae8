/*
 * Result of an email send: the shared success flag plus a resendAfter wait value.
 */
package ru.rt.video.app.networkdata.data

data class SendEmailResponse(
    override val success: Boolean,
    val resendAfter: Int
) : IServerResponseSuccessable
