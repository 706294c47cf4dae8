/*
 * Maps an asset's VOD quality to the matching analytics video format, one branch per quality. The
 * when has no else branch, so every VodQuality value needs its own case here for this to compile.
 */
package ru.rt.video.app.analytic.helpers

import ru.rt.video.app.analytic.events.AnalyticVodVideoFormats
import ru.rt.video.app.networkdata.data.Asset
import ru.rt.video.app.networkdata.data.VodQuality

fun toVodVideoFormat(asset: Asset): AnalyticVodVideoFormats =
    when (asset.quality) {
        VodQuality.QUALITY_SD -> AnalyticVodVideoFormats.FORMAT_SD
        VodQuality.QUALITY_HD -> AnalyticVodVideoFormats.FORMAT_HD
        VodQuality.QUALITY_3D -> AnalyticVodVideoFormats.FORMAT_3D
        VodQuality.QUALITY_FULL_HD -> AnalyticVodVideoFormats.FORMAT_FULL_HD
    }
