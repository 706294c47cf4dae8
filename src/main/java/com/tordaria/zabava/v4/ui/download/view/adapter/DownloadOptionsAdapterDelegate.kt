/*
 * Renders one download option per row. It inflates download_options_item and builds the title from
 * the media item's usage model and asset quality. It then sets a quality sticker, shows state text
 * from DownloadControlHelper with a matching icon, and posts the whole item to the UiEventsHandler
 * when the row is tapped. DownloadOptionsAdapter registers this delegate, and isForViewType lets
 * it claim DownloadOptionsItem rows.
 */
package com.tordaria.zabava.v4.ui.download.view.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.common.DownloadControlHelper
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.database.download.entity.AddedToQueue
import ru.rt.video.app.database.download.entity.AvailableToBeDownloaded
import ru.rt.video.app.database.download.entity.Deleting
import ru.rt.video.app.database.download.entity.Loaded
import ru.rt.video.app.database.download.entity.Loading
import ru.rt.video.app.ext.content.getDrawableCompat
import ru.rt.video.app.ext.view.inflate
import ru.rt.video.app.networkdata.data.UsageModel
import ru.rt.video.app.networkdata.data.VodQuality
import ru.rt.video.app.recycler.uiitem.UiItem
import ru.rt.video.app.recycler.uiitem.UiItemAdapterDelegate
import ru.rt.video.app.recycler.viewholder.DumbViewHolder

/**
 * Receives the handler that row taps are posted to; the type arguments bind it to
 * DownloadOptionsItem and its holder.
 */
class DownloadOptionsAdapterDelegate(private val uiEventsHandler: UiEventsHandler) :
        UiItemAdapterDelegate<DownloadOptionsItem, DownloadOptionsAdapterDelegate.DownloadOptionsItemItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): DownloadOptionsItemItemViewHolder {
        return DownloadOptionsItemItemViewHolder(parent.inflate(R.layout.download_options_item))
    }

    /**
     * Claims a row solely by its item type; the list and position are ignored.
     */
    override fun isForViewType(uiItem: UiItem, items: MutableList<UiItem>, position: Int): Boolean {
        return uiItem is DownloadOptionsItem
    }

    /**
     * Runs on every bind, including rebinds of recycled holders, so each view is fully reset here;
     * payloads are ignored.
     */
    override fun onBindViewHolder(item: DownloadOptionsItem, itemViewHolder: DownloadOptionsItemItemViewHolder, payloads: MutableList<Any>) {
        val assetQuality = item.assetQuality
        // Null when the item has no asset quality, yet it is still passed as the quality argument
        // of the title format.
        val qualityName = assetQuality?.title

        // Every lookup uses !!, so a layout missing one of these ids throws here. The title is
        // download_option_title formatted with a purchase phrase and the quality name; for
        // example, a SERVICE item with HD quality gets content_was_bought_by_service plus the HD
        // title.
        itemViewHolder.containerView.findViewById<TextView>(R.id.itemTitle)!!.text =
                when (item.mediaItemFullInfo.usageModel) {
                    UsageModel.EST -> itemViewHolder.containerView.findViewById<TextView>(R.id.itemTitle)!!.context
                            .getString(R.string.download_option_title, itemViewHolder.containerView.findViewById<TextView>(R.id.itemTitle)!!.context.getString(R.string.content_was_bought), qualityName)
                    UsageModel.SERVICE -> itemViewHolder.containerView.findViewById<TextView>(R.id.itemTitle)!!.context
                            .getString(R.string.download_option_title, itemViewHolder.containerView.findViewById<TextView>(R.id.itemTitle)!!.context.getString(R.string.content_was_bought_by_service), qualityName)
                    // "РЕНТ"
                    else -> itemViewHolder.containerView.findViewById<TextView>(R.id.itemTitle)!!.context
                            .getString(R.string.download_option_title, itemViewHolder.containerView.findViewById<TextView>(R.id.itemTitle)!!.context.getString(R.string.content_was_rented), qualityName)
                }

        // Установка стикера качества
        itemViewHolder.containerView.findViewById<ImageView>(R.id.qualityLogo)!!.setImageDrawable(
                itemViewHolder.containerView.context.getDrawableCompat(
                        when (assetQuality) {
                            // SD, HD and 3D each get their own sticker, while null or any other
                            // quality falls back to the HD sticker.
                            VodQuality.QUALITY_SD -> {
                                R.drawable.quality_sd
                            }
                            VodQuality.QUALITY_HD -> {
                                R.drawable.quality_hd
                            }
                            VodQuality.QUALITY_3D -> {
                                R.drawable.quality_3d
                            }
                            else -> R.drawable.quality_hd
                        }
                )
        )

        // Статус
        itemViewHolder.containerView.findViewById<TextView>(R.id.itemStateTitle)!!.text =
                itemViewHolder.containerView.findViewById<TextView>(R.id.itemStateTitle)!!.context.getString(DownloadControlHelper.getStateTextRes(item.state))

        // Available items, and any state not listed, show the download icon; queued, loaded,
        // loading and deleting items show the delete icon.
        itemViewHolder.containerView.findViewById<ImageView>(R.id.itemStateIcon)!!.setImageDrawable(
                when (item.state) {
                    is AvailableToBeDownloaded -> itemViewHolder.containerView.findViewById<ImageView>(R.id.itemStateIcon)!!.context
                            .getDrawableCompat(R.drawable.download_available)
                    is AddedToQueue, is Loaded, is Loading, is Deleting -> itemViewHolder.containerView.findViewById<ImageView>(R.id.itemStateIcon)!!.context
                            .getDrawableCompat(R.drawable.delete)
                    else -> itemViewHolder.containerView.findViewById<ImageView>(R.id.itemStateIcon)!!.context
                            .getDrawableCompat(R.drawable.download_available)
                }
        )

        // Set anew on each bind, so a recycled holder posts its current item rather than the one
        // it showed before.
        itemViewHolder.itemView.setOnClickListener {
            // The layout id serves as the event key, paired with the whole item.
            uiEventsHandler.postEvent(R.layout.download_options_item, item)
        }
    }

    /**
     * Adds nothing to DumbViewHolder; views are looked up by id on each bind.
     */
    class DownloadOptionsItemItemViewHolder(view: View) : DumbViewHolder(view)
}
