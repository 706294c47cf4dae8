/*
 * Carries a serializable item together with its full purchase option list.
 */
package ru.rt.video.app.common.ui

import java.io.Serializable
import java.util.ArrayList

import ru.rt.video.app.networkdata.data.PurchaseOption

data class PurchaseOptionsData(
    val item: Serializable,
    val purchaseOptions: ArrayList<PurchaseOption>,
): Serializable
