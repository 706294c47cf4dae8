/*
 * Lets the presenter dismiss DeleteBankCardDialogFragment, which implements it.
 */
package ru.rt.video.app.feature.payment.view

import com.arellomobile.mvp.MvpView

interface IDeleteBankCardView : MvpView {
    fun closeDialog()
}
