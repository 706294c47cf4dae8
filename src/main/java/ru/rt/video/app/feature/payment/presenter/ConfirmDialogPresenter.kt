/*
 * Moxy presenter for a confirm dialog; it only holds the payments interactor and adds no logic of
 * its own.
 */
package ru.rt.video.app.feature.payment.presenter

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpView
import ru.rt.video.app.common.ui.moxy.BaseMvpPresenter
import ru.rt.video.app.payment.api.interactors.IPaymentsInteractor

@InjectViewState
class ConfirmDialogPresenter(val paymentsInteractor: IPaymentsInteractor) : BaseMvpPresenter<MvpView>()
