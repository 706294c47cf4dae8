/*
 * Media block for a series that adds the selected season id and the seasons with their episodes to
 * the media item data. Offline assets keep the parent's empty default.
 */
package com.tordaria.zabava.v4.ui.vod.view

import java.io.Serializable
import ru.rt.video.app.common.ui.PurchaseButtonsHelper
import ru.rt.video.app.networkdata.data.MediaItemFullInfo
import ru.rt.video.app.networkdata.data.SeasonWithEpisodes

class SerialMediaBlock(
    private val selectedSeasonId: Int,
    @JvmField val seasonsWithEpisodes: List<SeasonWithEpisodes>,
    mediaItemFullInfo: MediaItemFullInfo,
    lightColor: Int,
    darkColor: Int,
    textColor: Int,
    purchaseButtonsState: PurchaseButtonsHelper.State = PurchaseButtonsHelper.State.NORMAL
) : MediaItemMediaBlock(mediaItemFullInfo, lightColor, darkColor, textColor, purchaseButtonsState),
    Serializable
