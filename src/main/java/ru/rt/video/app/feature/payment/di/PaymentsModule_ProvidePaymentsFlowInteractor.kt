/*
 * Factory that builds the flow interactor by delegating to
 * PaymentsModule.providePaymentsFlowInteractor. It keeps one Provider per argument and asks none
 * of them for anything until get is called. Instances come only from create, since the constructor
 * is private.
 */
package ru.rt.video.app.feature.payment.di

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

import ru.rt.video.app.feature.payment.api.navigation.IPaymentsRouter
import ru.rt.video.app.feature.payment.navigation.PaymentsNavigator
import ru.rt.video.app.payment.api.interactors.IPaymentsFlowInteractor
import ru.rt.video.app.payment.api.interactors.IPaymentsInteractor
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.rx.RxSchedulersAbs
import ru.terrakok.cicerone.NavigatorHolder

/**
 * Keeps unused-symbol warnings quiet for this factory class.
 */
@Suppress("unused")
class PaymentsModule_ProvidePaymentsFlowInteractor private constructor(
    private val module: PaymentsModule,
    private val routerProvider: Provider<IPaymentsRouter>,
    private val navigatorProvider: Provider<PaymentsNavigator>,
    private val navigatorHolderProvider: Provider<NavigatorHolder>,
    private val paymentsInteractorProvider: Provider<IPaymentsInteractor>,
    private val rxSchedulersProvider: Provider<RxSchedulersAbs>,
    private val resourceResolverProvider: Provider<IResourceResolver>
) : Factory<IPaymentsFlowInteractor> {
    /**
     * Calls each provider's get in argument order on every call, so nothing is cached here; a null
     * result from the module would make checkNotNull throw a NullPointerException carrying the
     * given message.
     */
    override fun get(): IPaymentsFlowInteractor =
        Preconditions.checkNotNull(
            module.providePaymentsFlowInteractor(
                routerProvider.get(),
                navigatorProvider.get(),
                navigatorHolderProvider.get(),
                paymentsInteractorProvider.get(),
                rxSchedulersProvider.get(),
                resourceResolverProvider.get()
            ),
            "Cannot return null from a non-@Nullable @Provides method"
        )

    companion object {
        // Only stores its arguments; no provider is invoked until get runs.
        @JvmStatic
        fun create(
            module: PaymentsModule,
            routerProvider: Provider<IPaymentsRouter>,
            navigatorProvider: Provider<PaymentsNavigator>,
            navigatorHolderProvider: Provider<NavigatorHolder>,
            paymentsInteractorProvider: Provider<IPaymentsInteractor>,
            rxSchedulersProvider: Provider<RxSchedulersAbs>,
            resourceResolverProvider: Provider<IResourceResolver>
        ): PaymentsModule_ProvidePaymentsFlowInteractor = PaymentsModule_ProvidePaymentsFlowInteractor(
            module,
            routerProvider,
            navigatorProvider,
            navigatorHolderProvider,
            paymentsInteractorProvider,
            rxSchedulersProvider,
            resourceResolverProvider
        )
    }
}
