package ru.rt.video.app.networkdata.data

import java.io.Serializable

/**
 * Implements Serializable, so every field type must stay serializable too.
 */
data class RegisterAccountResponse(
    val san: String,
    /** Признак успешности/неуспешности создания аккаунта пользователя. */
    val success: Boolean
) : Serializable
