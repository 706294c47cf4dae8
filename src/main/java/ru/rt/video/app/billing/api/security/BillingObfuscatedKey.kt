package ru.rt.video.app.billing.api.security

/**
 * Holds one key as four separate string parts.
 */
interface BillingObfuscatedKey {

    val keyPart1: String
    val keyPart2: String
    val keyPart3: String
    val keyPart4: String
}
