/*
 * Tells Dagger how to build the presenters and bank card list adapter used by the payment screens.
 * Each presenter receives only the payment interactor and whichever resolvers and schedulers it
 * needs, all resolved from the parent graph. The adapter chain runs adapter to delegate to
 * UiEventsHandler plus resource resolver, so asking for BankCardAdapter pulls in all three
 * providers below.
 */
package ru.rt.video.app.feature.payment.di

import com.tordaria.zabava.utils.ErrorMessageResolver

import dagger.Module
import dagger.Provides

import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.feature.payment.presenter.BankCardPresenter
import ru.rt.video.app.feature.payment.presenter.ConfirmDialogPresenter
import ru.rt.video.app.feature.payment.presenter.DeleteBankCardPresenter
import ru.rt.video.app.feature.payment.presenter.PaymentMethodInfoPresenter
import ru.rt.video.app.feature.payment.presenter.PaymentMethodsPresenter
import ru.rt.video.app.feature.payment.presenter.RefillDuringPurchasePresenter
import ru.rt.video.app.feature.payment.presenter.RefillSumPresenter
import ru.rt.video.app.feature.payment.view.BankCardAdapter
import ru.rt.video.app.feature.payment.view.BankCardPaymentMethodAdapterDelegate
import ru.rt.video.app.payment.api.interactors.IPaymentsInteractor
import ru.rt.video.app.payment.api.utils.BindBankCardDispatcher
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.rx.RxSchedulersAbs

/**
 * Has no constructor arguments, so any instance serves equally.
 */
@Module
class BankCardModule {

    /**
     * Unscoped, so every class that requests a UiEventsHandler gets its own new instance.
     */
    @Provides
    fun provideUiEventsHandler(): UiEventsHandler {
        return UiEventsHandler()
    }

    /**
     * Five dependencies are passed through in the same order the constructor takes them.
     */
    @Provides
    fun provideBankCardPresenter(
        resolver: IResourceResolver,
        errorMessageResolver: ErrorMessageResolver,
        rxSchedulers: RxSchedulersAbs,
        paymentsInteractor: IPaymentsInteractor,
        bindBankCardDispatcher: BindBankCardDispatcher
    ): BankCardPresenter {
        return BankCardPresenter(
            resolver,
            errorMessageResolver,
            rxSchedulers,
            paymentsInteractor,
            bindBankCardDispatcher
        )
    }

    /**
     * Needs no error message resolver, unlike the refill and bank card presenters.
     */
    @Provides
    fun provideDeleteBankCardPresenter(
        resolver: IResourceResolver,
        rxSchedulers: RxSchedulersAbs,
        paymentsInteractor: IPaymentsInteractor
    ): DeleteBankCardPresenter {
        return DeleteBankCardPresenter(
            resolver,
            rxSchedulers,
            paymentsInteractor
        )
    }

    /**
     * The constructor takes the schedulers before the resolver, the reverse of this method's
     * parameter order, so reorder carefully.
     */
    @Provides
    fun providePaymentMethodInfoPresenter(
        paymentsInteractor: IPaymentsInteractor,
        resolver: IResourceResolver,
        rxSchedulers: RxSchedulersAbs
    ): PaymentMethodInfoPresenter {
        return PaymentMethodInfoPresenter(paymentsInteractor, rxSchedulers, resolver)
    }

    /**
     * Built from the payment interactor alone.
     */
    @Provides
    fun providePaymentMethodsPresenter(paymentsInteractor: IPaymentsInteractor): PaymentMethodsPresenter {
        return PaymentMethodsPresenter(paymentsInteractor)
    }

    /**
     * Its arguments match BankCardPresenter's except for the bind dispatcher.
     */
    @Provides
    fun provideRefillSumPresenter(
        resolver: IResourceResolver,
        errorMessageResolver: ErrorMessageResolver,
        rxSchedulers: RxSchedulersAbs,
        paymentsInteractor: IPaymentsInteractor
    ): RefillSumPresenter {
        return RefillSumPresenter(
            resolver,
            errorMessageResolver,
            rxSchedulers,
            paymentsInteractor
        )
    }

    /**
     * Requesting the adapter also triggers the delegate provider and, through it, the handler
     * provider.
     */
    @Provides
    fun provideBankCardAdapter(
        bankCardPaymentMethodAdapterDelegate: BankCardPaymentMethodAdapterDelegate
    ): BankCardAdapter {
        return BankCardAdapter(bankCardPaymentMethodAdapterDelegate)
    }

    /**
     * Receives the per-request UiEventsHandler from provideUiEventsHandler.
     */
    @Provides
    fun provideBankCardPaymentMethodAdapterDelegate(
        uiEventsHandler: UiEventsHandler,
        resolver: IResourceResolver
    ): BankCardPaymentMethodAdapterDelegate {
        return BankCardPaymentMethodAdapterDelegate(uiEventsHandler, resolver)
    }

    /**
     * Built from the payment interactor alone.
     */
    @Provides
    fun provideRefillDuringPurchasePresenter(paymentsInteractor: IPaymentsInteractor): RefillDuringPurchasePresenter {
        return RefillDuringPurchasePresenter(paymentsInteractor)
    }

    /**
     * Built from the payment interactor alone.
     */
    @Provides
    fun provideConfirmDialogPresenter(paymentsInteractor: IPaymentsInteractor): ConfirmDialogPresenter {
        return ConfirmDialogPresenter(paymentsInteractor)
    }
}
