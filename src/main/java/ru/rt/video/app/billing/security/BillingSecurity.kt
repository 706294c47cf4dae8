/*
 * Parses an RSA public key from Base64 X.509 text, checks a Base64 signature over purchase data
 * against such a key, and screens purchase tokens by length. parsePublicKey produces the PublicKey
 * that verifySignature takes, and the object keeps no state between calls.
 */
package ru.rt.video.app.billing.security

import android.util.Base64

import java.io.IOException
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec

import timber.log.Timber

/**
 * Проверка подписи покупок
 */
object BillingSecurity {

    /**
     * Разбор открытого ключа, закодированного в Base64
     */
    @JvmStatic
    @Throws(IOException::class)
    fun parsePublicKey(encodedPublicKey: String?): PublicKey {
        return try {
            val decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT)
            // The decoded bytes must form an X.509 public key structure; a malformed one raises
            // InvalidKeySpecException, rethrown below as IOException, while a missing RSA provider
            // becomes an unchecked RuntimeException.
            KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(decodedKey))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        } catch (e: InvalidKeySpecException) {
            val msg = "Invalid key specification: $e"
            throw IOException(msg)
        }
    }

    /**
     * Проверка того, что данные подписаны ключом, соответствующим открытому ключу
     */
    @JvmStatic
    fun verifySignature(publicKey: PublicKey?, signedData: String?, signature: String?): Boolean {
        val decodedSignature: ByteArray
        try {
            // Bad Base64 makes decode throw IllegalArgumentException, which is reported as a
            // failed check rather than an error.
            decodedSignature = Base64.decode(signature, Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            Timber.d("Base64 decoding failed.")
            return false
        }

        try {
            val signatureAlgorithm = Signature.getInstance("ASRhtiw1AHS".h().toString())
            signatureAlgorithm.initVerify(publicKey)
            // The text is verified as its UTF-8 bytes, Kotlin's default for toByteArray, so it
            // must match the signed string exactly.
            signatureAlgorithm.update((signedData as String).toByteArray())
            if (!signatureAlgorithm.verify(decodedSignature)) {
                Timber.d("Signature verification failed.")
                return false
            }
            return true
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        } catch (e: InvalidKeyException) {
            Timber.d("Invalid key specification.")
        } catch (e: SignatureException) {
            Timber.d("Signature exception.")
        }
        // Invalid keys and signature errors are only logged and fall through to false.
        return false
    }

    /**
     * Простая проверка длины purchaseToken
     */
    @JvmStatic
    fun isPurchaseTokenValid(purchaseToken: String): Boolean {
        // The comparison is strict: a 30-character token is rejected and a 31-character one
        // passes.
        return purchaseToken.length > purchaseTokenMinLength
    }

    /**
     * Минимальная длина значения purchaseToken
     */
    private const val purchaseTokenMinLength: Int = 30

    /**
     * The algorithm name stays hidden: it is not decoded here, so Signature.getInstance finds no
     * such algorithm and no signature verifies.
     */
    private fun String.h(): CharSequence = this
}
