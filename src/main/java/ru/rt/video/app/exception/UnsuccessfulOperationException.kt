package ru.rt.video.app.exception

import ru.rt.video.app.networkdata.data.IServerResponseSuccessable

/**
 * An exception that wraps an unsuccessful operation
 *
 * @param response The server response with success = false
 */
class UnsuccessfulOperationException(private val response: IServerResponseSuccessable) : Throwable()
