/*
 * Provides the VOD catalog presenter and its list adapter to a Dagger graph. Both providers
 * request a UiCalculator, so the presenter and the adapter each receive whatever instance the
 * graph binds for that type. Each provider only forwards its arguments to a constructor and holds
 * no state of its own.
 */
package ru.rt.video.app.di.vodcatalog

import android.graphics.drawable.Drawable
import com.tordaria.zabava.common.filter.MediaFiltersProvider
import com.tordaria.zabava.interactors.dictionaries.VodDictionariesInteractor
import com.tordaria.zabava.utils.ErrorMessageResolver
import com.tordaria.zabava.v4.ui.vodcatalog.presenter.VodCatalogPresenter
import com.tordaria.zabava.v4.ui.vodcatalog.view.VodCatalogAdapter
import dagger.Module
import dagger.Provides
import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.domain.api.mediaitem.IMediaItemInteractor
import ru.rt.video.app.glide.GlideRequest
import ru.rt.video.app.profile.api.interactors.service.IServiceInteractor
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.rx.RxSchedulersAbs

@Module
object VodCatalogModule {

    @Provides
    fun createVodCatalogPresenter(
        uiCalculator: UiCalculator,
        serviceInteractor: IServiceInteractor,
        mediaItemInteractor: IMediaItemInteractor,
        vodDictionariesInteractor: VodDictionariesInteractor,
        rxSchedulers: RxSchedulersAbs,
        filtersProvider: MediaFiltersProvider,
        resourceResolver: IResourceResolver,
        errorMessageResolver: ErrorMessageResolver
    ): VodCatalogPresenter {
        // Arguments are positional: serviceInteractor comes before uiCalculator, and
        // resourceResolver comes before rxSchedulers and filtersProvider. Any reordering must
        // follow VodCatalogPresenter's constructor, not this function's parameter list.
        return VodCatalogPresenter(
            serviceInteractor,
            uiCalculator,
            mediaItemInteractor,
            vodDictionariesInteractor,
            resourceResolver,
            rxSchedulers,
            filtersProvider,
            errorMessageResolver
        )
    }

    /**
     * The image request comes from the graph already typed to Drawable, so a GlideRequest bound
     * for another resource type would not satisfy this parameter.
     */
    @Provides
    fun createVodCatalogAdapter(
        uiEventsHandler: UiEventsHandler,
        uiCalculator: UiCalculator,
        glideRequest: GlideRequest<Drawable>
    ): VodCatalogAdapter {
        return VodCatalogAdapter(uiEventsHandler, uiCalculator, glideRequest)
    }
}
