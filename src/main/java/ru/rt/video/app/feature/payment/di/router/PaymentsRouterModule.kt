/*
 * Builds the payment feature's navigation objects in dependency order: a router first, then a
 * Cicerone instance wrapping that router, then the navigator holder taken from that Cicerone.
 */
package ru.rt.video.app.feature.payment.di.router

import ru.rt.video.app.feature.payment.api.navigation.IPaymentsRouter
import ru.rt.video.app.feature.payment.navigation.PaymentsRouter
import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.Router

object PaymentsRouterModule {

    @JvmStatic
    fun createPaymentsRouter(): IPaymentsRouter {
        return PaymentsRouter()
    }

    @JvmStatic
    fun createCicerone(router: IPaymentsRouter): Cicerone<Router> {
        // The cast requires the given IPaymentsRouter to also be a Cicerone Router, as
        // PaymentsRouter is; otherwise it throws ClassCastException.
        return Cicerone.create(router as Router)
    }

    @JvmStatic
    fun provideNavigatorHolder(cicerone: Cicerone<Router>): NavigatorHolder {
        return cicerone.navigatorHolder
    }
}
