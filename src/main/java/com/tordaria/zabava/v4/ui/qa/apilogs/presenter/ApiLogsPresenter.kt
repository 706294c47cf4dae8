/*
 * Feeds a log list view from one of two log managers picked by logMode. On first attach it shows
 * the manager's stored records, then pushes each new record from the manager's subject on the main
 * scheduler. logMode has to be set before that first attach, because logManager is read only then.
 */
package com.tordaria.zabava.v4.ui.qa.apilogs.presenter

import com.arellomobile.mvp.InjectViewState
import com.tordaria.zabava.v4.ui.qa.apilogs.view.IApiLogsView
import ru.rt.video.app.analytic.log.LogSpyManager
import ru.rt.video.app.common.ui.moxy.BaseMvpPresenter
import ru.rt.video.app.navigation.api.IRouter
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.log.LogApiManager
import ru.rt.video.app.utils.log.LogsUtils
import ru.rt.video.app.utils.rx.RxSchedulersAbs
import timber.log.Timber

@InjectViewState
class ApiLogsPresenter(private val logApiManager: LogApiManager,
                       private val logSpyManager: LogSpyManager,
                       private val rxSchedulers: RxSchedulersAbs,
                       val router: IRouter,
                       val resourceResolver: IResourceResolver) : BaseMvpPresenter<IApiLogsView>() {

    /**
     * Defaults to the API log; the fragment overwrites this in its onCreate.
     */
    var logMode = LogsUtils.LogMode.API_LOG_MODE

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.showApiLogs(logManager.records)

        logManager.subject
                .observeOn(rxSchedulers.mainScheduler())
                .subscribe({
                    viewState.addApiLog(it)
                }, {
                    // Errors are only logged; after one, the stream ends and no more records reach
                    // the view.
                    Timber.d(it, "ApiLogChange subject fail!")
                })
                .unsubscribeOnDestroy()
    }

    /**
     * Resolved on each read, so clear and send follow the current logMode, while the subscription
     * keeps the manager chosen at first attach.
     */
    val logManager: LogApiManager
        get() = when (logMode) {
            LogsUtils.LogMode.API_LOG_MODE -> logApiManager
            LogsUtils.LogMode.SPY_LOG_MODE -> logSpyManager as LogApiManager
        }
}
