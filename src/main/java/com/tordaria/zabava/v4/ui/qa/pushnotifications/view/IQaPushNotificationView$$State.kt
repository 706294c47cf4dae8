/*
 * Records each IQaPushNotificationView call as a command in the shared viewCommands queue and
 * forwards it to every attached view. Replay on attach then follows each command's strategy. The
 * new-push notice is skipped, while the push list, the single push and the token each keep their
 * latest value. Because those three are different command classes, each keeps its own latest
 * entry, and replay follows their order in the queue.
 */
package com.tordaria.zabava.v4.ui.qa.pushnotifications.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.hasNotView
import com.arellomobile.mvp.viewstate.viewCommands
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import ru.rt.video.app.push.api.qa.QaPushMessage

class `IQaPushNotificationView$$State` : MvpViewState<IQaPushNotificationView>(), IQaPushNotificationView {

    /**
     * SkipStrategy: the notice reaches only views attached now and is not replayed to a view that
     * attaches later.
     */
    override fun notifyAboutNewPush() {
        val command = NotifyAboutNewPushCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.notifyAboutNewPush() }
        viewCommands.afterApply(command)
    }

    inner class NotifyAboutNewPushCommand() : ViewCommand<IQaPushNotificationView>("notifyAboutNewPush", SkipStrategy::class.java) {
        override fun apply(view: IQaPushNotificationView) = view.notifyAboutNewPush()
    }

    /**
     * Example: showPushes(L1), showPush(p1), showPushes(L2) leave the queue as showPush(p1), then
     * showPushes(L2). L1 is removed and L2 goes to the end, so replay shows p1 before the list.
     */
    override fun showPushes(pushes: List<QaPushMessage>) {
        val command = ShowPushesCommand(pushes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.showPushes(pushes) }
        viewCommands.afterApply(command)
    }

    inner class ShowPushesCommand(val pushes: List<QaPushMessage>) : ViewCommand<IQaPushNotificationView>("showPushes", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IQaPushNotificationView) = view.showPushes(pushes)
    }

    /**
     * Only the newest single push is kept, independent of the list kept by showPushes.
     */
    override fun showPush(push: QaPushMessage) {
        val command = ShowPushCommand(push)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.showPush(push) }
        viewCommands.afterApply(command)
    }

    inner class ShowPushCommand(val push: QaPushMessage) : ViewCommand<IQaPushNotificationView>("showPush", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IQaPushNotificationView) = view.showPush(push)
    }

    /**
     * A null token is forwarded and queued just like a value, so a later null replaces an earlier
     * token on replay.
     */
    override fun showPushToken(token: String?) {
        val command = ShowPushTokenCommand(token)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.showPushToken(token) }
        viewCommands.afterApply(command)
    }

    inner class ShowPushTokenCommand(val token: String?) : ViewCommand<IQaPushNotificationView>("showPushToken", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IQaPushNotificationView) = view.showPushToken(token)
    }
}
