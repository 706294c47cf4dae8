/*
 * Pairs a key with its expiry seconds; zero or less counts as expired.
 */
package ru.rt.video.vmxclient.viewrightwebclient.data

data class KeyExpirationStatus(
    val key: String,
    val expirationTimeInSec: Long
) {
    fun isExpired(): Boolean {
        return expirationTimeInSec <= 0L
    }
}
