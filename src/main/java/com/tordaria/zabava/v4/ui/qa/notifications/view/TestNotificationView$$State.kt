/*
 * Records TestNotificationView calls as commands in the inherited mViewCommands queue, then
 * forwards each call to every view in mViews. Only showLoadedData survives for replay, and just
 * its latest call; both message commands use SkipStrategy. For example, showLoadedData(a),
 * showMessage("x"), showLoadedData(b) with no view attached leave only showLoadedData(b), and the
 * message is gone.
 */
package com.tordaria.zabava.v4.ui.qa.notifications.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.hasNotView
import com.arellomobile.mvp.viewstate.viewCommands
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

import ru.rt.video.app.networkdata.data.Epg

class `TestNotificationView$$State` : MvpViewState<TestNotificationView>(), TestNotificationView {

    override fun showLoadedData(items: List<Epg>) {
        val showLoadedDataCommand = ShowLoadedDataCommand(items)
        // The command is recorded per its strategy before the view check, so with no view attached
        // a showLoadedData is still kept for replay, while Skip commands leave nothing behind.
        mViewCommands.beforeApply(showLoadedDataCommand)

        if (hasNotView()) {
            return
        }

        // Every attached view gets the call, not only the first.
        for (view in mViews) {
            view.showLoadedData(items)
        }

        // Reached only when at least one view received the call.
        mViewCommands.afterApply(showLoadedDataCommand)
    }

    /**
     * A message sent while no view is attached is lost, because SkipStrategy stores nothing in
     * beforeApply.
     */
    override fun showMessage(message: String) {
        val showMessageCommand = ShowMessageCommand(message)
        mViewCommands.beforeApply(showMessageCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showMessage(message)
        }

        mViewCommands.afterApply(showMessageCommand)
    }

    /**
     * Follows the same order as showMessage, and an error message sent with no view is likewise
     * lost.
     */
    override fun showErrorMessage(message: String) {
        val showErrorMessageCommand = ShowErrorMessageCommand(message)
        mViewCommands.beforeApply(showErrorMessageCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showErrorMessage(message)
        }

        mViewCommands.afterApply(showErrorMessageCommand)
    }

    /**
     * The tag is the method name. SkipStrategy ignores it, since nothing is stored.
     */
    inner class ShowErrorMessageCommand(val message: String) :
        ViewCommand<TestNotificationView>("showErrorMessage", SkipStrategy::class.java) {
        override fun apply(view: TestNotificationView) {
            view.showErrorMessage(message)
        }
    }

    inner class ShowMessageCommand(val message: String) :
        ViewCommand<TestNotificationView>("showMessage", SkipStrategy::class.java) {
        override fun apply(view: TestNotificationView) {
            view.showMessage(message)
        }
    }

    /**
     * The list is held by reference and replayed as is on reattach.
     */
    inner class ShowLoadedDataCommand(val items: List<Epg>) :
        ViewCommand<TestNotificationView>("showLoadedData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TestNotificationView) {
            view.showLoadedData(items)
        }
    }
}
