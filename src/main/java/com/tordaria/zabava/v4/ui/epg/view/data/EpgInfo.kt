/*
 * Holds one programme guide entry with its channel, a flag for detailed display, and mutable
 * colours and purchase-button state for display.
 */
package com.tordaria.zabava.v4.ui.epg.view.data

import ru.rt.video.app.common.ui.PurchaseButtonsHelper
import ru.rt.video.app.networkdata.data.Channel
import ru.rt.video.app.networkdata.data.EpgData

data class EpgInfo(
    val epgData: EpgData,
    val channel: Channel,
    val isEpgToShowWithDetails: Boolean,
    var lightColor: Int = -1,
    var darkColor: Int = -1,
    var textColor: Int = -1,
    var purchaseButtonsState: PurchaseButtonsHelper.State = PurchaseButtonsHelper.State.NORMAL
)
