/*
 * Wraps a standard HlsMediaSource as its only child and forwards the media item, timeline and
 * periods to it unchanged. The work happens in Factory. Every playlist parser it gives the inner
 * factory is wrapped in KeyStrippingParser, which records each encrypted segment's resolved URL
 * with its key URI and IV in a shared map and clears the key from the segment. Media data sources
 * are wrapped in SegmentDataSource, which checks that map on each open. A playlist must be parsed
 * before its segments are opened, or those segments are read straight from upstream.
 */
package com.google.android.exoplayer2.source.hls

import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider
import com.google.android.exoplayer2.source.CompositeMediaSource
import com.google.android.exoplayer2.source.MediaPeriod
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceFactory
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistParserFactory
import com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory
import com.google.android.exoplayer2.upstream.Allocator
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.ParsingLoadable
import com.google.android.exoplayer2.upstream.TransferListener
import com.google.android.exoplayer2.util.UriUtil
import java.io.InputStream
import java.math.BigInteger
import java.util.concurrent.ConcurrentHashMap

/**
 * HLS media source whose AES-128 segments are not decrypted by ExoPlayer: their keys are never
 * fetched. Each media playlist is parsed with the key left out of its segments, and an encrypted
 * segment is then read through [MAes128DataSource] with its key URI and IV.
 */
class MHlsMediaSource private constructor(private val hlsMediaSource: HlsMediaSource) : CompositeMediaSource<Void?>() {

    override fun getMediaItem(): MediaItem = hlsMediaSource.mediaItem

    override fun prepareSourceInternal(mediaTransferListener: TransferListener?) {
        super.prepareSourceInternal(mediaTransferListener)
        // The id is null because there is only one child. Its timeline changes come back through
        // onChildSourceInfoRefreshed.
        prepareChildSource(null, hlsMediaSource)
    }

    /**
     * Publishes the child's timeline as this source's own, unchanged.
     */
    override fun onChildSourceInfoRefreshed(id: Void?, mediaSource: MediaSource, timeline: Timeline) {
        refreshSourceInfo(timeline)
    }

    /**
     * Periods are created by the child and returned to it directly. The composite only manages the
     * child's preparation.
     */
    override fun createPeriod(id: MediaSource.MediaPeriodId, allocator: Allocator, startPositionUs: Long): MediaPeriod =
        hlsMediaSource.createPeriod(id, allocator, startPositionUs)

    override fun releasePeriod(mediaPeriod: MediaPeriod) {
        hlsMediaSource.releasePeriod(mediaPeriod)
    }

    /** Key URI and IV of one encrypted segment. */
    private class SegmentKey(val keyUri: String, val iv: ByteArray)

    /**
     * Each Factory owns one segmentKeys map, shared by every parser and data source it creates.
     * Sources made by the same factory therefore see each other's entries. Entries are only added
     * or overwritten, never removed.
     */
    class Factory(hlsDataSourceFactory: HlsDataSourceFactory) : MediaSourceFactory {
        /** Encrypted segments by their resolved URL, filled as media playlists are parsed. */
        private val segmentKeys = ConcurrentHashMap<String, SegmentKey>()
        private val factory = HlsMediaSource.Factory(HlsDataSourceFactory { dataType ->
            val upstream = hlsDataSourceFactory.createDataSource(dataType)
            // Only media-segment loads get the wrapper. Playlists and every other data type go
            // straight to upstream.
            if (dataType == C.DATA_TYPE_MEDIA) SegmentDataSource(upstream, segmentKeys) else upstream
        })

        init {
            // Installs the key-stripping wrapper even if the caller never sets a parser factory,
            // so the default parser strips keys too.
            setPlaylistParserFactory(DefaultHlsPlaylistParserFactory())
        }

        /**
         * The given factory is wrapped, not stored. Every parser it creates, for master or media
         * playlists, is placed inside a KeyStrippingParser that shares this factory's map.
         */
        fun setPlaylistParserFactory(playlistParserFactory: HlsPlaylistParserFactory): Factory {
            factory.setPlaylistParserFactory(object : HlsPlaylistParserFactory {
                override fun createPlaylistParser(): ParsingLoadable.Parser<HlsPlaylist> =
                    KeyStrippingParser(playlistParserFactory.createPlaylistParser(), segmentKeys)

                override fun createPlaylistParser(
                    masterPlaylist: HlsMasterPlaylist,
                    previousMediaPlaylist: HlsMediaPlaylist?
                ): ParsingLoadable.Parser<HlsPlaylist> = KeyStrippingParser(
                    playlistParserFactory.createPlaylistParser(masterPlaylist, previousMediaPlaylist), segmentKeys
                )
            })
            return this
        }

        /**
         * Both creation paths wrap a source from the inner factory, so both keep the wrapped
         * parser and data source.
         */
        override fun createMediaSource(uri: Uri): MHlsMediaSource = MHlsMediaSource(factory.createMediaSource(uri))

        override fun createMediaSource(mediaItem: MediaItem): MHlsMediaSource =
            MHlsMediaSource(factory.createMediaSource(mediaItem))

        override fun getSupportedTypes(): IntArray = factory.supportedTypes

        /**
         * These setters forward to the inner factory and return this Factory for chaining.
         */
        override fun setDrmSessionManagerProvider(provider: DrmSessionManagerProvider?): Factory =
            apply { factory.setDrmSessionManagerProvider(provider) }

        override fun setDrmSessionManager(drmSessionManager: DrmSessionManager?): Factory =
            apply { factory.setDrmSessionManager(drmSessionManager) }

