package ru.rt.video.app.feature.payment.view

import com.arellomobile.mvp.MvpView

interface IPaymentMethodInfoView : MvpView {

    fun close()

    /**
     * Account id, balance and tariff all arrive as strings.
     */
    fun showAccountInfo(id: String, balance: String, tariff: String)
}
