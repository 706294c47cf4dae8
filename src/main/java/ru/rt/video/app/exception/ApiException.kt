package ru.rt.video.app.exception

import ru.rt.video.app.networkdata.data.ErrorResponse

/**
 * An exception that wraps an error response returned by the server
 *
 * @property errorResponse The server's error response
 */
class ApiException(
    message: String,
    cause: Throwable,
    private val url: String,
    val errorResponse: ErrorResponse
) : RuntimeException(message, cause) {

    /**
     * An empty companion lets extension functions be declared on ApiException.Companion.
     */
    companion object
}
