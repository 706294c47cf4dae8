/*
 * Checks that the inspector accepts a certificate only when its SHA-1 fingerprint matches the
 * expected one.
 */
package ru.rt.video.app.utils

import java.security.MessageDigest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AppSignatureInspectorTest {

    private val certificate = "certificate".toByteArray()
    /**
     * Each digest byte becomes two lowercase hex digits and the pairs are joined by colons, so 20
     * bytes give 59 characters.
     */
    private val fingerprint = MessageDigest.getInstance("SHA-1").digest(certificate)
        .joinToString(":") { String.format("%02x", it) }

    @Test
    fun signatureIsValidOnlyForTheExpectedCertificate() {
        assertTrue(AppSignatureInspector(certificate, fingerprint).isSignatureValid())
        assertFalse(AppSignatureInspector("other".toByteArray(), fingerprint).isSignatureValid())
        assertFalse(AppSignatureInspector(certificate, "").isSignatureValid())
    }
}