        override fun setDrmHttpDataSourceFactory(drmHttpDataSourceFactory: HttpDataSource.Factory?): Factory =
            apply { factory.setDrmHttpDataSourceFactory(drmHttpDataSourceFactory) }

        override fun setDrmUserAgent(userAgent: String?): Factory = apply { factory.setDrmUserAgent(userAgent) }

        override fun setLoadErrorHandlingPolicy(policy: LoadErrorHandlingPolicy?): Factory =
            apply { factory.setLoadErrorHandlingPolicy(policy) }
    }

    /** Takes the AES-128 key out of the segments of a media playlist and notes it for [SegmentDataSource]. */
    private class KeyStrippingParser(
        private val parser: ParsingLoadable.Parser<HlsPlaylist>,
        private val segmentKeys: MutableMap<String, SegmentKey>
    ) : ParsingLoadable.Parser<HlsPlaylist> {

        override fun parse(uri: Uri, inputStream: InputStream): HlsPlaylist {
            val playlist = parser.parse(uri, inputStream)
            // Master playlists, and media playlists with no encrypted segment, are returned as
            // parsed with nothing recorded.
            if (playlist !is HlsMediaPlaylist || playlist.segments.none { it.fullSegmentEncryptionKeyUri != null }) {
                return playlist
            }
            // Segments without a key URI are returned as they are, so the count and order of
            // segments stay the same.
            val segments = playlist.segments.map { segment ->
                val keyUri = segment.fullSegmentEncryptionKeyUri ?: return@map segment
                // Both URIs are resolved against the playlist's base URI, giving absolute strings
                // for the lookup in SegmentDataSource.open. A later parse of the same segment URL
                // overwrites the entry. A segment that has a key URI but no IV makes this parse
                // throw.
                segmentKeys[UriUtil.resolve(playlist.baseUri, segment.url)] =
                    SegmentKey(UriUtil.resolve(playlist.baseUri, keyUri), ivBytes(segment.encryptionIV!!))
                // A copy of the segment with its key URI and IV (the eighth and ninth arguments)
                // set to null, so ExoPlayer treats it as unencrypted. All other fields are copied
                // as they are.
                HlsMediaPlaylist.Segment(
                    segment.url, segment.initializationSegment, segment.title, segment.durationUs,
                    segment.relativeDiscontinuitySequence, segment.relativeStartTimeUs, segment.drmInitData,
                    null, null, segment.byteRangeOffset, segment.byteRangeLength, segment.hasGapTag, segment.parts
                )
            }
            // Rebuilds the playlist with every field kept except the new segment list.
            return with(playlist) {
                HlsMediaPlaylist(
                    playlistType, baseUri, tags, startOffsetUs, preciseStart, startTimeUs, hasDiscontinuitySequence,
                    discontinuitySequence, mediaSequence, version, targetDurationUs, partTargetDurationUs,
                    hasIndependentSegments, hasEndTag, hasProgramDateTime, protectionSchemes, segments, trailingParts,
                    serverControl, renditionReports
                )
            }
        }

        /** The playlist's hex IV ("0x..." or the media sequence number) as 16 bytes. */
        private fun ivBytes(iv: String): ByteArray {
            // Strips an optional 0x or 0X prefix; the rest is parsed as base 16.
            val hex = if (iv.startsWith("0x") || iv.startsWith("0X")) iv.substring(2) else iv
            // toByteArray is big-endian and minimal, and adds a leading zero byte when the top bit
            // is set, so its length varies. For example, 0x80 gives the two bytes 00 80, and a
            // full 16-byte value with its top bit set gives 17 bytes.
            val value = BigInteger(hex, 16).toByteArray()
            val out = ByteArray(16)
            // Right-aligns the value in 16 bytes, zero-padding on the left and dropping any
            // leading bytes beyond 16. With 17 bytes, offset 1 copies bytes 1 to 16 into out[0] to
            // out[15]. With 00 80, offset 0 copies to out[14] and out[15], so out[15] is 0x80.
            val offset = if (value.size > 16) value.size - 16 else 0
            System.arraycopy(value, offset, out, out.size - value.size + offset, value.size - offset)
            return out
        }
    }

    /** Reads an encrypted segment through [MAes128DataSource], any other one straight from upstream. */
    private class SegmentDataSource(
        private val upstream: DataSource,
        private val segmentKeys: Map<String, SegmentKey>
    ) : DataSource {
        /**
         * Holds the source chosen by the last open. read, getUri, getResponseHeaders and close all
         * act on it, so open must come first; before any open it is upstream.
         */
        private var current: DataSource = upstream

        override fun open(dataSpec: DataSpec): Long {
            // The lookup uses the opened URI's full string, which must equal the resolved URL the
            // parser recorded. Unrecorded segments go straight to upstream.
            val key = segmentKeys[dataSpec.uri.toString()]
            // Each encrypted open gets a new MAes128DataSource built on the same upstream.
            current = if (key != null) MAes128DataSource(upstream, key.keyUri, key.iv) else upstream
            return current.open(dataSpec)
        }

        override fun read(buffer: ByteArray, offset: Int, readLength: Int): Int = current.read(buffer, offset, readLength)

        override fun getUri(): Uri? = current.uri

        /**
         * Listeners are added to upstream, which every MAes128DataSource here is also built on.
         */
        override fun addTransferListener(transferListener: TransferListener) = upstream.addTransferListener(transferListener)

        override fun getResponseHeaders(): Map<String, List<String>> = current.responseHeaders

        override fun close() = current.close()
    }
}
