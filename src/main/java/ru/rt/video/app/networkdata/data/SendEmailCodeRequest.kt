/*
 * Request body pairing an email address with the action the code is sent for.
 */
package ru.rt.video.app.networkdata.data

data class SendEmailCodeRequest(
    val action: SendEmailAction,
    val email: String
)
