/*
 * Builds placeholder PurchaseOption values from either a navigation target or a push item by
 * choosing content type and id from whichever link or nested object is present. Both paths
 * delegate to PurchaseOption.generateFakePurchaseOption and differ only in which named arguments
 * they fill.
 */
package ru.rt.video.app.networkdata

import ru.rt.video.app.networkdata.data.ContentType
import ru.rt.video.app.networkdata.data.PurchaseOption
import ru.rt.video.app.networkdata.data.mediaview.Target
import ru.rt.video.app.networkdata.data.mediaview.TargetLink
import ru.rt.video.app.networkdata.data.push.Item

object FakePurchaseOptionsGenerator {

    /**
     * Returns null when the target has no item or its link is not a media, service or TV player
     * link. For example, a ServiceItem with id 5 yields contentType SERVICE and serviceId 5 rather
     * than id.
     */
    fun createFakeForTarget(target: Target<out TargetLink>): PurchaseOption? {
        return target.item?.let {
            when (it) {
                is TargetLink.MediaItem -> PurchaseOption.generateFakePurchaseOption(id = it.id, contentType = ContentType.MEDIA_ITEM)
                is TargetLink.ServiceItem -> PurchaseOption.generateFakePurchaseOption(contentType = ContentType.SERVICE, serviceId = it.id)
                is TargetLink.TvPlayerItem -> PurchaseOption.generateFakePurchaseOption(id = it.channelId, contentType = ContentType.CHANNEL)
                else -> null
            }
        }
    }

    /**
     * The when is an expression body with no else branch, so it must cover every ContentType
     * entry, and adding an entry requires a branch here. A missing nested object falls back to id
     * 0. For example, an EPG item whose epg is null yields id 0.
     */
    fun createFakeForItem(item: Item) = when (item.type) {
        ContentType.MEDIA_ITEM -> {
            // Only media items also pass the nested item's type, which is null when mediaItem is
            // absent.
            PurchaseOption.generateFakePurchaseOption(
                id = item.mediaItem?.id ?: 0,
                contentType = item.type,
                mediaItemType = item.mediaItem?.type
            )
        }
        ContentType.CHANNEL -> PurchaseOption.generateFakePurchaseOption(id = item.channel?.id ?: 0, contentType = item.type)
        ContentType.EPG -> PurchaseOption.generateFakePurchaseOption(id = item.epg?.id ?: 0, contentType = item.type)
        ContentType.KARAOKE_ITEM -> {
            PurchaseOption.generateFakePurchaseOption(id = item.karaokeItem?.id ?: 0, contentType = item.type)
        }
        // Services put their id into serviceId, matching the target path above.
        ContentType.SERVICE -> PurchaseOption.generateFakePurchaseOption(contentType = item.type, serviceId = item.service?.id ?: 0)
        // Account refill carries no id at all.
        ContentType.REFILL_ACCOUNT -> PurchaseOption.generateFakePurchaseOption(contentType = item.type)
    }
}
