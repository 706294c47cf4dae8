/*
 * Records every IRemindersView call as a command and forwards it to the attached views, so the
 * presenter can call this object whether or not a view exists. Each method builds its command and
 * passes it to viewCommands.beforeApply so the strategy can store it. It then returns early when
 * no view is attached; otherwise it calls every view and then afterApply. The strategy on each
 * command decides what survives for replay: selectTab keeps only its latest value, initTabs and
 * showError empty the queue before adding themselves, progress goes through a shared tag, and
 * toasts are not kept.
 */
package com.tordaria.zabava.v4.ui.reminders.view

import com.arellomobile.mvp.viewstate.viewCommands
import com.arellomobile.mvp.viewstate.hasNotView
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import ru.rt.video.app.networkdata.data.ReminderType
import ru.rt.video.app.utils.AddToEndSingleTagStrategy

/**
 * Moxy view state for IRemindersView. Each call is wrapped in a ViewCommand whose strategy decides
 * how it is kept for views that attach later.
 */
class `IRemindersView$$State` : MvpViewState<IRemindersView>(),
    IRemindersView {
    override fun selectTab(position: Int) {
        val selectTabCommand = SelectTabCommand(position)
        // The command goes to g_ before any view is touched. On the early return below, afterApply
        // is never called for it.
        viewCommands.beforeApply(selectTabCommand)

        // With no view attached, the command lives only in the queue. A view that attaches later
        // receives it when the queue is replayed, unless a later command's strategy has dropped
        // it.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.selectTab(position)
        }

        // afterApply runs only after every attached view has executed the call, which gives the
        // strategy its post-step for a command that actually ran.
        viewCommands.afterApply(selectTabCommand)
    }

    override fun showInfoToast(message: CharSequence) {
        val showInfoToastCommand = ShowInfoToastCommand(message)
        viewCommands.beforeApply(showInfoToastCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showInfoToast(message)
        }

        viewCommands.afterApply(showInfoToastCommand)
    }

    /**
     * InitTabsCommand uses SingleStateStrategy, so calling initTabs empties the queue first. A
     * selectTab issued before it is lost from replay, while one issued after it replays once the
     * tabs exist.
     */
    override fun initTabs(tabs: List<ReminderType>) {
        val initTabsCommand = InitTabsCommand(tabs)
        viewCommands.beforeApply(initTabsCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.initTabs(tabs)
        }

        viewCommands.afterApply(initTabsCommand)
    }

    override fun showProgress() {
        val showProgressCommand = ShowProgressCommand()
        viewCommands.beforeApply(showProgressCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showProgress()
        }

        viewCommands.afterApply(showProgressCommand)
    }

    override fun hideProgress() {
        val hideProgressCommand = HideProgressCommand()
        viewCommands.beforeApply(hideProgressCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideProgress()
        }

        viewCommands.afterApply(hideProgressCommand)
    }

    override fun showErrorToast(message: CharSequence) {
        val showErrorToastCommand = ShowErrorToastCommand(message)
        viewCommands.beforeApply(showErrorToastCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showErrorToast(message)
        }

        viewCommands.afterApply(showErrorToastCommand)
    }

    /**
     * The message may be null and is stored unchanged. Because ShowErrorCommand clears the queue,
     * a view attaching later is replayed only the error and whatever was called after it.
     */
    override fun showError(message: CharSequence?) {
        val showErrorCommand = ShowErrorCommand(message)
        viewCommands.beforeApply(showErrorCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError(message)
        }

        viewCommands.afterApply(showErrorCommand)
    }

    /**
     * AddToEndSingleStrategy removes any earlier SelectTabCommand before adding this one; after
     * selectTab(1) then selectTab(3), a newly attached view gets only position 3.
     */
    inner class SelectTabCommand(val position: Int) :
        ViewCommand<IRemindersView>("selectTab", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IRemindersView) {
            view.selectTab(position)
        }
    }

    /**
     * SkipStrategy stores nothing, so an info toast sent while no view is attached is never shown.
     */
    inner class ShowInfoToastCommand(val message: CharSequence) :
        ViewCommand<IRemindersView>("showInfoToast", SkipStrategy::class.java) {
        override fun apply(view: IRemindersView) {
            view.showInfoToast(message)
        }
    }

    inner class InitTabsCommand(val tabs: List<ReminderType>) :
        ViewCommand<IRemindersView>("initTabs", SingleStateStrategy::class.java) {
        override fun apply(view: IRemindersView) {
            view.initTabs(tabs)
        }
    }

    /**
     * Both progress commands carry PROGRESS_TAG rather than their method name, so the tag-based
     * strategy sees show and hide under a single tag.
     */
    inner class ShowProgressCommand :
        ViewCommand<IRemindersView>("PROGRESS_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IRemindersView) {
            view.showProgress()
        }
    }

    inner class HideProgressCommand() :
        ViewCommand<IRemindersView>("PROGRESS_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IRemindersView) {
            view.hideProgress()
        }
    }

    inner class ShowErrorToastCommand(val message: CharSequence) :
        ViewCommand<IRemindersView>("showErrorToast", SkipStrategy::class.java) {
        override fun apply(view: IRemindersView) {
            view.showErrorToast(message)
        }
    }

    inner class ShowErrorCommand(val message: CharSequence?) :
        ViewCommand<IRemindersView>("showError", SingleStateStrategy::class.java) {
        override fun apply(viewInterface: IRemindersView) {
            viewInterface.showError(message)
        }
    }
}
