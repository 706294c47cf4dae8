/*
 * Keeps a replayable record of the calls made on the service details screen, so a view that
 * attaches later or reattaches gets the state it missed. Each interface method wraps its arguments
 * in an inner command and hands it to mViewCommands.beforeApply, which updates the queue according
 * to that command's strategy. It then calls every attached view directly and finally calls
 * afterApply. The strategy chosen for each command decides what survives: dropped one-shot events,
 * latest-only state, or paired commands sharing a tag such as ERROR_STATE, PROGRESS_TAG or
 * PURCHASE_BUTTONS_TAG.
 */
package com.tordaria.zabava.v4.ui.service.view

import com.arellomobile.mvp.viewstate.hasNotView
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.tordaria.zabava.common.filter.MediaFilter
import ru.rt.video.app.networkdata.data.PurchaseOption
import ru.rt.video.app.networkdata.data.Service
import ru.rt.video.app.networkdata.data.ServiceDictionaryItem
import ru.rt.video.app.networkdata.data.ServiceDictionaryTypeOfItem
import ru.rt.video.app.utils.AddToEndSingleTagStrategy

// Records each view call as a command and forwards it to every attached view.
class `ServiceDetailsView$$State` : MvpViewState<ServiceDetailsView>(), ServiceDetailsView {
    /**
     * Every method below follows this pattern. beforeApply runs before the hasNotView check, so
     * the queue is updated even when no view is attached. The early return then skips only the
     * direct calls and afterApply, and the command stays queued for replay on attach when its
     * strategy stored it.
     */
    override fun initTabs(tabs: List<ServiceDictionaryItem>, selectedTab: Int) {
        val command = InitTabsCommand(tabs, selectedTab)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        // Views are called directly here rather than through command.apply, and each attached view
        // gets the same arguments.
        for (view in mViews) {
            view.initTabs(tabs, selectedTab)
        }

        // afterApply runs only after a view has actually been updated; strategies that act after
        // execution, such as OneExecutionStateStrategy for showFilters, depend on this.
        mViewCommands.afterApply(command)
    }

    override fun updatePurchaseButtonVisibility() {
        val command = UpdatePurchaseButtonVisibilityCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.updatePurchaseButtonVisibility()
        }

