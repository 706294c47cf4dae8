/*
 * Holds one service record read from JSON with Gson. The subservices key fills subServices with
 * nested ServiceComplexOption entries. The class is Serializable and answers the PurchaseParam
 * calls from its own fields, so code that takes a PurchaseParam can be given a Service directly.
 */
package ru.rt.video.app.networkdata.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

data class Service(
    val active: Boolean,
    val androidId: String,
    val appleId: String,
    val categoryId: Int,
    val channelsCount: Int,
    val colors: List<String>?,
    val description: String,
    val descriptionShort: String,
    val endTime: Date?,
    val externalId: String,
    val icon: String,
    val id: Int,
    val image: String,
    val isBase: Boolean,
    val isChannelPreviewEnabled: Boolean,
    val isInvisible: Boolean,
    val locationId: Int,
    val motto: String,
    val mrf: String,
    val name: String,
    val offerId: String,
    val packageId: String,
    val portalId: String,
    val productOfferId: Int,
    val purchaseOptions: ArrayList<PurchaseOption>?,
    val realId: Int,
    val smarttvId: String,
    val terminalType: Int,
    val type: ServiceType,
    @SerializedName("subservices")
    val subServices: List<ServiceComplexOption>?
) : Serializable, PurchaseParam {
    /**
     * These PurchaseParam overrides pass id, image, purchaseOptions and name straight through.
     * purchaseOptions() returns null when the record has no options.
     */
    override fun contentId(): Int = id

    override fun imageBackground(): String = image

    override fun purchaseOptions(): ArrayList<PurchaseOption>? = purchaseOptions

    override fun title(): String = name

    companion object {
        private const val serialVersionUID: Int = 1
    }
}
