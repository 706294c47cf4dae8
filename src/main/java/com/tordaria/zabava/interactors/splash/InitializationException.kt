/*
 * Carries the user-facing message, secondary message and error type of a failed startup.
 */
package com.tordaria.zabava.interactors.splash

import com.tordaria.zabava.ui.error.ErrorType

class InitializationException(
    override val message: String,
    val additionalMessage: String,
    val errorType: ErrorType
) : Throwable()
