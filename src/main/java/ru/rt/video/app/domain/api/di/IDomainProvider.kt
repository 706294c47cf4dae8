/*
 * Declares five getters through which an implementer hands out the rating service and the media
 * item, media position, TV and favorites interactors. Nothing here says whether repeated calls
 * return the same instance.
 */
package ru.rt.video.app.domain.api.di

import ru.rt.video.app.domain.api.favorites.IFavoritesInteractor
import ru.rt.video.app.domain.api.mediaitem.IMediaItemInteractor
import ru.rt.video.app.domain.api.mediapositions.IMediaPositionInteractor
import ru.rt.video.app.domain.api.raiting.RatingService
import ru.rt.video.app.domain.api.tv.ITvInteractor

interface IDomainProvider {
    fun getRatingService(): RatingService

    fun getMediaItemInteractor(): IMediaItemInteractor

    fun getMediaPositionInteractor(): IMediaPositionInteractor

    fun getTvInteractor(): ITvInteractor

    fun getFavoritesInteractor(): IFavoritesInteractor
}
