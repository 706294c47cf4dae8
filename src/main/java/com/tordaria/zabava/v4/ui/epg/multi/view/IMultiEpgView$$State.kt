/*
 * Keeps a presenter's calls to IMultiEpgView in a command queue, so the calls work whether or not
 * a screen is attached. Each method wraps its arguments in one of the inner command classes and
 * passes it to mViewCommands.beforeApply, where the command's Moxy strategy decides whether to
 * keep it and what it replaces. If a view is attached, the method then calls the same method on
 * every attached view and ends with afterApply. Commands left in the queue are later replayed to a
 * view through their apply methods, in queue order, so a new or recreated view gets the same
 * state.
 */
package com.tordaria.zabava.v4.ui.epg.multi.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.hasNotView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.tordaria.zabava.common.filter.MediaFilter
import com.tordaria.zabava.v4.ui.epg.multi.presenter.TabData
import java.util.Date
import ru.rt.video.app.networkdata.data.Channel
import ru.rt.video.app.utils.AddToEndSingleTagStrategy

class `IMultiEpgView$$State` : MvpViewState<IMultiEpgView>(), IMultiEpgView {

    override fun setTabs(tabs: List<TabData>) {
        val setTabsCommand = SetTabsCommand(tabs)
        // Recording comes before the view check so the command is queued even when no view is
        // attached, and is replayed when one attaches.
        mViewCommands.beforeApply(setTabsCommand)

        // With no view, the method returns before afterApply, so a once-only command stays queued
        // until a view receives it.
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setTabs(tabs)
        }

