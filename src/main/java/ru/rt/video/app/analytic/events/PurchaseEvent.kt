/*
 * Holds the data of one purchase for analytics. The var fields start as null and can be set after
 * construction.
 */
package ru.rt.video.app.analytic.events

import ru.rt.video.app.networkdata.data.UsageModel

/**
 * payMethod keeps its fixed default string unless the caller passes another value.
 */
data class PurchaseEvent(
    val label: String,
    val purchasePeriod: Int,
    val payMethod: String = "Through app market",
    val purchaseCost: Int,
    var purchaseFull: String? = null,
    var videoFormat: AnalyticVodVideoFormats? = null,
    var trigger: String? = null,
    val usageModel: UsageModel? = null,
    var purchaseResult: String? = null,
    var orderId: String? = null,
    val contentName: String,
    val contentId: Int?,
    val currency: String
)
