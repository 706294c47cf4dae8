package ru.rt.video.app.feature.payment.view

import com.arellomobile.mvp.MvpView

interface IPaymentMethodInfoView : MvpView {

    fun close()

    /**
     * Balance, account number and subscription fee all arrive as strings.
     */
    fun showAccountInfo(balance: String, accountNumber: String, subscriptionFee: String)
}
