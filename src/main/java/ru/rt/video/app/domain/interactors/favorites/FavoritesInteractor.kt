/*
 * Adds and removes favorites through the remote API and broadcasts each successful change as a
 * favorite state. One PublishSubject is shared by both operations, and observeFavorites exposes it
 * read-only. Observers only receive changes made after they subscribe, and nothing is replayed.
 */
package ru.rt.video.app.domain.interactors.favorites

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import ru.rt.video.app.api.IRemoteApi
import ru.rt.video.app.domain.api.favorites.IFavoritesInteractor
import ru.rt.video.app.exception.ApiException
import ru.rt.video.app.networkdata.data.ContentData
import ru.rt.video.app.networkdata.data.ContentType
import ru.rt.video.app.networkdata.data.FavoriteItemState
import ru.rt.video.app.networkdata.data.ServerResponse

class FavoritesInteractor(
    private val remoteApi: IRemoteApi
) : IFavoritesInteractor {
    /**
     * Shared by add and remove; hide() in observeFavorites exposes only its Observable side, so
     * callers cannot push states into it.
     */
    private val favoriteStateChangedSubject: PublishSubject<FavoriteItemState> = PublishSubject.create()

    override fun observeFavorites(): Observable<FavoriteItemState> {
        return favoriteStateChangedSubject.hide()
    }

    override fun addToFavorites(contentType: ContentType, contentId: Int): Single<ContentData> =
        remoteApi.createFavorite(ContentData(contentType, contentId))
            .doOnSuccess {
                // Emits only when the API call itself succeeds; the error-code-3 recovery below
                // emits nothing, because onErrorResumeNext comes after doOnSuccess.
                notifyStateChanged(FavoriteItemState(contentType, contentId, true))
            }
            .onErrorResumeNext { it: Throwable ->
                // error code 3 is treated as success
                if (it is ApiException && it.errorResponse.errorCode == 3) {
                    Single.just(ContentData(contentType, contentId))
                } else {
                    Single.error(it)
                }
            }

    override fun removeFromFavorites(contentType: ContentType, contentId: Int): Single<ServerResponse> =
        remoteApi.deleteFavorite(contentType, contentId)
            .doOnSuccess {
                // Removal has no error recovery, so any failure propagates and no state is
                // emitted.
                notifyStateChanged(FavoriteItemState(contentType, contentId, false))
            }

    private fun notifyStateChanged(state: FavoriteItemState) = favoriteStateChangedSubject.onNext(state)
}
