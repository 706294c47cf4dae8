package ru.rt.video.app.networkdata.data

import ru.rt.video.app.networkdata.data.auth.LoginMode

/**
 * What the server allows for a login: sign in, register, add, change or nothing.
 */
data class CheckLoginResponse(
    val loginMode: LoginMode
)
