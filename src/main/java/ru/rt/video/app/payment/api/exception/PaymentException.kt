/*
 * NetworkException subtype that also exposes an integer errorCode as a plain JVM field.
 */
package ru.rt.video.app.payment.api.exception

import ru.rt.video.app.exception.NetworkException

class PaymentException(
    @JvmField val errorCode: Int,
    message: String
) : NetworkException(message) {

    companion object
}
