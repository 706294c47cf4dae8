/*
 * Dagger subcomponent that fills the injected fields of the payment feature's fragments and
 * dialogs from BankCardModule plus the bindings of its parent. It is built only through
 * PaymentsComponent.createBankCardComponent, so a BankCardModule instance has to be handed over
 * there before any of these views can be injected. Each inject method serves exactly one view
 * class.
 */
package ru.rt.video.app.feature.payment.di

import dagger.Subcomponent

import ru.rt.video.app.feature.payment.view.BankCardFragment
import ru.rt.video.app.feature.payment.view.ConfirmDialogFragment
import ru.rt.video.app.feature.payment.view.DeleteBankCardDialogFragment
import ru.rt.video.app.feature.payment.view.PaymentMethodInfoDialogFragment
import ru.rt.video.app.feature.payment.view.PaymentMethodsDialogFragment
import ru.rt.video.app.feature.payment.view.PaymentMethodsFragment
import ru.rt.video.app.feature.payment.view.RefillDuringPurchaseDialogFragment
import ru.rt.video.app.feature.payment.view.RefillDuringPurchaseFragment
import ru.rt.video.app.feature.payment.view.RefillSumFragment

/**
 * Neither this subcomponent nor its module's providers carry a scope, so presenters and adapters
 * are built anew on every injection.
 */
@Subcomponent(modules = [BankCardModule::class])
interface BankCardComponent {

    /**
     * Call before the fragment touches any injected field, or those fields are still
     * uninitialized.
     */
    fun injectBankCardFragment(fragment: BankCardFragment)

    fun injectPaymentMethodsFragment(fragment: PaymentMethodsFragment)

    fun injectPaymentMethodsDialogFragment(fragment: PaymentMethodsDialogFragment)

    fun injectPaymentMethodInfoDialogFragment(fragment: PaymentMethodInfoDialogFragment)

    fun injectDeleteBankCardDialogFragment(fragment: DeleteBankCardDialogFragment)

    fun injectRefillSumFragment(fragment: RefillSumFragment)

    fun injectRefillDuringPurchaseFragment(fragment: RefillDuringPurchaseFragment)

    fun injectRefillDuringPurchaseDialogFragment(fragment: RefillDuringPurchaseDialogFragment)

    fun injectConfirmDialogFragment(fragment: ConfirmDialogFragment)
}
