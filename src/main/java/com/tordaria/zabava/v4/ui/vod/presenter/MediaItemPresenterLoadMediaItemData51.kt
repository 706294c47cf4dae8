/*
 * Zip step that joins the media data and seasons pair with the offline asset list into one nested
 * Pair. The asset list, even when empty, is passed on unchanged without filtering.
 */
package com.tordaria.zabava.v4.ui.vod.presenter

import io.reactivex.functions.BiFunction
import ru.rt.video.app.database.download.entity.OfflineAsset
import ru.rt.video.app.domain.api.mediaitem.MediaItemData
import ru.rt.video.app.networkdata.data.SeasonList
import ru.rt.video.app.utils.Optional

internal object MediaItemPresenterLoadMediaItemData51 : BiFunction<Pair<MediaItemData, Optional<SeasonList?>>, List<OfflineAsset>, Pair<Pair<MediaItemData, Optional<SeasonList?>>, List<OfflineAsset>>> {
  override fun apply(mediaItemDataOptionalSeasons: Pair<MediaItemData, Optional<SeasonList?>>, offlineAssets: List<OfflineAsset>): Pair<Pair<MediaItemData, Optional<SeasonList?>>, List<OfflineAsset>> = Pair(mediaItemDataOptionalSeasons, offlineAssets);
}
