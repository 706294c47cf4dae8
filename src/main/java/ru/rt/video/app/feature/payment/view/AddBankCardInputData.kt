/*
 * A single shared BankCardInputData instance that adds no fields.
 */
package ru.rt.video.app.feature.payment.view

object AddBankCardInputData : BankCardInputData()
