package ru.rt.video.app.push.api.fcm

/**
 * processToken takes a nullable token, so implementations must handle its absence.
 */
interface IFirebaseCloudMessagingInteractor {
    fun start()

    /**
     * @param token the new Firebase cloud messaging token to process.
     */
    fun processToken(token: String?)
}
