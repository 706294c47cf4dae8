/*
 * Declares Rx operations for favorites: a stream of favorite item states, plus add and remove
 * calls keyed by content type and id.
 */
package ru.rt.video.app.domain.api.favorites

import io.reactivex.Observable
import io.reactivex.Single
import ru.rt.video.app.networkdata.data.ContentData
import ru.rt.video.app.networkdata.data.ContentType
import ru.rt.video.app.networkdata.data.FavoriteItemState
import ru.rt.video.app.networkdata.data.ServerResponse

interface IFavoritesInteractor {

    fun observeFavorites(): Observable<FavoriteItemState>

    /**
     * Adding emits the item's ContentData, while removing emits only a ServerResponse, so callers
     * get different result types for the two directions.
     */
    fun addToFavorites(contentType: ContentType, contentId: Int): Single<ContentData>

    fun removeFromFavorites(contentType: ContentType, contentId: Int): Single<ServerResponse>

}
