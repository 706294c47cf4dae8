package ru.rt.video.app.exception

/**
 * Purchases are still waiting to be confirmed by the server, so the session must not change yet.
 */
class PurchasesSyncException : Exception()
