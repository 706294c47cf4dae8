package ru.rt.video.app.exception

/**
 * The server could not be reached; message is the text shown to the user.
 */
open class NetworkException(message: String, cause: Throwable? = null) : Exception(message, cause)
