/*
 * Builds the HLS sources, data source factories and cache that HlsPlayer uses. Online sources go
 * through SkipHttpsHttpDataSource wrapped in DefaultDataSourceFactory. Offline sources read
 * through a CacheDataSourceFactory over a SimpleCache in the target's directory, and their
 * playlists are parsed through a filter limited to the target's keys.
 */
package com.quadenex.viewrightplayer2.services

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.offline.FilteringManifestParser
import com.google.android.exoplayer2.offline.StreamKey
import com.google.android.exoplayer2.source.BaseMediaSource
import com.google.android.exoplayer2.source.MediaSourceFactory
import com.google.android.exoplayer2.source.hls.DefaultHlsDataSourceFactory
import com.google.android.exoplayer2.source.hls.HlsDataSourceFactory
import com.google.android.exoplayer2.source.hls.MHlsMediaSource
import com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.FileDataSourceFactory
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.ParsingLoadable
import com.google.android.exoplayer2.upstream.TransferListener
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.quadenex.viewrightplayer2.hls.source.vmx.datasource.SaveAesKeyHttpDataSource
import com.quadenex.viewrightplayer2.hls.source.vmx.datasource.SkipHttpsHttpDataSource
import com.quadenex.viewrightplayer2.offline.OfflineTarget
import java.io.File

object MediaSourceCreator {

    fun createMediaSource(ctx: Context, listener: TransferListener?, uri: Uri, userAgent: String): BaseMediaSource {
        val dataSourceFactory = SkipHttpsHttpDataSource.create(userAgent, listener)
        // DefaultDataSourceFactory routes non-HTTP URIs such as file or asset to local sources and
        // the rest to the HTTP factory; the listener is given at both levels.
        val defaultDataSourceFactory = DefaultDataSourceFactory(ctx, listener, dataSourceFactory)
        val hlsDataSourceFactory = DefaultHlsDataSourceFactory(defaultDataSourceFactory)

        return MHlsMediaSource.Factory(hlsDataSourceFactory).createMediaSource(uri)
    }

    fun getKeys(target: OfflineTarget): List<Comparable<*>> = target.keys

    /**
     * Both parser variants wrap HlsPlaylistParser in FilteringManifestParser, so parsed playlists
     * keep only the streams named in the target's keys. The keys are re-read from the target each
     * time a parser is created.
     */
    fun createOfflineMediaSourceFactory(hlsDataSourceFactory: HlsDataSourceFactory, offlineTarget: OfflineTarget): MediaSourceFactory = MHlsMediaSource
        .Factory(hlsDataSourceFactory)
        .setPlaylistParserFactory(object: HlsPlaylistParserFactory {
            override fun createPlaylistParser(): ParsingLoadable.Parser<HlsPlaylist> {
                return FilteringManifestParser(HlsPlaylistParser(), getKeys(offlineTarget) as List<StreamKey>)
            }

            // The master and previous media playlist arguments are not used; media playlists get
            // the same filter.
            override fun createPlaylistParser(playlist: HlsMasterPlaylist, previousMediaPlaylist: HlsMediaPlaylist?) : ParsingLoadable.Parser<HlsPlaylist> {
                return FilteringManifestParser(HlsPlaylistParser(), getKeys(offlineTarget) as List<StreamKey>)
            }
        })

    /**
     * Reads the cache through FileDataSourceFactory and goes upstream on a miss. The null sink
     * factory means nothing fetched upstream is written to the cache. The blocking flag makes a
     * read wait while the span is locked rather than bypass the cache.
     */
    fun createCacheDataSourceFactory(upstreamFactory: DefaultDataSourceFactory, cache: Cache): DataSource.Factory = CacheDataSourceFactory(
        cache,
        upstreamFactory,
        FileDataSourceFactory(),
        null,
        // block on cache
        CacheDataSource.FLAG_BLOCK_ON_CACHE,
        null
    )

    fun createHttpDataSourceFactory(userAgent: String): HttpDataSource.Factory = SkipHttpsHttpDataSource.create(
        userAgent
    )

    /**
     * NoOpCacheEvictor never evicts, so cached content stays in contentDirectory until it is
     * removed.
     */
    fun createCache(offlineTarget: OfflineTarget): Cache = SimpleCache(
        File(offlineTarget.contentDirectory),
        NoOpCacheEvictor()
    )

    fun createAesKeyDataSourceFactory(userAgent: String): HttpDataSource.Factory = SaveAesKeyHttpDataSource.create(userAgent)
}
