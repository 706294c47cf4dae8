package com.tordaria.zabava.v4.ui.reminders.view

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
class IRemindersViewState : MvpViewState<IRemindersView>(),
    IRemindersView {
    override fun selectTab(position: Int) {
        val selectTabCommand = SelectTabCommand(position)
        // The command goes to g_ before any view is touched. On the early return below, afterApply
        // is never called for it.
        g_.beforeApply(selectTabCommand)

        if (z_()) {
            return
        }

        for (view in e_) {
            view.selectTab(position)
        }

        g_.afterApply(selectTabCommand)
    }

    override fun showInfoToast(message: CharSequence) {
        val showInfoToastCommand = ShowInfoToastCommand(message)
        g_.beforeApply(showInfoToastCommand)

        if (z_()) {
            return
        }

        for (view in e_) {
            view.showInfoToast(message)
        }

        g_.afterApply(showInfoToastCommand)
    }

    override fun initTabs(tabs: List<ReminderType>) {
        val initTabsCommand = InitTabsCommand(tabs)
        g_.beforeApply(initTabsCommand)

        if (z_()) {
            return
        }

        for (view in e_) {
            view.initTabs(tabs)
        }

        g_.afterApply(initTabsCommand)
    }

    override fun showProgress() {
        val showProgressCommand = ShowProgressCommand()
        g_.beforeApply(showProgressCommand)

        if (z_()) {
            return
        }

        for (view in e_) {
            view.showProgress()
        }

        g_.afterApply(showProgressCommand)
    }

    override fun hideProgress() {
        val hideProgressCommand = HideProgressCommand()
        g_.beforeApply(hideProgressCommand)

        if (z_()) {
            return
        }

        for (view in e_) {
            view.hideProgress()
        }

        g_.afterApply(hideProgressCommand)
    }

    override fun showMessage(message: CharSequence) {
        val showErrorToastCommand = ShowErrorToastCommand(message)
        g_.beforeApply(showErrorToastCommand)

        if (z_()) {
            return
        }

        for (view in e_) {
            view.showMessage(message)
        }

        g_.afterApply(showErrorToastCommand)
    }

    override fun showError(message: CharSequence?) {
        val showErrorCommand = ShowErrorCommand(message)
        g_.beforeApply(showErrorCommand)

        if (z_()) {
            return
        }

        for (view in e_) {
            view.showError(message)
        }

        g_.afterApply(showErrorCommand)
    }

    inner class SelectTabCommand(val position: Int) :
        ViewCommand<IRemindersView>("selectTab", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IRemindersView) {
            view.selectTab(position)
        }
    }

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
            view.showMessage(message)
        }
    }

    inner class ShowErrorCommand(val message: CharSequence?) :
        ViewCommand<IRemindersView>("showError", SingleStateStrategy::class.java) {
        override fun apply(viewInterface: IRemindersView) {
            viewInterface.showError(message)
        }
    }
}
