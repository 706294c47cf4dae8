/*
 * Keeps the captured full info and replaces the loaded MediaItemData with only its seasons,
 * carried as an Optional, because Rx streams cannot emit a null value.
 */
package com.tordaria.zabava.v4.ui.vod.presenter

import io.reactivex.functions.Function
import ru.rt.video.app.domain.api.mediaitem.MediaItemData
import ru.rt.video.app.networkdata.data.MediaItemFullInfo
import ru.rt.video.app.networkdata.data.SeasonList
import ru.rt.video.app.utils.Optional
import ru.rt.video.app.utils.toOptional

internal class MediaItemPresenterLoadMediaItemData21(private val info: MediaItemFullInfo) : Function<MediaItemData, Pair<MediaItemFullInfo, Optional<SeasonList?>>> {
  override fun apply(mediaItemData: MediaItemData): Pair<MediaItemFullInfo, Optional<SeasonList?>> = Pair(info, mediaItemData.seasons.toOptional());
}
