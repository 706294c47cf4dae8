/*
 * Builds list items for a MediaItem, whose stable id is the item's id. The create factory picks a
 * label text and icon from the usage model, resolves the text through the resolver and packs both
 * into an Extras. The plain constructor skips this and uses a default Extras().
 */
package ru.rt.video.app.recycler.uiitem

import ru.rt.video.app.networkdata.data.MediaItem
import ru.rt.video.app.networkdata.data.UsageModel
import ru.rt.video.app.recycler.R
import ru.rt.video.app.utils.Extras
import ru.rt.video.app.utils.ExtrasLabel
import ru.rt.video.app.utils.IResourceResolver

data class MediaItemItem(
    val mediaItem: MediaItem,
    val extras: Extras
) : UiItem {

    constructor(item: MediaItem) : this(
        item,
        Extras()
    )

    override val stableId: Long
        get() = mediaItem.id.toLong()

    companion object {

        fun create(mediaItem: MediaItem, resolver: IResourceResolver): MediaItemItem {
            // EST gives the purchased label, SERVICE and FREE give available but reuse the
            // purchased icon, TVOD gives rented with its own icon, and any other model gets a
            // default Extras().
            val extras: Extras = when (mediaItem.usageModel) {
                UsageModel.EST -> buildExtras(
                    resolver,
                    R.string.purchased,
                    R.drawable.media_item_purchased_icon
                )
                UsageModel.SERVICE, UsageModel.FREE -> buildExtras(
                    resolver,
                    R.string.available,
                    R.drawable.media_item_purchased_icon
                )
                UsageModel.TVOD -> buildExtras(
                    resolver,
                    R.string.rented,
                    R.drawable.media_item_rented_icon
                )
                else -> Extras()
            }
            return MediaItemItem(mediaItem, extras)
        }

        // Only the text is resolved through the resolver; the drawable id is passed on unresolved.
        private fun buildExtras(resolver: IResourceResolver, textResId: Int, drawableResId: Int): Extras {
            return Extras(
                ExtrasLabel(
                    resolver.getStringById(textResId),
                    drawableResId
                )
            )
        }
    }
}
