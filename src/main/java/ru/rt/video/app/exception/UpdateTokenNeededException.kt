package ru.rt.video.app.exception

/**
 * Catching SessionExpiredException also catches this, with errorCode fixed to 1000053.
 */
class UpdateTokenNeededException : SessionExpiredException(1000053)
