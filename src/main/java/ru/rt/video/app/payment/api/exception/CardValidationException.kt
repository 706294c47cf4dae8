/*
 * NetworkException subtype that adds nothing but a distinct type to catch.
 */
package ru.rt.video.app.payment.api.exception

import ru.rt.video.app.exception.NetworkException

class CardValidationException(message: String) : NetworkException(message)
