/*
 * Request body pairing a phone number with the requested SMS action.
 */
package ru.rt.video.app.networkdata.data

data class SendSmsCodeRequest(
    val phone: String,
    val action: SendSmsAction
)
