/*
 * Carries an email, a code and a SendEmailAction for email validation.
 */
package ru.rt.video.app.networkdata.data

data class ValidateEmailRequest(
    val action: SendEmailAction,
    val code: String,
    val email: String
)
