/*
 * Estimates the download size of an HLS offline asset and checks it against free device space.
 * isMemoryEnoughToDownload fetches the master playlist, lets HlsPlaylistParser pick the
 * highest-bandwidth variant, fetches that media playlist, sums its segment durations and
 * multiplies them by the bandwidth. The size is written to offlineAsset.totalFileSize before the
 * space check. All steps run inside one Single, and any failure becomes true.
 */
package com.tordaria.zabava.download

import android.content.Context
import android.text.format.Formatter

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.tordaria.zabava.ext.util.getAvailableSpace

import io.reactivex.Single

import java.io.IOException

import okhttp3.OkHttpClient
import okhttp3.Request

import ru.rt.video.app.database.download.entity.OfflineAsset

import timber.log.Timber

class OfflineAssetSizeCalculator(
    private val okHttpClient: OkHttpClient,
    private val playlistParser: HlsPlaylistParser,
    private val context: Context
) {

    /**
     * Emits true when the estimate fits, and also on any fetch, parse or number-format error, so a
     * failed estimate never blocks the download.
     */
    fun isMemoryEnoughToDownload(offlineAsset: OfflineAsset): Single<Boolean> =
        Single.just(offlineAsset.assetUrl)
            .map { fetchPlaylist(it) }
            .map {
                if (!playlistParser.isHlsManifest(it)) throw IllegalArgumentException("Invalid hls manifest $it")

                // Splitting on '#' removes the marker, so variant tags begin with
                // "EXT-X-STREAM-INF". Each tag still carries its following URL line.
                val tags = playlistParser.splitManifestTags(it).filter { it.startsWith("EXT-X-STREAM-INF") }
                if(tags.isEmpty()) throw IllegalArgumentException("Didn't find any stream to parse $it")

                // The chosen tag is parsed again on the next line. A tag with no URL line or no
                // BANDWIDTH digits throws there and the Single ends as true.
                val bestQuality = playlistParser.selectBestQualityStream(tags)

                // The second line of the chosen tag is the variant playlist URL; its BANDWIDTH is in bits per second.
                bestQuality.split(System.lineSeparator())[1] to bestQuality.substringAfter("BANDWIDTH=").takeWhile { it.isDigit() }.toLong()
            }
            .map { (url, bandwidth) -> fetchPlaylist(url) to bandwidth }
            .map { (playlist, bandwidth) ->
                if (!playlistParser.isHlsManifest(playlist)) throw IllegalArgumentException("Invalid media manifest $playlist")

                // Fractions are dropped per segment, so "EXTINF:9.984," counts as 9 seconds. At
                // 2,000,000 bps with 600 s summed, the size is 2,000,000 * 600 / 8 = 150,000,000
                // bytes.
                val tags = playlistParser.splitManifestTags(playlist)
                // Every EXTINF tag is read and the seconds summed; each value is cut at ',', then '.', then '-'.
                val duration = tags.filter { it.startsWith("EXTINF") }
                    .sumOf { tag ->
                        tag.substringAfter(':')
                            .split(',').first()
                            .let { it.substring(0, it.indexOf('.')) }
                            .split('-').first()
                            .toLong()
                    }

                // Bits per second times seconds over 8 gives the size in bytes. No EXTINF tag gives 0, which always fits.
                bandwidth * duration / 8
            }
            .doOnSuccess { offlineAsset.totalFileSize = it }
            .map {
                // Keep 100 MB of free space in reserve
                val availableMemory = getAvailableSpace() - 100 * 1024 * 1024

                // The reserve is 104,857,600 bytes. With less free space than that,
                // availableMemory goes negative and the check fails.
                Timber.i("Available space on device ${Formatter.formatShortFileSize(context, availableMemory)}")
                Timber.i("Total asset size ${Formatter.formatShortFileSize(context, it)}")

                availableMemory > it
            }
            .onErrorReturn { true }

    @Throws(IOException::class)
    private fun fetchPlaylist(url: String): String {
        val request = Request.Builder()
            .url(url)
            .build()

        // A blocking call, run on whichever thread subscribes to the Single.
        val response = FirebasePerfOkHttpClient.execute(okHttpClient.newCall(request))
        val body = response.body()

        // A non-successful response or a missing body raises PlaylistFetchException with the HTTP
        // code, which onErrorReturn maps to true.
        if (!response.isSuccessful || body == null) {
            throw PlaylistFetchException("Error during playlist fetching", response.code())
        }

        return body.string()
    }

    /**
     * Carries the HTTP status code of the failed playlist request.
     */
    class PlaylistFetchException(message: String, val code: Int) : Throwable(message)
}