        mViewCommands.afterApply(command)
    }
    /**
     * This is a Skip-strategy command: with no view attached the toast is not queued, so it is
     * lost rather than shown later.
     */
    override fun showErrorToast(message: CharSequence) {
        val command = ShowErrorToastCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showErrorToast(message)
        }

        mViewCommands.afterApply(command)
    }
    override fun changeComplexOptionTitle(title: String) {
        val command = ChangeComplexOptionTitleCommand(title)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.changeComplexOptionTitle(title)
        }

        mViewCommands.afterApply(command)
    }
    override fun showBuyContentScreen(option: PurchaseOption) {
        val command = ShowBuyContentScreenCommand(option)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showBuyContentScreen(option)
        }

        mViewCommands.afterApply(command)
    }
    /**
     * Kept by AddToEndSingleStrategy: a second call drops the earlier command of this class, so a
     * reattaching view gets only the latest service and flag.
     */
    override fun showBaseServiceData(service: Service, equivalentSvod: Boolean) {
        val command = ShowBaseServiceDataCommand(service, equivalentSvod)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showBaseServiceData(service, equivalentSvod)
        }

        mViewCommands.afterApply(command)
    }
    override fun showError(message: CharSequence) {
        val command = ShowErrorCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showError(message)
        }

        mViewCommands.afterApply(command)
    }
    /**
     * Like the other no-argument commands here, a new instance replaces the queued one, so
     * repeated calls leave just one reset for replay.
     */
    override fun resetComplexServiceIfNeed() {
        val command = ResetComplexServiceIfNeedCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.resetComplexServiceIfNeed()
        }

        mViewCommands.afterApply(command)
    }
    override fun hideError() {
        val command = HideErrorCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.hideError()
        }

        mViewCommands.afterApply(command)
    }
    /**
     * With OneExecutionStateStrategy the command waits in the queue only until a view runs it;
     * afterApply then removes it, so filters are not shown again on later reattaches.
     */
    override fun showFilters(filters: List<MediaFilter>, type: ServiceDictionaryTypeOfItem?) {
        val command = ShowFiltersCommand(filters, type)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showFilters(filters, type)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Same flow as above, written with forEach; the info toast also uses SkipStrategy, so a
     * message sent while detached is dropped.
     */
    override fun showInfoToast(message: CharSequence) {
        val command = ShowInfoToastCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        mViews.forEach {
            it.showInfoToast(message)
        }

        mViewCommands.afterApply(command)
    }
    /**
     * Example: calls with (120, 400) and then (240, 400) leave only the second command queued, so
     * a reattached view goes straight to offset 240.
     */
    override fun updateToolbarDataOnScroll(verticalOffset: Int, verticalRange: Int) {
        val command = UpdateToolbarDataOnScrollCommand(verticalOffset, verticalRange)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        mViews.forEach {
            it.updateToolbarDataOnScroll(verticalOffset, verticalRange)
        }

        mViewCommands.afterApply(command)
    }
    /**
     * Records a ShowProgressOnPurchaseButtonsCommand but forwards to setPrimaryOption, as that
     * command's apply also does; setSecondaryOption below pairs with
     * HideProgressOnPurchaseButtonsCommand under the same tag.
     */
    override fun setPrimaryOption(key: PurchaseOption) {
        val command = ShowProgressOnPurchaseButtonsCommand(key)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setPrimaryOption(key)
        }

        mViewCommands.afterApply(command)
    }

    override fun setSecondaryOption(key: PurchaseOption) {
        val command = HideProgressOnPurchaseButtonsCommand(key)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setSecondaryOption(key)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * showProgress and hideProgress share PROGRESS_TAG, so AddToEndSingleTagStrategy handles their
     * commands under one tag rather than by class.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showProgress()
        }

        mViewCommands.afterApply(command)
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.hideProgress()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * In the command classes, the first constructor argument is the tag that the strategies and
     * queue see; the fields keep the arguments so apply can repeat the call on a view that
     * attaches later.
     */
    inner class ShowErrorToastCommand(val message: CharSequence) : ViewCommand<ServiceDetailsView>("showErrorToast", SkipStrategy::class.java) {
        override fun apply(view: ServiceDetailsView) {
            view.showErrorToast(message)
        }
    }

    inner class ShowInfoToastCommand(val message: CharSequence) : ViewCommand<ServiceDetailsView>("showInfoToast", SkipStrategy::class.java) {
        override fun apply(view: ServiceDetailsView) {
            view.showInfoToast(message)
        }
    }


    inner class ShowBuyContentScreenCommand(val option: PurchaseOption) : ViewCommand<ServiceDetailsView>("showBuyContentScreen", SkipStrategy::class.java) {
        override fun apply(view: ServiceDetailsView) {
            view.showBuyContentScreen(option)
        }
    }

    /**
     * It takes no arguments, so every instance is equivalent, and AddToEndSingleStrategy keeps at
     * most one in the queue.
     */
    inner class ResetComplexServiceIfNeedCommand : ViewCommand<ServiceDetailsView>("resetComplexServiceIfNeed", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ServiceDetailsView) {
            view.resetComplexServiceIfNeed()
        }
    }

    inner class ShowFiltersCommand(val filters: List<MediaFilter>, val type: ServiceDictionaryTypeOfItem?) : ViewCommand<ServiceDetailsView>("showFilters", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ServiceDetailsView) {
            view.showFilters(filters, type)
        }
    }

    /**
     * scrollX receives verticalOffset and scrollY receives verticalRange from
     * updateToolbarDataOnScroll, and apply passes them back in that order.
     */
    inner class UpdateToolbarDataOnScrollCommand(val scrollX: Int,val scrollY: Int) : ViewCommand<ServiceDetailsView>("updateToolbarDataOnScroll", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ServiceDetailsView) {
            view.updateToolbarDataOnScroll(scrollX,scrollY)
        }
    }
    /**
     * Shares the ERROR_STATE tag with ShowErrorCommand, so both go through
     * AddToEndSingleTagStrategy keyed by the same tag rather than by their different classes.
     */
    inner class HideErrorCommand : ViewCommand<ServiceDetailsView>("ERROR_STATE", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: ServiceDetailsView) {
            view.hideError()
        }
    }

    inner class ShowErrorCommand(val message: CharSequence) : ViewCommand<ServiceDetailsView>("ERROR_STATE", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: ServiceDetailsView) {
            view.showError(message)
        }
    }

    inner class UpdatePurchaseButtonVisibilityCommand : ViewCommand<ServiceDetailsView>("updatePurchaseButtonVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ServiceDetailsView) {
            view.updatePurchaseButtonVisibility()
        }
    }
    inner class ShowBaseServiceDataCommand(val service: Service, val equivalentSvod: Boolean) : ViewCommand<ServiceDetailsView>("showBaseServiceData", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ServiceDetailsView) {
            view.showBaseServiceData(service, equivalentSvod)
        }
    }
    inner class ChangeComplexOptionTitleCommand(val title: String) : ViewCommand<ServiceDetailsView>("changeComplexOptionTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ServiceDetailsView) {
            view.changeComplexOptionTitle(title)
        }
    }
    /**
     * selectedPosition is the selectedTab index from initTabs; it is passed to the view unchanged,
     * with no range check here.
     */
    inner class InitTabsCommand(val tabs: List<ServiceDictionaryItem>, val selectedPosition: Int) : ViewCommand<ServiceDetailsView>("initTabs", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ServiceDetailsView) {
            view.initTabs(tabs, selectedPosition)
        }
    }

    inner class ShowProgressCommand : ViewCommand<ServiceDetailsView>("PROGRESS_TAG", AddToEndSingleTagStrategy::class.java) {

        override fun apply(view: ServiceDetailsView) {
            view.showProgress()
        }
    }

    inner class HideProgressCommand : ViewCommand<ServiceDetailsView>("PROGRESS_TAG", AddToEndSingleTagStrategy::class.java) {

        override fun apply(view: ServiceDetailsView) {
            view.hideProgress()
        }
    }

    /**
     * Shares "PURCHASE_BUTTONS_TAG" with the hide command; key is passed to the view unchanged.
     */
    inner class ShowProgressOnPurchaseButtonsCommand(val key: PurchaseOption) : ViewCommand<ServiceDetailsView>("PURCHASE_BUTTONS_TAG", AddToEndSingleTagStrategy::class.java) {

        override fun apply(view: ServiceDetailsView) {
            view.setPrimaryOption(key)
        }
    }

    /**
     * apply replays setSecondaryOption, the same call that created this command.
     */
    inner class HideProgressOnPurchaseButtonsCommand(val key: PurchaseOption) : ViewCommand<ServiceDetailsView>("PURCHASE_BUTTONS_TAG", AddToEndSingleTagStrategy::class.java) {

        override fun apply(view: ServiceDetailsView) {
            view.setSecondaryOption(key)
        }
    }
}
