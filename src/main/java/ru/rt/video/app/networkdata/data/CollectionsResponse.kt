package ru.rt.video.app.networkdata.data

/**
 * The app reads nothing of this response, so it has no fields.
 */
class CollectionsResponse
