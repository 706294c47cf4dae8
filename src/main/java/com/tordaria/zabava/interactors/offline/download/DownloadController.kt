package com.tordaria.zabava.interactors.offline.download

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadService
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
import com.tordaria.zabava.interactors.offline.download.interfaces.DownloadPrepareListener
import ru.rt.video.app.database.download.entity.OfflineAsset
import timber.log.Timber
import java.io.File

/**
 * Builds the download manager and cache for one offline asset. The same cache backs both the
 * manager and the playback data sources until it is cleared.
 */
class DownloadController(val ctx: Context) {

    /**
     * Created lazily from the current asset's chunks path. It is reset to null by free() here and by
     * DownloadControllerListener when a task completes.
     */
    internal var cache: Cache? = null

    private var cachePath: String? = null

    private val databaseProvider = ExoDatabaseProvider(ctx)

    /**
     * Clears the shared manager in DownloadManagerHolder and drops the cache, so the next download
     * or data source factory builds new ones.
     */
    fun free() {
        Timber.d("free")
        DownloadManagerHolder.getInstance().downloadManager?.release()
        DownloadManagerHolder.getInstance().downloadManager = null

        cache?.release()
        cache = null
    }

    /**
     * Makes the asset's download manager current, then prepares the stream; DownloadServiceTrigger
     * starts the service once it is prepared, or tells [prepareListener] of the error.
     */
    fun download(asset: OfflineAsset, prepareListener: DownloadPrepareListener) {
        val downloadManager = createDownloadManager(asset)
        downloadManager.addListener(DownloadControllerListener(this, asset))
        DownloadManagerHolder.getInstance().downloadManager = downloadManager
        DownloadServiceTrigger.createDownloadHelper(ctx, Uri.parse(asset.assetUrl), createDataSourceFactory(asset))
            .prepare(DownloadServiceTrigger(ctx, asset, prepareListener))
    }

    /** Removes the asset's download (stopping it if running) through the download service. */
    fun remove(asset: OfflineAsset) {
        if (DownloadManagerHolder.getInstance().downloadManager == null) {
            DownloadManagerHolder.getInstance().downloadManager = createDownloadManager(asset)
        }
        val intent = DownloadService.buildRemoveDownloadIntent(ctx, DownloadDrmService::class.java, asset.assetUrl.orEmpty(), false)
        DownloadDrmService.putAsset(intent, asset)
        ctx.startService(intent)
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
                null,
                CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR,
                null
        )
    }

    /**
     * An open cache for another asset's path is released and replaced by one for this asset's
     * chunks path.
     */
    private fun getDownloadCache(asset: OfflineAsset): Cache {
        val path = asset.getChunksPath()
        if(cache == null || cachePath != path) {
            Timber.d("getDownloadCache: offlineAsset = $asset")
            cache?.release()
            cachePath = path
            // NoOpCacheEvictor never evicts, so downloaded chunks stay until removed explicitly.
            cache = SimpleCache(File(path), NoOpCacheEvictor(), databaseProvider)
        }
        return cache as Cache
    }

    private fun createDownloadManager(asset: OfflineAsset): DownloadManager {
        Timber.d("createDownloadManager: offlineAsset = $asset")
        val userAgent = Util.getUserAgent(ctx, ctx.getString(R.string.app_name))
        val cachedFactory = MediaSourceCreator.createAesKeyDataSourceFactory(userAgent)
        // The queued downloads are kept in the player library's database.
        return DownloadManager(ctx, databaseProvider, getDownloadCache(asset), cachedFactory, Runnable::run)
    }
}
