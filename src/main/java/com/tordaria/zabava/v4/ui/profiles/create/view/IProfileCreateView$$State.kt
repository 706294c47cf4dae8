/*
 * Stands between the presenter and its views. Each view call is wrapped in a ViewCommand,
 * registered with mViewCommands, and then delivered to every attached view. The strategy on each
 * command decides what is kept for views that attach later: SkipStrategy commands (the toasts) are
 * not kept, while OneExecutionStateStrategy keeps onProfileCreated until a view has received it.
 * All three methods follow the same order, and returning early when no view is attached skips
 * afterApply.
 */
package com.tordaria.zabava.v4.ui.profiles.create.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.hasNotView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

import ru.rt.video.app.recycler.uiitem.ProfileItem

class `IProfileCreateView$$State` : MvpViewState<IProfileCreateView>(),
    IProfileCreateView {

    inner class ShowErrorToastCommand(
        val message: CharSequence
    ) : ViewCommand<IProfileCreateView>("showErrorToast", SkipStrategy::class.java) {
        override fun apply(view: IProfileCreateView) {
            view.showErrorToast(message)
        }
    }

    override fun showInfoToast(message: CharSequence) {
        ShowInfoToastCommand(message).run {
            mViewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in mViews) {
                view.showInfoToast(message)
            }

            mViewCommands.afterApply(this)
        }
    }

    inner class ShowInfoToastCommand(
        val message: CharSequence
    ) : ViewCommand<IProfileCreateView>("showInfoToast", SkipStrategy::class.java) {
        override fun apply(view: IProfileCreateView) {
            view.showInfoToast(message)
        }
    }

    inner class OnProfileCreatedCommand(
        val profile: ProfileItem
    ) : ViewCommand<IProfileCreateView>("onProfileCreated", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IProfileCreateView) {
            view.onProfileCreated(profile)
        }
    }

    /**
     * With no view attached, the command stays queued and is replayed on attach, so a profile
     * created while the screen is away still triggers navigation once.
     */
    override fun onProfileCreated(profile: ProfileItem) {
        OnProfileCreatedCommand(profile).run {
            mViewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in mViews) {
                view.onProfileCreated(profile)
            }

            mViewCommands.afterApply(this)
        }
    }

    override fun showErrorToast(message: CharSequence) {
        ShowErrorToastCommand(message).run {
            mViewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in mViews) {
                view.showErrorToast(message)
            }

            mViewCommands.afterApply(this)
        }
    }
}
