/*
 * Kinds of session. SessionResponse maps a missing state to UNAUTHORIZED.
 */
package ru.rt.video.app.networkdata.data

/**
 * name is what the preferences store.
 */
enum class SessionState {
    DEMO,
    NORMAL,
    RESTRICTED,
    UNAUTHORIZED
}
