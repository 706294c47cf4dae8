/*
 * Preloads data for the service shelves of a media view. Services come from non-empty SERVICE
 * shelves and are handled one at a time: each gets a square gradient bitmap and a request for its
 * first items page. The view, the id-keyed pages and the gradients are returned together as one
 * result.
 */
package com.tordaria.zabava.v4.ui.common

import com.tordaria.zabava.v4.ui.graphics.Gradient
import com.tordaria.zabava.v4.ui.mediaview.presenter.MediaViewPresenter
import android.graphics.Bitmap
import io.reactivex.Observable
import io.reactivex.Single
import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.ext.lang.toColor
import ru.rt.video.app.networkdata.data.GetServiceItemsResponse
import ru.rt.video.app.networkdata.data.Service
import ru.rt.video.app.networkdata.data.mediaview.MediaBlockType
import ru.rt.video.app.networkdata.data.mediaview.MediaView
import ru.rt.video.app.networkdata.data.mediaview.ShelfMediaBlock
import ru.rt.video.app.profile.api.interactors.service.IServiceInteractor

object LoadMediaViewHelper {

    @JvmStatic
    fun preloadServiceItems(
        mediaView: MediaView,
        uiCalculator: UiCalculator,
        serviceInteractor: IServiceInteractor
    ): Single<MediaViewPresenter.MediaViewWithData> {
        // Duplicate service ids are kept, so later entries overwrite earlier ones in both maps.
        val services = mediaView.mediaBlocks
            .filterIsInstance<ShelfMediaBlock>()
            .filter { it.type == MediaBlockType.SERVICE && it.items.isNotEmpty() }
            .flatMap { it.items }
            .map { it.item }
            .filterIsInstance<Service>()

        // Filled while the service items are loaded: one gradient per service id
        val gradients = mutableMapOf<Int, Bitmap>()

        return Observable.fromIterable(services)
            .concatMapSingle { service ->
                val colors = service.colors
                // A missing or one-element colors list falls back to 0 for the absent color.
                val startColor = colors?.getOrNull(0)?.toColor() ?: 0
                val endColor = colors?.getOrNull(1)?.toColor() ?: 0

                val size = uiCalculator.uiData.gradientSize()
                // The bitmap is built on subscription, before its request starts; concatMapSingle
                // handles services in turn, so writes to this map never overlap.
                gradients[service.id] = Gradient.createGradientBitmap(
                    width = size,
                    height = size,
                    shader = Gradient.createComposeGradient(
                        startColor = startColor,
                        endColor = endColor,
                        width = size,
                        height = size
                    )
                )

                // Tags the 10-item page with its service id for GradientsCollector.
                serviceInteractor.getServiceItemsDefault(service.id, 10).map { page ->
                    service.id to page
                }
            }
            .collect(
                InitialGradientsSupplier,
                GradientsCollector
            )
            .map { services ->
                @Suppress("UNCHECKED_CAST")
                MediaViewPresenter.MediaViewWithData(mediaView, services as Map<Int, GetServiceItemsResponse>, gradients)
            }
    }
}
