package ru.rt.video.app.feature.payment.api.di

import android.content.Context

import com.tordaria.zabava.utils.ErrorMessageResolver

import ru.rt.video.app.feature.payment.api.navigation.IPaymentsRouter
import ru.rt.video.app.payment.api.interactors.IPaymentsInteractor
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.rx.RxSchedulersAbs
import ru.terrakok.cicerone.NavigatorHolder

/**
 * Модуль следует оформлять по паттерну: все данные + роутер взаимодействия с другими фичами.
 * Как правило, роутер самой фичи тоже попадает сюда, для того, чтобы
 * можно было переходить на разные экраны в рамках данной фичи.
 */
interface PaymentsDependency {

    fun getContext(): Context

    fun getResourceResolver(): IResourceResolver

    fun getErrorMessageResolver(): ErrorMessageResolver

    /**
     * Presenters and the flow interactor take their schedulers from here.
     */
    fun getRxSchedulers(): RxSchedulersAbs

    fun getPaymentsInteractor(): IPaymentsInteractor

    /**
     * The router and navigator holder come from the host through this dependency and are not built
     * in this feature.
     */
    fun getPaymentsRouter(): IPaymentsRouter

    fun getNavigatorHolder(): NavigatorHolder
}
