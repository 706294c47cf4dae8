package ru.rt.video.app.exception

/**
 * Exception to indicate a Bad Gateway error (502) from server.
 */
class BadGatewayException : Exception()
