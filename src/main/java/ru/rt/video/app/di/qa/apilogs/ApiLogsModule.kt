/*
 * Builds the API logs presenter from the API log manager, the spy log manager, schedulers, router
 * and resource resolver, all bound in the parent graph.
 */
package ru.rt.video.app.di.qa.apilogs

import com.tordaria.zabava.v4.ui.qa.apilogs.presenter.ApiLogsPresenter
import dagger.Module
import dagger.Provides
import ru.rt.video.app.analytic.log.LogSpyManager
import ru.rt.video.app.navigation.api.IRouter
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.log.LogApiManager
import ru.rt.video.app.utils.rx.RxSchedulersAbs

@Module
object ApiLogsModule {

    @Provides
    @JvmStatic
    fun provideApiLogsPresenter(
        logApiManager: LogApiManager,
        logSpyManager: LogSpyManager,
        rxSchedulers: RxSchedulersAbs,
        router: IRouter,
        resourceResolver: IResourceResolver
    ): ApiLogsPresenter {
        // The arguments go in the same order as this method's parameters, and each call creates a
        // new presenter.
        return ApiLogsPresenter(logApiManager, logSpyManager, rxSchedulers, router, resourceResolver)
    }
}
