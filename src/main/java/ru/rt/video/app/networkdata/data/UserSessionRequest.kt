/*
 * Holds the login, password and LoginType for a user session request.
 */
package ru.rt.video.app.networkdata.data

import ru.rt.video.app.networkdata.data.auth.LoginType

data class UserSessionRequest(
    val login: String,
    val password: String,
    val loginType: LoginType
)
