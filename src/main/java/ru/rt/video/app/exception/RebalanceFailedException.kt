package ru.rt.video.app.exception

/**
 * Thrown when a rebalance has failed
 */
class RebalanceFailedException(cause: Throwable) : Exception(cause)
