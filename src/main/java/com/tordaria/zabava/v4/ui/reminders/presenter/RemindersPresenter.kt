/*
 * Loads the reminder tab types and passes them to the view, and loads again when the network
 * returns after a failed load. If the interactor already holds types, they are shown at once.
 * Otherwise the dictionary is fetched off the main thread while progress is shown. The needsReload
 * flag links the load result to the connectivity subscription: a failed fetch sets it and a
 * successful fetch clears it.
 */
package com.tordaria.zabava.v4.ui.reminders.presenter

import com.tordaria.zabava.utils.ErrorMessageResolver
import com.tordaria.zabava.utils.NetworkStatusListener
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.reminders.view.IRemindersView
import ru.rt.video.app.common.ui.moxy.BaseMvpPresenter
import ru.rt.video.app.reminders.api.IRemindersInteractor
import ru.rt.video.app.utils.rx.ioToMainObservable
import ru.rt.video.app.utils.rx.ioToMainSingle
import ru.rt.video.app.utils.rx.RxSchedulersAbs
import timber.log.Timber

class RemindersPresenter(
    private val remindersInteractor: IRemindersInteractor,
    private val rxSchedulers: RxSchedulersAbs,
    private val errorMessageResolver: ErrorMessageResolver,
    private val networkStatusListener: NetworkStatusListener,
) : BaseMvpPresenter<IRemindersView>() {

    /**
     * This is set only when the dictionary request fails. While it is true, each connected
     * emission starts another load.
     */
    private var needsReload: Boolean = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        networkStatusListener.getObservable()
            .ioToMainObservable(rxSchedulers)
            .subscribe { connected ->
                when {
                    // Disconnected emissions are ignored, and so are any emissions after a
                    // successful load.
                    needsReload && connected -> loadReminders()
                }
            }.unsubscribeOnDestroy()
        loadReminders()
    }

    fun loadReminders() {
        val reminderTypes = remindersInteractor.getReminderTypes()

        // On this path no request is made, and needsReload is left as it was.
        if (reminderTypes.isNotEmpty()) {
            viewState.hideProgress()
            viewState.initTabs(reminderTypes)
            viewState.selectTab(0)
        } else {
            remindersInteractor.getRemindersDictionary()
                .map {
                    it.items
                }
                .ioToMainSingle(rxSchedulers)
                .withProgress()
                .subscribe({ types ->
                    viewState.hideProgress()
                    viewState.initTabs(types)
                    // The first tab is selected after every successful load, whichever tab was
                    // selected before.
                    viewState.selectTab(position = 0)
                    needsReload = false
                }, { error ->
                    Timber.e(error)
                    viewState.hideProgress()
                    viewState.showError(
                        errorMessageResolver.resolveErrorMessage(
                            error,
                            R.string.problem_to_load_data
                        )
                    )
                    needsReload = true
                })
                .unsubscribeOnDestroy()
        }
    }
}
