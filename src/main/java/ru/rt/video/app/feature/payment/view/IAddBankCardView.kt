/*
 * Declares what a presenter can tell the bank-card entry view: icon, background, validity and
 * button states, CVV focus, errors, closing. Progress calls come from MvpProgressView.
 */
package ru.rt.video.app.feature.payment.view

import android.graphics.drawable.Drawable
import com.arellomobile.mvp.MvpView
import ru.rt.video.app.common.ui.moxy.MvpProgressView

interface IAddBankCardView : MvpView, MvpProgressView {
    fun updateCardIcon(drawable: Drawable?)

    fun setAddBankCardActionVisibility(visible: Boolean)

    fun moveFocusToCvvField()

    fun closeFragment()

    fun enableMainMenuButton()

    fun disableMainMenuButton()

    fun onBankCardLinked()

    fun updateCardBackground(drawable: Drawable?)

    fun showError(message: String)

    fun setValidThruState(isValid: Boolean)
}
