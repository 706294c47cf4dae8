/*
 * Serializable content-type media block that holds a media item's full info together with its
 * light, dark and text colors, purchase button state and offline assets.
 */
package com.tordaria.zabava.v4.ui.vod.view

import android.graphics.Color
import java.io.Serializable
import ru.rt.video.app.common.ui.PurchaseButtonsHelper
import ru.rt.video.app.database.download.entity.OfflineAsset
import ru.rt.video.app.networkdata.data.MediaItemFullInfo
import ru.rt.video.app.networkdata.data.mediaview.MediaBlock
import ru.rt.video.app.networkdata.data.mediaview.MediaBlockType

/**
 * All fields are mutable public JVM fields. Both colors default to white, textColor to 1, button
 * state to NORMAL, and offline assets to a new empty list for each instance.
 */
open class MediaItemMediaBlock(
    @JvmField var mediaItemFullInfo: MediaItemFullInfo,
    @JvmField var lightColor: Int = Color.WHITE,
    @JvmField var darkColor: Int = Color.WHITE,
    @JvmField var textColor: Int = 1,
    @JvmField var purchaseButtonsState: PurchaseButtonsHelper.State = PurchaseButtonsHelper.State.NORMAL,
    @JvmField var offlineAssets: MutableList<OfflineAsset> = ArrayList()
) : MediaBlock(MediaBlockType.CONTENT), Serializable
