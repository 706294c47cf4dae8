/*
 * Exposes the payments flow interactor to code outside the payment feature.
 */
package ru.rt.video.app.feature.payment.api.di

import ru.rt.video.app.payment.api.interactors.IPaymentsFlowInteractor

interface IPaymentsProvider {

    fun getPaymentsFlowInteractor(): IPaymentsFlowInteractor
}
