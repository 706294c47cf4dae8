/*
 * Immutable value holding a client's provisioning, certificate expiry and company name.
 */
package ru.rt.video.vmxclient.viewrightwebclient.data

data class ClientStatus(
    val isProvisioned: Boolean,
    val isCertExpired: Boolean,
    val certExpirationTime: Long,
    val companyName: String
)
