/*
 * Queues each IMainView call as a command in mViewCommands and forwards it to every attached view.
 * Both commands use OneExecutionStateStrategy, so a call made while no view is attached is kept
 * until a view attaches, and it is dropped once applied.
 */
package com.tordaria.zabava.v4.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.hasNotView
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

/**
 * ViewState для главного экрана активити
 */
class `IMainView$$State` : MvpViewState<IMainView>(), IMainView {

    override fun showTutorial() {
        with(ShowTutorialCommand()) {
            mViewCommands.beforeApply(this)

            // Returns while no view is attached; the command that beforeApply queued stays pending
            // and is replayed when a view attaches.
            if (hasNotView()) {
                return
            }

            mViews.forEach { it.showTutorial() }
            mViewCommands.afterApply(this)
        }
    }

    override fun handleIntent() {
        with(HandleIntentCommand()) {
            mViewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            mViews.forEach { it.handleIntent() }
            mViewCommands.afterApply(this)
        }
    }

    inner class ShowTutorialCommand : ViewCommand<IMainView>("showTutorial", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IMainView) {
            mvpView.showTutorial()
        }
    }

    inner class HandleIntentCommand : ViewCommand<IMainView>("handleIntent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IMainView) {
            mvpView.handleIntent()
        }
    }
}
