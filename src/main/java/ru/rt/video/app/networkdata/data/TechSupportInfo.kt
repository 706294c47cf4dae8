/*
 * Support contact, email, footer and QR code strings, all nullable; Serializable because
 * SystemInfo embeds it.
 */
package ru.rt.video.app.networkdata.data

import java.io.Serializable

data class TechSupportInfo(
    val contact: String?,
    val email: String?,
    val footer: String?,
    val qrcode: String?
) : Serializable {
    companion object {
        private const val serialVersionUID = 1
    }
}
