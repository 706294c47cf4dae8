/*
 * Sits between the presenter and its views: each IVodCatalogView call is wrapped in a command
 * object, handed to mViewCommands under that command's strategy, then sent straight to every view
 * in mViews. When Moxy attaches a view later, it replays the kept commands through their apply
 * methods, so what a new view sees depends only on each command's strategy. Every method keeps the
 * same order: beforeApply, view check, delivery, then afterApply. An instance comes from
 * VodCatalogPresenter$$ViewStateProvider.
 */
package com.tordaria.zabava.v4.ui.vodcatalog.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.hasNotView
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.tordaria.zabava.common.filter.MediaFilter
import com.tordaria.zabava.v4.ui.mediaview.presenter.MediaViewPresenter
import ru.rt.video.app.recycler.uiitem.UiItem
import ru.rt.video.app.utils.AddToEndSingleTagStrategy

// Records every view command and forwards it to the attached views, if there are any.
open class `IVodCatalogView$$State` : MvpViewState<IVodCatalogView>(), IVodCatalogView {

    /**
     * SingleStateStrategy empties the recorded queue before keeping this command, so earlier
     * batches, titles and errors are not replayed after a clear.
     */
    final override fun clearItems() {
        // Example: setItems(A), setItems(B) and updateTitle(T) while detached leave [A, B, T]
        // queued; clearItems then leaves only [clear], so a view attaching afterwards starts from
        // an empty list with no title.
        val command = ClearCommand()
        // Recorded before the view check, so a view attached later can still receive it on replay
        // if its strategy keeps it.
        mViewCommands.beforeApply(command)

        // With no view attached, nothing is shown now and afterApply is not reached.
        if (hasNotView()) {
            return
        }

        // Attached views get the call directly with the same arguments; the stored command is only
        // for views that attach later.
        for (view in mViews) {
            view.clearItems()
        }

        // Lets the strategy update the queue after the views have run the command; reached only
        // when at least one view was attached.
        mViewCommands.afterApply(command)
    }

