/*
 * Contract for purchasable content: title, id, optional purchase options, background image.
 */
package ru.rt.video.app.networkdata.data

/**
 * Purchase parameters.
 */
interface PurchaseParam {
    fun title(): String
    fun contentId(): Int
    fun purchaseOptions(): ArrayList<PurchaseOption>?
    fun imageBackground(): String
}
