/*
 * Extends the interactor provider with field injection into the bank-card binding job service.
 */
package ru.rt.video.app.payment.api.di

import ru.rt.video.app.payment.api.utils.BindBankCardService

interface PaymentsApiComponent : IPaymentsApiProvider {

    fun inject(service: BindBankCardService)
}