        // afterApply lets the strategy drop commands that must not be replayed, such as those
        // using OneExecutionStateStrategy.
        mViewCommands.afterApply(setTabsCommand)
    }

    override fun applyFilter(mediaFilters: List<MediaFilter?>?) {
        val applyFilterCommand = ApplyFilterCommand(mediaFilters)
        mViewCommands.beforeApply(applyFilterCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.applyFilter(mediaFilters)
        }

        mViewCommands.afterApply(applyFilterCommand)
    }

    override fun showNoFilteredChannels() {
        val showNoFilteredChannelsCommand = ShowNoFilteredChannelsCommand()
        mViewCommands.beforeApply(showNoFilteredChannelsCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showNoFilteredChannels()
        }

        mViewCommands.afterApply(showNoFilteredChannelsCommand)
    }

    override fun onChannelFavoriteStatusChanged(channelId: Int, status: Boolean) {
        val onChannelFavoriteStatusChangedCommand =
            OnChannelFavoriteStatusChangedCommand(channelId, status)
        // This uses OneExecutionStateStrategy: a favourite toggle reaches a view exactly once,
        // either now or at the next attach, and is then removed.
        mViewCommands.beforeApply(onChannelFavoriteStatusChangedCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.onChannelFavoriteStatusChanged(channelId, status)
        }

        mViewCommands.afterApply(onChannelFavoriteStatusChangedCommand)
    }

    override fun onFiltersLoaded(filter: MediaFilter?) {
        val onFiltersLoadedCommand = OnFiltersLoadedCommand(filter)
        mViewCommands.beforeApply(onFiltersLoadedCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.onFiltersLoaded(filter)
        }

        mViewCommands.afterApply(onFiltersLoadedCommand)
    }

    override fun showInfoToast(message: CharSequence) {
        val infoToastCommand = ShowInfoToastCommand(message)
        // SkipStrategy never queues the command, so a toast sent while no view is attached is
        // lost, not shown later.
        mViewCommands.beforeApply(infoToastCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showInfoToast(message)
        }

        mViewCommands.afterApply(infoToastCommand)
    }

    override fun highlightDate(date: Date) {
        val highlightDateCommand = HighlightDateCommand(date)
        mViewCommands.beforeApply(highlightDateCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.highlightDate(date)
        }

        mViewCommands.afterApply(highlightDateCommand)
    }

    override fun onChannelsLoaded(channels: List<Channel>, selectedDate: Date) {
        val onChannelsLoadedCommand = OnChannelsLoadedCommand(channels, selectedDate)
        mViewCommands.beforeApply(onChannelsLoadedCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.onChannelsLoaded(channels, selectedDate)
        }

        mViewCommands.afterApply(onChannelsLoadedCommand)
    }

    override fun onChannelStateChanged(channel: Channel) {
        val onChannelStateChangedCommand = OnChannelStateChangedCommand(channel)
        mViewCommands.beforeApply(onChannelStateChangedCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.onChannelStateChanged(channel)
        }

        mViewCommands.afterApply(onChannelStateChangedCommand)
    }

    override fun showProgress() {
        val showProgressCommand = ShowProgressCommand()
        // Show and hide progress share the tag PROGRESS_TAG, so the tag strategy handles them as
        // one group rather than as two separate commands.
        mViewCommands.beforeApply(showProgressCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showProgress()
        }

        mViewCommands.afterApply(showProgressCommand)
    }

    override fun hideProgress() {
        val hideProgressCommand = HideProgressCommand()
        mViewCommands.beforeApply(hideProgressCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.hideProgress()
        }

        mViewCommands.afterApply(hideProgressCommand)
    }

    override fun showLoadError() {
        val showLoadErrorCommand = ShowLoadErrorCommand()
        // SingleStateStrategy clears the whole queue before adding this command, so after a load
        // error a reattached view gets only the error. Tabs, filters and channels stay lost until
        // they are sent again.
        mViewCommands.beforeApply(showLoadErrorCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showLoadError()
        }

        mViewCommands.afterApply(showLoadErrorCommand)
    }

    override fun showErrorToast(message: CharSequence) {
        val showErrorToastCommand = ShowErrorToastCommand(message)
        mViewCommands.beforeApply(showErrorToastCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showErrorToast(message)
        }

        mViewCommands.afterApply(showErrorToastCommand)
    }

    override fun onChannelsUpdated(channels: List<Channel>, selectedDate: Date) {
        // This command is keyed by its own name, not "channelsList", so the latest update stays
        // queued alongside the latest full load.
        val onChannelsUpdatedCommand = OnChannelsUpdatedCommand(channels, selectedDate)
        mViewCommands.beforeApply(onChannelsUpdatedCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.onChannelsUpdated(channels, selectedDate)
        }

        mViewCommands.afterApply(onChannelsUpdatedCommand)
    }

    /**
     * AddToEndSingleStrategy removes any earlier command of this class and appends this one, so
     * only the newest tab list is replayed.
     */
    inner class SetTabsCommand(val tabs: List<TabData>) :
        ViewCommand<IMultiEpgView>("setTabs", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IMultiEpgView) {
            view.setTabs(tabs)
        }
    }

    /**
     * The filter list and its elements may be null. The latest call replaces any earlier one in
     * the queue.
     */
    inner class ApplyFilterCommand(val mediaFilters: List<MediaFilter?>?) :
        ViewCommand<IMultiEpgView>("applyFilter", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IMultiEpgView) {
            view.applyFilter(mediaFilters)
        }
    }

    /**
     * Only the most recently highlighted date is kept for replay.
     */
    inner class HighlightDateCommand(val date: Date) :
        ViewCommand<IMultiEpgView>("highlightDate", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IMultiEpgView) {
            view.highlightDate(date)
        }
    }

    inner class OnFiltersLoadedCommand(val filter: MediaFilter?) :
        ViewCommand<IMultiEpgView>("onFiltersLoaded", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IMultiEpgView) {
            view.onFiltersLoaded(filter)
        }
    }

    /**
     * This shares the tag "channelsList" with OnChannelsLoadedCommand, so the "no filtered
     * channels" state and a loaded channel list fall into the same tag group.
     */
    inner class ShowNoFilteredChannelsCommand :
        ViewCommand<IMultiEpgView>("channelsList", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IMultiEpgView) {
            view.showNoFilteredChannels()
        }
    }

    /**
     * A once-only command: an earlier toggle for another channel is not replaced, and each one
     * queued is applied a single time.
     */
    inner class OnChannelFavoriteStatusChangedCommand(
        val channelId: Int,
        val status: Boolean
    ) :
        ViewCommand<IMultiEpgView>(
            "onChannelFavoriteStatusChanged",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: IMultiEpgView) {
            view.onChannelFavoriteStatusChanged(channelId, status)
        }
    }

    /**
     * Grouped under "channelsList" with ShowNoFilteredChannelsCommand. It carries both the
     * channels and the date they were loaded for.
     */
    inner class OnChannelsLoadedCommand(
        val channels: List<Channel>,
        val selectedDate: Date
    ) :
        ViewCommand<IMultiEpgView>("channelsList", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IMultiEpgView) {
            view.onChannelsLoaded(channels, selectedDate)
        }
    }

    /**
     * This is removed after one delivery, so a state change is never replayed to a later view.
     */
    inner class OnChannelStateChangedCommand(val channel: Channel) :
        ViewCommand<IMultiEpgView>(
            "onChannelStateChanged",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: IMultiEpgView) {
            view.onChannelStateChanged(channel)
        }
    }

    inner class OnChannelsUpdatedCommand(
        val channels: List<Channel>,
        val selectedDate: Date
    ) :
        ViewCommand<IMultiEpgView>("onChannelsUpdated", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IMultiEpgView) {
            view.onChannelsUpdated(channels, selectedDate)
        }
    }

    inner class ShowProgressCommand :
        ViewCommand<IMultiEpgView>("PROGRESS_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IMultiEpgView) {
            view.showProgress()
        }
    }

    inner class HideProgressCommand :
        ViewCommand<IMultiEpgView>("PROGRESS_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IMultiEpgView) {
            view.hideProgress()
        }
    }

    /**
     * Used with SingleStateStrategy, so while queued this is the only command a new view receives.
     */
    inner class ShowLoadErrorCommand :
        ViewCommand<IMultiEpgView>("showLoadError", SingleStateStrategy::class.java) {
        override fun apply(view: IMultiEpgView) {
            view.showLoadError()
        }
    }

    inner class ShowInfoToastCommand(val message: CharSequence) :
        ViewCommand<IMultiEpgView>("showInfoToast", SkipStrategy::class.java) {
        override fun apply(view: IMultiEpgView) {
            view.showInfoToast(message)
        }
    }

    /**
     * Like the info toast, this is skipped rather than queued when no view is attached.
     */
    inner class ShowErrorToastCommand(val message: CharSequence) :
        ViewCommand<IMultiEpgView>("showErrorToast", SkipStrategy::class.java) {
        override fun apply(view: IMultiEpgView) {
            view.showErrorToast(message)
        }
    }
}
