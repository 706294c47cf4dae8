/*
 * Reports whether a pin change happened; the private pin code still counts in equals and toString.
 */
package ru.rt.video.app.pincode.api.data

data class PinChangeResult(val wasPinChanged: Boolean = false, private val pinCode: String = "")
