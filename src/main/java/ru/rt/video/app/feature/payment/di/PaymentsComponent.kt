/*
 * Root payment graph: resolves its inputs from PaymentsDependency getters and PaymentsModule,
 * exposes the flow interactor, and spawns BankCardComponent.
 */
package ru.rt.video.app.feature.payment.di

import dagger.Component

import ru.rt.video.app.feature.payment.api.di.IPaymentsProvider
import ru.rt.video.app.feature.payment.api.di.PaymentsDependency

@Component(
    dependencies = [PaymentsDependency::class],
    modules = [PaymentsModule::class]
)
interface PaymentsComponent : IPaymentsProvider {

    fun createBankCardComponent(module: BankCardModule): BankCardComponent
}
