/*
 * A session id and its state from the server. Callers read correctSessionState so they never have
 * to handle a null state.
 */
package ru.rt.video.app.networkdata.data

data class SessionResponse(
    val sessionId: String,
    val sessionState: SessionState?
) {
    /**
     * A missing or unknown state (Gson leaves it null) counts as UNAUTHORIZED.
     */
    val correctSessionState: SessionState
        get() = sessionState ?: SessionState.UNAUTHORIZED
}
