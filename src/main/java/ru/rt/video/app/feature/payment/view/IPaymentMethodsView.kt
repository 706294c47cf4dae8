/*
 * Lets a presenter run navigation steps with IPaymentsRouter as receiver.
 */
package ru.rt.video.app.feature.payment.view

import com.arellomobile.mvp.MvpView
import ru.rt.video.app.feature.payment.api.navigation.IPaymentsRouter

interface IPaymentMethodsView : MvpView {

    fun doWithRouter(body: IPaymentsRouter.() -> Unit)
}
