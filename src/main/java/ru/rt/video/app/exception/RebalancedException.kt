package ru.rt.video.app.exception

/**
 * Thrown when a rebalance has occurred
 */
class RebalancedException(
    cause: Throwable,
    val canRetryOriginalRequest: Boolean
) : Exception(cause)
