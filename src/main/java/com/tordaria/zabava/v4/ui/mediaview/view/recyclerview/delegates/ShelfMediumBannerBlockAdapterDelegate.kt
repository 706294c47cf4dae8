/*
 * Draws a shelf of medium-size banners in the media-view list. isForViewType claims a position
 * when its shelf's first item is a medium banner. onCreateViewHolder inflates the block layout and
 * has a helper create its views, and onBindViewHolder passes the shelf's banners to a helper. The
 * helper is picked by device type, and a new one is made on every create and bind call, so none is
 * kept between them.
 */
package com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates

import ru.rt.video.app.networkdata.data.mediaview.MediaBlock

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.helper.mediumbanner.MediumBannerHelper
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.helper.mediumbanner.MediumBannerMobileHelper
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.helper.mediumbanner.MediumBannerTabletHelper

import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.ext.view.inflate
import ru.rt.video.app.networkdata.data.mediaview.BannerSize
import ru.rt.video.app.networkdata.data.mediaview.MediaBlockBannerItem
import ru.rt.video.app.networkdata.data.mediaview.ShelfMediaBlock
import ru.rt.video.app.recycler.viewholder.DumbViewHolder

class ShelfMediumBannerBlockAdapterDelegate(
        private val uiCalculator: UiCalculator,
        private val uiEventsHandler: UiEventsHandler
) : AdapterDelegate<List<MediaBlock>>() {

    class ShelfBannerBlockViewHolder(view: View) : DumbViewHolder(view)

    /**
     * Tablets get a helper that also receives uiCalculator, while phones get one built only from
     * uiEventsHandler.
     */
    private fun createHelper(): MediumBannerHelper {
        return if (uiCalculator.uiData.isTablet)
            MediumBannerTabletHelper(uiEventsHandler, uiCalculator)
        else MediumBannerMobileHelper(uiEventsHandler)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ShelfBannerBlockViewHolder(parent.inflate(R.layout.medium_banners_block)).also {
            // uiCalculator.rowLayout is passed so the created views follow the current row layout.
            createHelper().createViews(it, uiCalculator.rowLayout)
        }
    }

    override fun onBindViewHolder(items: List<MediaBlock>, position: Int, holder: RecyclerView.ViewHolder,
            payloads: List<Any>
    ) {
        val mediaBlock = items[position] as ShelfMediaBlock

        val shelfCategoryHolder = holder as ShelfBannerBlockViewHolder
        // Every shelf item is cast to MediaBlockBannerItem, but isForViewType checks only the
        // first one, so any other item type throws ClassCastException here.
        createHelper().setBanners(shelfCategoryHolder,
                mediaBlock.items.map { (it as MediaBlockBannerItem).banner })
    }

    /**
     * let runs on null too: a non-shelf block or an empty shelf gives null, and the safe chain
     * then compares null with MEDIUM, which yields false.
     */
    override fun isForViewType(items: List<MediaBlock>, position: Int): Boolean =
            (items[position] as? ShelfMediaBlock)?.items?.firstOrNull().let {
                (it as? MediaBlockBannerItem)?.banner?.size == BannerSize.MEDIUM
            }
}
