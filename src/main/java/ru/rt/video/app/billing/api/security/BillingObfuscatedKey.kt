/*
 * Declares four getters, each returning one string part of a key.
 */
package ru.rt.video.app.billing.api.security

interface BillingObfuscatedKey {

    fun getKeyPart1(): String
    fun getKeyPart2(): String
    fun getKeyPart3(): String
    fun getKeyPart4(): String
}
