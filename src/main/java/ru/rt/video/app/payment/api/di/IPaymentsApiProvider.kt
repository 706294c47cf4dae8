/*
 * Declares the single IPaymentsInteractor that the payments DI graph exposes.
 */
package ru.rt.video.app.payment.api.di

import ru.rt.video.app.payment.api.interactors.IPaymentsInteractor

interface IPaymentsApiProvider {
    val interactor: IPaymentsInteractor
}
