/*
 * Same pairing as MediaItemPresenterLoadMediaItemData21, but for a separately loaded SeasonList,
 * wrapped with the captured full info in the shape later steps expect.
 */
package com.tordaria.zabava.v4.ui.vod.presenter

import io.reactivex.functions.Function
import ru.rt.video.app.networkdata.data.MediaItemFullInfo
import ru.rt.video.app.networkdata.data.SeasonList
import ru.rt.video.app.utils.Optional
import ru.rt.video.app.utils.toOptional

internal class MediaItemPresenterLoadMediaItemData22(private val info: MediaItemFullInfo) : Function<SeasonList, Pair<MediaItemFullInfo, Optional<SeasonList?>>> {
  override fun apply(it: SeasonList): Pair<MediaItemFullInfo, Optional<SeasonList?>> = Pair(info, it.toOptional());
}
