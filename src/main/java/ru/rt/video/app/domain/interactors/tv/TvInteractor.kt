/*
 * Serves channels, programme guide (EPG) data and the TV dictionary from the remote API, caching
 * the channel list, ranged EPG requests and the dictionary in Store instances that are registered
 * with the cache manager. Guide data taken through getEpg or getEpgForPeriod first loses
 * programmes that start before the archive window, then has its programme names cleaned with a
 * regex from resources. A favourites subscription clears the channel or EPG holder whenever a
 * favourite of that content type is reported. Fetched channels are also written to a static list
 * on MainActivity, which loadChannel reads to set the selected channel.
 */
package ru.rt.video.app.domain.interactors.tv

import com.nytimes.android.external.store3.base.impl.StoreBuilder
import com.tordaria.zabava.v4.ui.MainActivity
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.text.Regex
import ru.rt.video.app.api.IRemoteApi
import ru.rt.video.app.domain.R
import ru.rt.video.app.domain.api.favorites.IFavoritesInteractor
import ru.rt.video.app.domain.api.tv.ITvInteractor
import ru.rt.video.app.ext.util.dateToSeconds
import ru.rt.video.app.networkdata.data.Channel
import ru.rt.video.app.networkdata.data.ChannelEpgDataPair
import ru.rt.video.app.networkdata.data.ChannelList
import ru.rt.video.app.networkdata.data.ChannelTheme
import ru.rt.video.app.networkdata.data.ContentType
import ru.rt.video.app.networkdata.data.Epg
import ru.rt.video.app.networkdata.data.EpgList
import ru.rt.video.app.networkdata.data.EpgResponse
import ru.rt.video.app.networkdata.data.TvDictionary
import ru.rt.video.app.utils.CacheManager
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.MemoryPolicyHelper
import ru.rt.video.app.utils.StoreHolder
import ru.rt.video.app.utils.registerInCacheManager
import ru.rt.video.app.utils.timesync.SyncedTime

