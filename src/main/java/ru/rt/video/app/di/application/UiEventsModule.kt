/*
 * Wires the UI events handler and the helpers built on it. UiEventsHandler is bound to
 * SimpleUiEventsHandler, built from the router and ExternalLinkHandler. PurchaseButtonsHelper and
 * DownloadControlHelper each take that handler. ExternalLinkHandler and DownloadControlHelper both
 * need an IActivityHolder. Nothing here is scoped, so each injection builds fresh instances.
 */
package ru.rt.video.app.di.application

import com.tordaria.zabava.interactors.offline.IOfflineInteractor
import com.tordaria.zabava.utils.CorePreferences
import com.tordaria.zabava.v4.ui.common.DownloadControlHelper
import com.tordaria.zabava.v4.ui.common.SimpleUiEventsHandler
import com.tordaria.zabava.v4.utils.ExternalLinkHandler

import dagger.Module
import dagger.Provides

import ru.rt.video.app.common.ui.DateLayoutHelper
import ru.rt.video.app.common.ui.IActivityHolder
import ru.rt.video.app.common.ui.PurchaseButtonsHelper
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.navigation.api.IRouter

@Module
object UiEventsModule {

    @Provides
    @JvmStatic
    fun providePurchaseButtonsHelper(
        uiEventsHandler: UiEventsHandler,
        corePreferences: CorePreferences
    ): PurchaseButtonsHelper {
        // Because UiEventsHandler is unscoped, this helper gets its own newly built handler.
        return PurchaseButtonsHelper(uiEventsHandler, corePreferences)
    }

    @Provides
    @JvmStatic
    fun provideDateLayoutHelper(): DateLayoutHelper {
        return DateLayoutHelper()
    }

    @Provides
    @JvmStatic
    fun provideExternalLinkHandler(activityHolder: IActivityHolder): ExternalLinkHandler {
        return ExternalLinkHandler(activityHolder)
    }

    @Provides
    @JvmStatic
    fun provideDownloadControlHelper(
        uiEventsHandler: UiEventsHandler,
        offlineInteractor: IOfflineInteractor,
        activityHolder: IActivityHolder
    ): DownloadControlHelper {
        // The helper needs the events handler, the offline interactor and the activity holder;
        // Dagger builds the handler first through provideUiEventsHandler.
        return DownloadControlHelper(uiEventsHandler, offlineInteractor, activityHolder)
    }

    @Provides
    @JvmStatic
    fun provideUiEventsHandler(
        router: IRouter,
        externalLinkHandler: ExternalLinkHandler
    ): UiEventsHandler {
        // Dagger resolves ExternalLinkHandler through provideExternalLinkHandler first, so no
        // UiEventsHandler can be built without an IActivityHolder binding.
        return SimpleUiEventsHandler(router, externalLinkHandler)
    }
}
