package com.tordaria.zabava.interactors.offline.download

import android.content.Context
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloaderConstructorHelper
import com.google.android.exoplayer2.source.hls.offline.HlsDownloadAction
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.FileDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util
import com.quadenex.viewrightplayer2.services.MediaSourceCreator
import com.tordaria.zabava.R
import ru.rt.video.app.database.download.entity.OfflineAsset
import timber.log.Timber
import java.io.File

/**
 * Builds the download manager and cache for one offline asset. The same cache backs both the
 * manager and the playback data sources until it is cleared.
 */
class DownloadController(val ctx: Context) {

    companion object {
        private val deserializers = arrayOf(HlsDownloadAction.DESERIALIZER)
    }

    /**
     * Created lazily from the first asset's chunks path. It is reset to null by free() here and by
     * DownloadControllerListener when a task completes.
     */
    internal var cache: Cache? = null

    /**
     * Clears the shared manager in DownloadManagerHolder and drops the cache, so the next download
     * or data source factory builds new ones.
     */
    fun free() {
        Timber.b("free")
        DownloadManagerHolder.getInstance().downloadManager?.e()
        DownloadManagerHolder.getInstance().downloadManager = null

        cache?.a()
        cache = null
    }

    fun download(asset: OfflineAsset) {
        DownloadManagerHolder.getInstance().downloadManager = createDownloadManager(asset)
    }

    fun createDataSourceFactory(asset: OfflineAsset): DataSource.Factory {
        val userAgent = Util.getUserAgent(ctx, ctx.getString(R.string.app_name))
        val cachedFactory = MediaSourceCreator.createAesKeyDataSourceFactory(userAgent)
        return createCacheDataSourceFactory(DefaultDataSourceFactory(ctx, null, cachedFactory), getDownloadCache(asset))
    }

    private fun createCacheDataSourceFactory(factory: DefaultDataSourceFactory, cache: Cache): DataSource.Factory {
        // With FLAG_IGNORE_CACHE_ON_ERROR, a cache error makes reads go to the upstream factory
        // instead of failing.
        return CacheDataSourceFactory(
                cache,
                factory,
                FileDataSourceFactory(),
                CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR
        )
    }

    /**
     * The asset only matters when no cache exists yet. An open cache for another asset's path is
     * returned unchanged.
     */
    private fun getDownloadCache(asset: OfflineAsset): Cache {
        if(cache == null) {
            Timber.b("getDownloadCache: offlineAsset = $asset")
            // NoOpCacheEvictor never evicts, so downloaded chunks stay until removed explicitly.
            cache = SimpleCache(File(asset.chunksPath), NoOpCacheEvictor())
        }
        return cache as Cache
    }

    private fun createDownloadManager(asset: OfflineAsset): DownloadManager {
        Timber.b("createDownloadManager: offlineAsset = $asset")
        val userAgent = Util.getUserAgent(ctx, ctx.getString(R.string.app_name))
        val cachedFactory = MediaSourceCreator.createAesKeyDataSourceFactory(userAgent)
        val downloaderConstructorHelper = DownloaderConstructorHelper(getDownloadCache(asset), cachedFactory)

        // The action file sits inside the chunks directory, so queued actions are kept with the
        // asset's data.
        val actionFile = File(asset.chunksPath, "actions")
        return DownloadManager(downloaderConstructorHelper, actionFile, *deserializers)
    }
}
