/*
 * Supplies the bindings that need the host activity: the screen navigator and the flow interactor.
 * The activity and container id come in through the constructor, so the component builder must
 * receive a module instance. The interactor also gets the activity's lifecycle.
 */
package ru.rt.video.app.feature.payment.di

import androidx.appcompat.app.AppCompatActivity

import dagger.Module
import dagger.Provides

import ru.rt.video.app.feature.payment.api.navigation.IPaymentsRouter
import ru.rt.video.app.feature.payment.interactors.PaymentsFlowInteractor
import ru.rt.video.app.feature.payment.navigation.PaymentsNavigator
import ru.rt.video.app.payment.api.interactors.IPaymentsFlowInteractor
import ru.rt.video.app.payment.api.interactors.IPaymentsInteractor
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.rx.RxSchedulersAbs
import ru.terrakok.cicerone.NavigatorHolder

@Module
class PaymentsModule(
    @JvmField val activity: AppCompatActivity,
    @JvmField val containerId: Int
) {
    /**
     * Builds a new navigator each time, bound to this activity and container.
     */
    @Provides
    internal fun providePaymentNavigator(): PaymentsNavigator =
        PaymentsNavigator(activity, containerId)

    /**
     * Only activity.lifecycle comes from the module; every other argument is resolved from the
     * graph.
     */
    @Provides
    internal fun providePaymentsFlowInteractor(
        pinCodeNavigator: IPaymentsRouter,
        navigator: PaymentsNavigator,
        navigatorHolder: NavigatorHolder,
        paymentsInteractor: IPaymentsInteractor,
        rxSchedulers: RxSchedulersAbs,
        resourceResolver: IResourceResolver
    ): IPaymentsFlowInteractor {
        return PaymentsFlowInteractor(
            activity.lifecycle,
            pinCodeNavigator,
            navigator,
            navigatorHolder,
            paymentsInteractor,
            rxSchedulers,
            resourceResolver
        )
    }
}
