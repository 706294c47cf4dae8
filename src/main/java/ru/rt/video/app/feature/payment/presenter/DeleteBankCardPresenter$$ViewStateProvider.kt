/*
 * Gives Moxy a new IDeleteBankCardView$$State for DeleteBankCardPresenter; each call creates a
 * separate instance.
 */
package ru.rt.video.app.feature.payment.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import ru.rt.video.app.feature.payment.view.`IDeleteBankCardView$$State`

class `DeleteBankCardPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IDeleteBankCardView$$State`()
}
