/*
 * Binds one search suggestion row from its content item, choosing a title, a caption, an image
 * address and a label colour by content type. It shows the divider only on the row marked last.
 * All four lookups branch on the same type: MEDIA_ITEM, EPG, CHANNEL, SERVICE and KARAOKE_ITEM are
 * handled, and any other type falls back to no text, no image or transparent. A tap calls the
 * router's exit and then posts the content's item as the default event.
 */
package com.tordaria.zabava.v4.ui.search.suggest.view.adapter

import android.widget.ImageView
import android.widget.TextView
import android.view.View
import android.view.ViewGroup
import com.tordaria.zabava.v4.app4.R
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.ext.content.getColorCompat
import ru.rt.video.app.ext.view.hide
import ru.rt.video.app.ext.view.inflate
import ru.rt.video.app.ext.view.show
import ru.rt.video.app.glide.imageview.loadImageWithoutPlaceholder
import ru.rt.video.app.navigation.api.IRouter
import ru.rt.video.app.networkdata.data.ContentType
import ru.rt.video.app.recycler.uiitem.SuggestItem
import ru.rt.video.app.recycler.uiitem.UiItem
import ru.rt.video.app.recycler.uiitem.UiItemAdapterDelegate
import ru.rt.video.app.recycler.viewholder.DumbViewHolder
import ru.rt.video.app.recycler.viewholder.MediaItemViewHolder

/**
 * The router and events handler are used only by the click listener set on each bind.
 */
class SuggestItemAdapterDelegate(
    private val uiEventsHandler: UiEventsHandler,
    private val router: IRouter
) : UiItemAdapterDelegate<SuggestItem, DumbViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): DumbViewHolder {
        return DumbViewHolder(parent.inflate(R.layout.suggest_item))
    }

    override fun onBindViewHolder(item: SuggestItem, viewHolder: DumbViewHolder, payloads: MutableList<Any>) {
        val contentItem = item.contentItem
        val isLastItem = item.isLastItem
        val itemView = viewHolder.itemView

        val title: TextView = itemView.findViewById(R.id.suggestTitle)!!
        // A type with no branch, or a missing nested object for its type, yields null, and the
        // TextView then shows empty text.
        val name = when (contentItem.type) {
            ContentType.MEDIA_ITEM -> contentItem.mediaItem?.name
            ContentType.EPG -> contentItem.epg?.name
            ContentType.CHANNEL -> contentItem.channel?.name
            ContentType.SERVICE -> contentItem.service?.name
            ContentType.KARAOKE_ITEM -> contentItem.karaokeItem?.name
            else -> null
        }
        title.text = name

        val description: TextView = itemView.findViewById(R.id.suggestDescription)!!
        // The caption, image and colour all fall back to defaults when either the wrapped item or
        // the type is null, before any branch on type is tried.
        description.text = if (contentItem.item == null || contentItem.type == null) {
            ""
        } else {
            itemView.context.run {
                when (contentItem.type) {
                    // Media items show the label resource of their own media type, while EPG and
                    // channel rows share the same tv string.
                    ContentType.MEDIA_ITEM -> getString(contentItem.mediaItem!!.type.labelResId)
                    ContentType.EPG -> getString(R.string.tv)
                    ContentType.CHANNEL -> getString(R.string.tv)
                    ContentType.SERVICE -> getString(R.string.service_label)
                    // Karaoke rows use their own description text, or empty text if it has none.
                    ContentType.KARAOKE_ITEM -> contentItem.karaokeItem?.description ?: ""
                    else -> ""
                }
            }

        }

        val logo: ImageView = itemView.findViewById(R.id.suggestLogo)!!
        val imageUrl = if (contentItem.item == null || contentItem.type == null) {
            ""
        } else {
            when (contentItem.type) {
                ContentType.MEDIA_ITEM -> contentItem.mediaItem?.logo
                ContentType.EPG -> contentItem.epg?.logo
                ContentType.CHANNEL -> contentItem.channel?.fullLogo
                ContentType.SERVICE -> contentItem.service?.image
                ContentType.KARAOKE_ITEM -> contentItem.karaokeItem?.logo
                else -> null
            }
        }
        // orEmpty passes an empty string to the loader in place of a missing address.
        logo.loadImageWithoutPlaceholder(imageUrl.orEmpty())

        val label: View = itemView.findViewById(R.id.suggestLabel)!!
        val resId = if (contentItem.item == null || contentItem.type == null) {
            R.color.transparent
        } else {
            when (contentItem.type) {
                // Media items reuse MediaItemViewHolder's colour mapping for their media type.
                ContentType.MEDIA_ITEM -> MediaItemViewHolder.getTypeLabelColor(contentItem.mediaItem!!.type)
                ContentType.EPG -> R.color.epg_label
                ContentType.CHANNEL -> R.color.channel_label
                ContentType.SERVICE -> R.color.service_label
                ContentType.KARAOKE_ITEM -> R.color.transparent
                else -> R.color.transparent
            }
        }
        // getColorCompat turns the colour resource id into a colour value before it is applied.
        label.setBackgroundColor(itemView.context.getColorCompat(resId))

        val suggestDivider: View = itemView.findViewById(R.id.suggestDivider)!!
        // hide is called on every other row so that a recycled view does not keep a divider shown
        // by an earlier bind.
        if (isLastItem) {
            suggestDivider.show()
        } else {
            suggestDivider.hide()
        }

        // The listener is replaced on each bind, so it always captures this row's content item.
        // exit runs before the event is posted.
        itemView.setOnClickListener {
            router.exit()
            uiEventsHandler.postDefaultEvent(contentItem.item)
        }
    }

    /**
     * Matches on runtime type alone; the list and position are ignored.
     */
    override fun isForViewType(item: UiItem, items: MutableList<UiItem>, position: Int): Boolean = item is SuggestItem
}
