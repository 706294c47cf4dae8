/*
 * Helpers for blending colours, labelling the discovery server and marking purchases. The server
 * helpers resolve a name and prefix it by comparing with the prod, preprod and demo resource
 * strings. The purchase helpers replace matching PurchaseOption and asset entries in their lists
 * with copies flagged as purchased.
 */
package com.tordaria.zabava.utils

import android.graphics.Color
import com.tordaria.zabava.R
import ru.rt.video.app.domain.api.mediaitem.MediaItemData
import ru.rt.video.app.networkdata.data.PurchaseOption
import ru.rt.video.app.networkdata.data.SeasonWithEpisodes
import ru.rt.video.app.utils.IResourceResolver
import kotlin.math.min

/**
 * Blends [to] drawn over [from], taking both alpha channels into account.
 */
fun blendColors(from: Int, to: Int): Int {
    // Source-over compositing: result alpha is toA + fromA·(1 − toA), and each channel is averaged
    // by those two weights. Example: opaque white with black at alpha 128 over it gives weights
    // near 0.498 and 0.502, so a=255 and each channel about 127. With both alphas zero the ratios
    // are NaN, which toInt turns into 0.
    val fromAlpha = Color.alpha(from).toDouble()
    val toAlpha = Color.alpha(to).toDouble()
    val fromFactor = fromAlpha / 255.0 * (1.0 - toAlpha / 255.0)
    val toFactor = toAlpha / 255.0
    val alpha = fromFactor + toFactor
    val fromRatio = fromFactor / alpha
    val toRatio = toFactor / alpha
    val a = min((alpha * 255.0).toInt(), 255)
    val r = min(Color.red(from) * fromRatio + Color.red(to) * toRatio, 255.0).toInt()
    val g = min(Color.green(from) * fromRatio + Color.green(to) * toRatio, 255.0).toInt()
    val b = min(Color.blue(from) * fromRatio + Color.blue(to) * toRatio, 255.0).toInt()

    return Color.argb(a, r, g, b)
}

fun getServerDisplayName(corePreferences: CorePreferences, resourceResolver: IResourceResolver): String {
    val serverName = getDiscoveryServerName(corePreferences, resourceResolver)
    return when {
        // Matches are tried in order prod, preprod, demo; any other name is labelled Custom.
        serverName == resourceResolver.getStringById(R.string.discoveryServerName_prod) -> {
            "Production: $serverName"
        }
        serverName == resourceResolver.getStringById(R.string.discoveryServerName_preprod) -> {
            "Preprod: $serverName"
        }
        serverName == resourceResolver.getStringById(R.string.discoveryServerName_demo) -> {
            "Demo: $serverName"
        }
        else -> {
            "Custom: $serverName"
        }
    }
}

/**
 * A stored non-empty URL wins; otherwise the default discoveryServerName resource is used.
 */
fun getDiscoveryServerName(corePreferences: CorePreferences, resourceResolver: IResourceResolver) =
        corePreferences.serverUrl.takeIf { it.isNotEmpty() }
                ?: resourceResolver.getStringById(R.string.discoveryServerName)

/**
 * Same labelling as getServerDisplayName, but for a given URL; an empty one gets the default
 * resource name.
 */
fun getServerLabel(discoverUrl: String, resourceResolver: IResourceResolver): String {
    val serverName = discoverUrl.takeIf { it.isNotEmpty() }
            ?: resourceResolver.getStringById(R.string.discoveryServerName)
    return when (serverName) {
        resourceResolver.getStringById(R.string.discoveryServerName_prod) -> {
            "Production: $serverName"
        }
        resourceResolver.getStringById(R.string.discoveryServerName_preprod) -> {
            "Preprod: $serverName"
        }
        resourceResolver.getStringById(R.string.discoveryServerName_demo) -> {
            "Demo: $serverName"
        }
        else -> {
            "Custom: $serverName"
        }
    }
}

fun applyPurchaseOption(
        purchaseOptions: ArrayList<PurchaseOption>,
        purchaseOption: PurchaseOption,
        mediaItemData: MediaItemData
) {
    // The option is marked in the list even when the item has no content assets or none matches.
    markOptionPurchased(purchaseOptions, purchaseOption)
    val contentAssets = mediaItemData.mediaItemFullInfo.assets.contentAssets ?: return

    val indexInContent = contentAssets.indexOfFirst { asset ->
        asset.id == purchaseOption.assetId
    }
    if (indexInContent < 0) return

    val originalAsset = contentAssets[indexInContent]
    // Replaced by a copy, so other holders of the old asset object still see it unpurchased.
    contentAssets[indexInContent] = originalAsset.copy(isPurchased = true)
}

fun applyPurchaseOptionToEpisodes(purchaseOption: PurchaseOption, seasonWithEpisodes: SeasonWithEpisodes) {
    // Without season options nothing is marked, episodes included; episodes with null options are
    // skipped.
    val options = seasonWithEpisodes.season.purchaseOptions ?: return
    markOptionPurchased(options, purchaseOption)

    for (episode in seasonWithEpisodes.episodes) {
        episode.purchaseOptions
                ?.also { markOptionPurchased(it, purchaseOption) }
    }
}

/**
 * Replaces the first option with the same id by a purchased copy; no match leaves the list
 * untouched.
 */
private fun markOptionPurchased(optionsList: ArrayList<PurchaseOption>, newOption: PurchaseOption) {
    val optionIndex = optionsList.indexOfFirst { it.id == newOption.id }
    if (optionIndex < 0) return
    val oldOption = optionsList[optionIndex]
    optionsList[optionIndex] = oldOption.copy(isPurchased = true)
}