class TvInteractor(
    memoryPolicyHelper: MemoryPolicyHelper,
    cacheManager: CacheManager,
    favoritesInteractor: IFavoritesInteractor,
    resourceResolver: IResourceResolver,
    private val api: IRemoteApi
) : ITvInteractor {

    companion object {
        /**
         * The archive reaches 72 hours back, which is 259,200,000 ms.
         */
        private val ARCHIVE_DEPTH_MILLIS: Long = TimeUnit.HOURS.toMillis(72)
        /**
         * This is recomputed on every read from the synced clock, so the cutoff moves forward as
         * time passes.
         */
        val archiveThreshold: Long get() = SyncedTime.syncedTimeMillis - ARCHIVE_DEPTH_MILLIS
        val archiveThresholdSeconds: Long get() = TimeUnit.MILLISECONDS.toSeconds(archiveThreshold)

        /**
         * A programme is kept only if it starts strictly after the threshold, so one starting
         * exactly at the cutoff is dropped. Channel entries stay in the response even when all
         * their programmes are removed.
         */
        private fun removeEpgsBehindArchive(epg: Single<EpgResponse>): Single<EpgResponse> {
            return epg.flatMap { epgResp ->
                val archivedData = epgResp.items.map { epgData ->
                    EpgList(epgData.channelId, epgData.channelPrograms.filter { archiveThreshold < it.startTime.time })
                }
                Single.just(EpgResponse(items = archivedData))
            }
        }
    }

    /**
     * Lazy, so the resource string is only read and compiled on first use.
     */
    private val removeAgeEpgRegex: Regex by lazy {
        Regex(resourceResolver.getString(R.string.regex_remove_age_epg))
    }

    /**
     * CHANNEL favourites clear the channel holder, EPG favourites clear the EPG holder, and every
     * other content type is ignored.
     */
    init {
        favoritesInteractor.observeFavorites().subscribe {
            when (it.contentType) {
                ContentType.CHANNEL -> channelsStoreHolder.clear()
                ContentType.EPG -> epgStoreHolder.clear()
                else -> { /* do nothing */ }
            }
        }
    }

    private val memoryPolicy = memoryPolicyHelper.createHourPolicy()
    private val channelsStoreHolder = StoreHolder(::createChannelsStore).registerInCacheManager(cacheManager)
    private val epgStoreHolder = StoreHolder(::createEpgStore).registerInCacheManager(cacheManager)
    private val tvDictionaryStoreHolder = StoreHolder(::createTvDictionaryStore).registerInCacheManager(cacheManager)
    private val channelEpgDataSubject: BehaviorSubject<ChannelEpgDataPair> = BehaviorSubject.create()

    /**
     * The Boolean key reaches the fetcher as showAdult. Channels with an empty sources list are
     * dropped before the result is both cached and copied into MainActivity.allChannels.
     */
    private fun createChannelsStore() = StoreBuilder.key<Boolean, ChannelList>()
        .fetcher { showAdult ->
            api.getChannels().map { response ->
                response.items.filter { it.sources.isNotEmpty() }
            }.map { filteredChannels ->
                MainActivity.allChannels = filteredChannels
                // totalItems counts only the kept channels; for example, 5 fetched with 2
                // sourceless gives 3.
                ChannelList(items = filteredChannels, totalItems = filteredChannels.size)
            }
        }
        .memoryPolicy(memoryPolicy)
        .networkBeforeStale()
        .open()

    /**
     * The fetcher destructures EpgRequest in declaration order. Because it is a data class, equal
     * requests resolve to the same store key.
     */
    private fun createEpgStore() = StoreBuilder.key<EpgRequest, EpgResponse>()
        .fetcher { (channelIds, start, end, limit) ->
            api.getEpg(channelIds, start, end, limit)
        }
        .memoryPolicy(memoryPolicy)
        .networkBeforeStale()
        .open()

    private fun createTvDictionaryStore() = StoreBuilder
        .key<Int, TvDictionary>()
        .fetcher { api.getTvDictionary() }
        .memoryPolicy(memoryPolicy)
        .networkBeforeStale()
        .open()

    /**
     * Names are changed in place on the emitted objects rather than on copies.
     */
    private fun removeAgeFromEpgNames(epgResponse: Single<EpgResponse>) = epgResponse.flatMap { epgData ->
        epgData.items.forEach { it.channelPrograms.forEach { data -> data.name = data.name.replace(removeAgeEpgRegex, "") } }
        Single.just(epgData)
    }

    /**
     * Always uses the key true, so only one channel list entry is cached.
     */
    override fun loadChannels(): Single<List<Channel>> = channelsStoreHolder.store.get(true).map { it.items }

    /**
     * The first channel with a matching id in the static list becomes the selected channel. If
     * none matches, the selection is left unchanged. The API is queried in either case.
     */
    override fun loadChannel(id: Int): Single<Channel> {
        for (channel in MainActivity.allChannels.orEmpty()) {
            if (channel.id == id) {
                MainActivity.selectedChannel = channel
                break
            }
        }
        return api.getChannel(id)
    }

    /**
     * Skips the EPG store and returns only the first channel entry's programmes, or an empty list
     * when the response has no entries.
     */
    override fun getEpg(channelId: Int, start: Long, end: Long): Single<List<Epg>> {
        return removeAgeFromEpgNames(removeEpgsBehindArchive(api.getEpg(channelId.toString(), start, end)))
            .map { if (it.items.isNotEmpty()) it.items.first().channelPrograms else emptyList() }
    }

    /**
     * The window runs from now for two days, which is 172,800 seconds. The result is neither
     * cached nor filtered.
     */
    override fun getChannelsEpg(channelsIds: List<Int>): Single<EpgResponse> {
        val start = Date(SyncedTime.syncedTimeMillis).dateToSeconds()
        return api.getEpg(channelsIds = channelsIds.joinToString(","), startTime = start,
                          endTime = (start + TimeUnit.DAYS.toSeconds(2)))
    }

    /**
     * Ids are joined with commas, so [1, 2] becomes "1,2". The limit keeps its default of 10000.
     */
    override fun getEpgForPeriod(channelsIds: List<Int>, startDate: Date, endDate: Date): Single<EpgResponse> {
        return removeAgeFromEpgNames(
            removeEpgsBehindArchive(
                epgStoreHolder.store.get(
                    EpgRequest(
                        channelIds = channelsIds.joinToString(","),
                        start = startDate.dateToSeconds(),
                        end = endDate.dateToSeconds()
                    )
                )
            )
        )
    }

    /**
     * The constant key 0 keeps a single cached dictionary.
     */
    override fun getTvDictionary(): Single<TvDictionary> = tvDictionaryStoreHolder.store.get(0)

    override fun getChannelThemes(): Single<List<ChannelTheme>> =
        getTvDictionary().map { it.channelsThemes }

    data class EpgRequest(val channelIds: String, val start: Long, val end: Long, val limit: Int = 10000)
}
