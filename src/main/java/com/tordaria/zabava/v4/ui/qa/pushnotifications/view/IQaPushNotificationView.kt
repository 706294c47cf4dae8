/*
 * Declares the QA push screen's commands, which by default Moxy replays to a reattached view,
 * keeping the latest call of each.
 */
package com.tordaria.zabava.v4.ui.qa.pushnotifications.view

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import ru.rt.video.app.push.api.qa.QaPushMessage

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface IQaPushNotificationView : MvpView {

    /**
     * Not kept in the view state, so the toast never replays on reattach.
     */
    @StateStrategyType(value = SkipStrategy::class)
    fun notifyAboutNewPush()

    fun showPushes(pushes: List<QaPushMessage>)

    fun showPush(push: QaPushMessage)

    fun showPushToken(token: String?)

}
