/*
 * Serializable sealed base for card screen inputs passed as fragment arguments.
 */
package ru.rt.video.app.feature.payment.view

import java.io.Serializable

sealed class BankCardInputData : Serializable