    /**
     * Also SingleStateStrategy: showing new media data discards every command recorded before it.
     */
    final override fun showMediaViewData(bundle: MediaViewPresenter.MediaViewWithData) {
        // Example: showMediaViewData(d) followed by clearItems leaves only the clear command, so a
        // later view gets no media data; the reverse order leaves only d.
        val command = ShowMediaViewDataCommand(bundle)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showMediaViewData(bundle)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * SkipStrategy keeps nothing, so a toast sent while no view is attached is lost.
     */
    final override fun showInfoToast(message: CharSequence) {
        val command = ShowInfoToastCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showInfoToast(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * title and message may each be null and reach the views and ErrorCommand unchanged; unlike
     * the toasts, this goes through a tag strategy under SUPPORT_ITEM_TAG rather than
     * SkipStrategy.
     */
    final override fun showMessageWithDetails(title: CharSequence?, message: CharSequence?) {
        val command = ErrorCommand(title, message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showMessageWithDetails(title, message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * AddToEndStrategy keeps every batch, so a reattached view gets all pages again in the same
     * order.
     */
    final override fun setItems(items: List<UiItem>) {
        val command = AddItemsCommand(items)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        // AddItemsCommand holds this same list object, so a list changed after this call is
        // replayed in its changed form.
        for (view in mViews) {
            view.setItems(items)
        }

        mViewCommands.afterApply(command)
    }

    final override fun showProgress() {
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

    final override fun hideProgress() {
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
     * Like showInfoToast, its command uses SkipStrategy, so an error toast raised while detached
     * never reaches a view.
     */
    final override fun showErrorToast(message: CharSequence) {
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

    final override fun showFiltersButton(filters: List<MediaFilter>) {
        // The command exists only to pass through SkipStrategy; the filters list reaches the views
        // attached now and is then dropped.
        val command = ShowFiltersButtonCommand(filters)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showFiltersButton(filters)
        }

        mViewCommands.afterApply(command)
    }

    final override fun showFilterDialog(filters: List<MediaFilter>) {
        val command = ShowFilterDialogCommand(filters)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showFilterDialog(filters)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy keeps only the latest title for replay.
     */
    final override fun updateTitle(title: String) {
        // Example: updateTitle("A") then updateTitle("B") leaves only B queued, so a reattached
        // view shows B once instead of A then B.
        val command = UpdateTitleCommand(title)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.updateTitle(title)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Batches must stay in order; an earlier batch replayed after a later one would reorder the
     * list.
     */
    open inner class AddItemsCommand internal constructor(val items: List<UiItem>) : ViewCommand<IVodCatalogView>("addItems", AddToEndStrategy::class.java) {

        /**
         * Runs during replay for views attached later, with the same list object that was passed
         * to setItems.
         */
        final override fun apply(view: IVodCatalogView) {
            view.setItems(items)
        }
    }

    /**
     * SkipStrategy never adds this command to the queue, so this apply is not used for replay; the
     * message reaches only views attached at the time of the call.
     */
    open inner class ShowInfoToastCommand internal constructor(val message: CharSequence) : ViewCommand<IVodCatalogView>("showInfoToast", SkipStrategy::class.java) {

        final override fun apply(view: IVodCatalogView) {
            view.showInfoToast(message)
        }
    }

    /**
     * Dialog and filter button are not replayed, like the toasts.
     */
    open inner class ShowFilterDialogCommand internal constructor(val filters: List<MediaFilter>) : ViewCommand<IVodCatalogView>("showFilterDialog", SkipStrategy::class.java) {

        final override fun apply(view: IVodCatalogView) {
            view.showFilterDialog(filters)
        }
    }

    /**
     * Shares PROGRESS_TAG with ShowProgressCommand, which is the tag AddToEndSingleTagStrategy
     * receives; changing it separates the pair.
     */
    open inner class HideProgressCommand internal constructor() : ViewCommand<IVodCatalogView>("PROGRESS_TAG", AddToEndSingleTagStrategy::class.java) {

        final override fun apply(view: IVodCatalogView) {
            view.hideProgress()
        }
    }

    /**
     * Both fields are nullable and passed on as they are; its tag differs from PROGRESS_TAG, so
     * error and progress commands are kept apart by the tag strategy.
     */
    open inner class ErrorCommand internal constructor(val title: CharSequence?,
                             val message: CharSequence?) : ViewCommand<IVodCatalogView>("SUPPORT_ITEM_TAG", AddToEndSingleTagStrategy::class.java) {

        final override fun apply(view: IVodCatalogView) {
            view.showMessageWithDetails(title, message)
        }
    }

    open inner class ShowMediaViewDataCommand internal constructor(val data: MediaViewPresenter.MediaViewWithData) : ViewCommand<IVodCatalogView>("showMediaViewData", SingleStateStrategy::class.java) {

        final override fun apply(view: IVodCatalogView) {
            view.showMediaViewData(data)
        }
    }

    open inner class UpdateTitleCommand internal constructor(val title: String) : ViewCommand<IVodCatalogView>("updateTitle", AddToEndSingleStrategy::class.java) {

        final override fun apply(view: IVodCatalogView) {
            view.updateTitle(title)
        }
    }

    open inner class ShowFiltersButtonCommand internal constructor(val filters: List<MediaFilter>) : ViewCommand<IVodCatalogView>("showFiltersButton", SkipStrategy::class.java) {

        final override fun apply(view: IVodCatalogView) {
            view.showFiltersButton(filters)
        }
    }

    open inner class ShowErrorToastCommand internal constructor(val message: CharSequence) : ViewCommand<IVodCatalogView>("showErrorToast", SkipStrategy::class.java) {

        final override fun apply(view: IVodCatalogView) {
            view.showErrorToast(message)
        }
    }

    /**
     * Holds no data: the tag alone ties it to HideProgressCommand.
     */
    open inner class ShowProgressCommand internal constructor() : ViewCommand<IVodCatalogView>("PROGRESS_TAG", AddToEndSingleTagStrategy::class.java) {

        final override fun apply(view: IVodCatalogView) {
            view.showProgress()
        }
    }

    /**
     * Carries no data; replaying it calls clearItems on the new view before any commands recorded
     * after it.
     */
    open inner class ClearCommand internal constructor() : ViewCommand<IVodCatalogView>("clear", SingleStateStrategy::class.java) {

        final override fun apply(view: IVodCatalogView) {
            view.clearItems()
        }
    }

}
