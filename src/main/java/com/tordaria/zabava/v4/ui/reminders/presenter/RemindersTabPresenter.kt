/*
 * Loads reminders of one type page by page and keeps the reminders tab view in step with reminder
 * changes. Each offset from the paginator triggers a page request. Its response updates the
 * paginator, is turned into Epg, media or channel UI items and is passed to the view, or becomes
 * an error message if the load fails. A second stream listens for reminder state changes. A newly
 * added reminder is fetched on its own and appended to the view, while other states are kept in
 * reminderStates.
 */
package com.tordaria.zabava.v4.ui.reminders.presenter

import com.arellomobile.mvp.InjectViewState
import com.tordaria.zabava.utils.ErrorMessageResolver
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.reminders.view.RemindersTabView
import com.tordaria.zabava.v4.utils.Paginator
import io.reactivex.Single
import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.moxy.BaseMvpPresenter
import ru.rt.video.app.networkdata.data.BaseContentItem
import ru.rt.video.app.networkdata.data.Channel
import ru.rt.video.app.networkdata.data.Epg
import ru.rt.video.app.networkdata.data.MediaItem
import ru.rt.video.app.networkdata.data.ReminderState
import ru.rt.video.app.networkdata.data.ReminderType
import ru.rt.video.app.networkdata.data.RemindersList
import ru.rt.video.app.recycler.uiitem.ChannelItem
import ru.rt.video.app.recycler.uiitem.EpgItem
import ru.rt.video.app.recycler.uiitem.MediaItemItem
import ru.rt.video.app.recycler.uiitem.UiItem
import ru.rt.video.app.reminders.api.IRemindersInteractor
import ru.rt.video.app.utils.Extras
import ru.rt.video.app.utils.None
import ru.rt.video.app.utils.toOptional
import ru.rt.video.app.utils.rx.ioToMainSingle
import ru.rt.video.app.utils.rx.RxSchedulersAbs
import timber.log.Timber

@InjectViewState
class RemindersTabPresenter(
    private val remindersInteractor: IRemindersInteractor,
    private val rxSchedulers: RxSchedulersAbs,
    private val uiCalculator: UiCalculator,
    private val errorMessageResolver: ErrorMessageResolver
) : BaseMvpPresenter<RemindersTabView>() {

    /**
     * Read inside every page request, so it must be assigned before the paginator emits its first
     * offset, or the access throws.
     */
    lateinit var remindersItem: ReminderType
    /**
     * Holds states reported as not added. An added state removes any stored entry with the same
     * content id and type.
     */
    val reminderStates = ArrayList<ReminderState>()

    val paginator = Paginator()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        paginator.offsetSubject
            .flatMapSingle { offset ->
                val rxLoadLoad = remindersInteractor.getReminders(remindersItem.type, offset, uiCalculator.rowLayout.loadLimit)
                    .doOnSuccess {response ->
                        paginator.itemLimit = response.totalItems
                        paginator.addItems(response.items)
                    }
                    .map { response -> toUiItems(response).toOptional() }
                // A failed page load emits None, which shows the load error message
                rxLoadLoad.ioToMainSingle(rxSchedulers).withProgress()
                    .onErrorResumeNext { Single.just(None) }
            }
            .subscribe({uiItemsOptional ->
                handleRemindersLoaded(uiItemsOptional.valueOrNull())
            }, {error ->
                logError(error)
            })
            .unsubscribeOnDestroy()

        remindersInteractor.observeReminderStates()
            .observeOn(rxSchedulers.mainScheduler())
            .subscribe { reminderState ->
                if (reminderState.isAddedToReminder) {
                    // Matches on both contentId and contentType, so an entry with the same id but
                    // another type stays.
                    reminderStates.removeAll { state -> reminderState.contentId == state.contentId && reminderState.contentType == state.contentType }
                    addReminder(reminderState)
                } else {
                    reminderStates.add(reminderState)
                }
            }
            .unsubscribeOnDestroy()
    }

    fun requestNewPage() {
        paginator.requestNextPage()
    }

    private fun toUiItems(response: RemindersList): List<UiItem> {
        val resultList = ArrayList<UiItem>()
        // Items of any other kind are skipped, so a page of 20 with 2 unknown kinds yields 18 UI
        // items.
        response.items.forEach { reminderItem ->
            toUiItem(reminderItem)?.let { uiItem -> resultList.add(uiItem) }
        }
        return resultList
    }

    private fun toUiItem(contentItem: BaseContentItem): UiItem? =
        when (val item = contentItem.item) {
            is Epg -> EpgItem(item, Extras(showTypeLabel = false))
            is MediaItem -> MediaItemItem(item)
            is Channel -> ChannelItem(item)
            else -> null
        }

    private fun handleRemindersLoaded(items: List<UiItem>?) {
        if (items == null) {
            // Only the failure path clears the loading flag here, and it does not hide progress
            // the way the success path does.
            paginator.loading = false
            viewState.showMessage(errorMessageResolver.resolveErrorMessage(defaultErrorStringRes = R.string.problem_to_load_data))
            return
        }
        viewState.hideProgress()
        viewState.setItems(items)
    }

    private fun addReminder(reminderState: ReminderState) {
        // Only this one item is fetched and appended to the view. An item of an unsupported kind
        // is dropped without notice.
        remindersInteractor.getReminder(reminderState.contentType, reminderState.contentId)
            .ioToMainSingle(rxSchedulers)
            .subscribe({ baseContentItem ->
                toUiItem(baseContentItem)?.let { viewState.addItem(it) }
            }, { error ->
                logError(error)
            })
            .unsubscribeOnDestroy()
    }

    private fun logError(e: Throwable) {
        // Only the resolved message is logged, not the throwable or its stack trace.
        Timber.e(errorMessageResolver.resolveErrorMessage(e))
    }
}
