/*
 * Shows the QA push screen's data: on first attach it sends the stored token and saved pushes,
 * then forwards each message from qaPushSubject.
 */
package com.tordaria.zabava.v4.ui.qa.pushnotifications.presenter

import com.arellomobile.mvp.InjectViewState
import com.tordaria.zabava.utils.CorePreferences
import com.tordaria.zabava.v4.ui.qa.pushnotifications.view.IQaPushNotificationView
import ru.rt.video.app.common.ui.moxy.BaseMvpPresenter
import ru.rt.video.app.utils.rx.RxSchedulersAbs

@InjectViewState
class QaPushNotificationPresenter(
    private val corePreferences: CorePreferences,
    private val rxSchedulersAbs: RxSchedulersAbs
) : BaseMvpPresenter<IQaPushNotificationView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showPushToken(corePreferences.pushToken)
        // An empty ArrayList is the default, and toList hands the view a copy.
        viewState.showPushes(corePreferences.pushNotifications.getOrDefault(ArrayList()).toList())
        // hide() keeps the subscriber from reaching the Subject itself, and delivery runs on
        // mainScheduler() before the view calls.
        corePreferences.qaPushSubject
            .hide()
            .observeOn(rxSchedulersAbs.mainScheduler())
            .subscribe {
                viewState.showPush(it)
                viewState.notifyAboutNewPush()
            }
            .unsubscribeOnDestroy()
    }

}
