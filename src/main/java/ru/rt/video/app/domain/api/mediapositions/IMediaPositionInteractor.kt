package ru.rt.video.app.domain.api.mediapositions

import io.reactivex.Observable
import io.reactivex.Single
import ru.rt.video.app.networkdata.data.ContentType
import ru.rt.video.app.networkdata.data.MediaPosition
import ru.rt.video.app.networkdata.data.MediaPositionData
import ru.rt.video.app.networkdata.data.MediaPositionDictionaryItem
import ru.rt.video.app.networkdata.data.MediaPositionRequest
import ru.rt.video.app.networkdata.data.MediaPositionsResponse
import ru.rt.video.app.networkdata.data.ServerResponse
import ru.rt.video.app.networkdata.data.UpdatedMediaPositionData
import ru.rt.video.app.utils.Optional

/**
 * Интерфейс для работы с позицией видео на медиа. Это время от 0 до duration, положение того момента, на котором закрыли видео
 */
interface IMediaPositionInteractor {
    /**
     * Получить список последних просмотренных
     */
    fun getMediaPositions(type: String?, page: Int, limit: Int? = null): Single<MediaPositionsResponse>

    /**
     * Удалить весь список из базы данных
     */
    fun clearPositions(): Single<ServerResponse>

    /**
     * Наблюдать очистку базы данных
     */
    fun observeCleared(): Observable<Unit>

    /**
     * Получить секунду, в которой остановился просмотр
     */
    fun getMediaPosition(id: Int): Single<Optional<MediaPosition>>

    /**
     * Сохранить позицию проигрывания видео медиа
     */
    fun saveMediaPosition(mediaPositionRequest: MediaPositionRequest): Single<MediaPositionData>

    /**
     * Наблюдать общий список изменений
     */
    fun observeUpdates(): Observable<UpdatedMediaPositionData>

    /**
     * Наблюдать изменение позиции
     */
    fun observePositionChanges(): Observable<MediaPosition>

    /**
     * Получить мета данные для позиции медиа
     */
    fun getCachedDictionary(): List<MediaPositionDictionaryItem>?

    /**
     * Получить мета данные для позиции медиа
     */
    fun getDictionary(): Single<List<MediaPositionDictionaryItem>>

    /**
     * Получить позицию медиа для заданного контента
     */
    fun getPositionForContent(contentType: ContentType, contentId: Int): Single<MediaPositionData>
}
