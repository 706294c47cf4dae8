package ru.rt.video.app.domain.api.tv

import io.reactivex.Single
import ru.rt.video.app.networkdata.data.Channel
import ru.rt.video.app.networkdata.data.ChannelTheme
import ru.rt.video.app.networkdata.data.Epg
import ru.rt.video.app.networkdata.data.EpgResponse
import ru.rt.video.app.networkdata.data.TvDictionary
import java.util.Date

/**
 * Channel and EPG access. getEpg takes its period as raw Long values whose unit the signature does
 * not fix, while getEpgForPeriod takes Date bounds for a list of channels.
 */
interface ITvInteractor {
    /**
     * Получить список доступных каналов
     */
    fun loadChannels(): Single<List<Channel>>

    /**
     * Получить канал по id
     */
    fun loadChannel(id: Int): Single<Channel>

    /**
     * Получить список epg по channel_id и времени
     */
    fun getEpg(
        channelId: Int,
        startDate: Long,
        endDate: Long
    ): Single<List<Epg>>

    /**
     * Получить список - список epg по списку каналов
     */
    fun getChannelsEpg(ids: List<Int>): Single<EpgResponse>

    /**
     * Получить список - список epg по списку каналов и времени
     */
    fun getEpgForPeriod(
        ids: List<Int>,
        from: Date,
        to: Date
    ): Single<EpgResponse>

    /**
     * Получить данные тв раздела, вместе со словарями тв-раздела
     */
    fun getTvDictionary(): Single<TvDictionary>

    /**
     * Получить темы каналов
     */
    fun getChannelThemes(): Single<List<ChannelTheme>>
}
