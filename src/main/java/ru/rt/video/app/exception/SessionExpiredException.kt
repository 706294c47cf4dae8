/*
 * Open base for session-expiry errors that exposes the server error code.
 */
package ru.rt.video.app.exception

open class SessionExpiredException(val errorCode: Int) : Exception()
