/*
 * Hashes the certificate bytes on each call and formats the digest as uppercase hex pairs before
 * comparing.
 */
package ru.rt.video.app.utils

import java.security.MessageDigest

/**
 * Compares the SHA-1 fingerprint of the app's signing certificate with the expected one
 * (colon-separated hex pairs, case ignored).
 */
class AppSignatureInspector(
    private val signature: ByteArray,
    private val expectedFingerprint: String
) : IAppSignatureInspector {

    override fun isSignatureValid(): Boolean {
        val digest = MessageDigest.getInstance("SHA-1").digest(signature)
        // Every byte prints as two digits with no sign; for example, bytes 0x0A and 0xFF give
        // "0A:FF".
        val fingerprint = digest.joinToString(":") { String.format("%02X", it) }
        // An empty expected fingerprint always gives false.
        return expectedFingerprint.isNotEmpty() && fingerprint.equals(expectedFingerprint, ignoreCase = true)
    }
}
