/*
 * View contract for entering a refill sum: it shows sum and general errors, toggles the refill
 * button and runs router actions through the view.
 */
package ru.rt.video.app.feature.payment.view

import com.arellomobile.mvp.MvpView
import ru.rt.video.app.common.ui.moxy.MvpProgressView
import ru.rt.video.app.feature.payment.api.navigation.IPaymentsRouter

interface IRefillSumView : MvpView, MvpProgressView {
    fun showIncorrectSumError(message: String)

    fun showError(message: String)

    fun doWithRouter(body: IPaymentsRouter.() -> Unit)

    fun enableRefillButton()

    fun disableRefillButton()
}
