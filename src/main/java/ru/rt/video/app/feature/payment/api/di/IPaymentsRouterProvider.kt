/*
 * Hands out the payments router and the NavigatorHolder that navigators attach to.
 */
package ru.rt.video.app.feature.payment.api.di

import ru.rt.video.app.feature.payment.api.navigation.IPaymentsRouter
import ru.terrakok.cicerone.NavigatorHolder

interface IPaymentsRouterProvider {

    fun getPaymentsRouter(): IPaymentsRouter

    fun getNavigatorHolder(): NavigatorHolder
}
