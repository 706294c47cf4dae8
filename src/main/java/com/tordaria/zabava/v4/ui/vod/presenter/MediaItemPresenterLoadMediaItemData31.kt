/*
 * Builds MediaItemData from the captured full info, the incoming MediaView and the seasons taken
 * out with valueOrNull. It returns this alongside the original Optional, so later steps still see
 * the seasons.
 */
package com.tordaria.zabava.v4.ui.vod.presenter

import io.reactivex.functions.Function
import ru.rt.video.app.domain.api.mediaitem.MediaItemData
import ru.rt.video.app.networkdata.data.MediaItemFullInfo
import ru.rt.video.app.networkdata.data.SeasonList
import ru.rt.video.app.networkdata.data.mediaview.MediaView
import ru.rt.video.app.utils.Optional

internal class MediaItemPresenterLoadMediaItemData31(private val optionalSeasons: Optional<SeasonList?>, private val info: MediaItemFullInfo) : Function<MediaView, Pair<MediaItemData, Optional<SeasonList?>>> {
  override fun apply(mediaView: MediaView): Pair<MediaItemData, Optional<SeasonList?>> = Pair(MediaItemData(info, mediaView, optionalSeasons.valueOrNull()), optionalSeasons);
}
