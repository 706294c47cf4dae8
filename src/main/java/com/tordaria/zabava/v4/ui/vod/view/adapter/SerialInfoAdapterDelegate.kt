/*
 * Draws a serial's info row. It reuses the media-item info binding from its parent delegate and
 * adds a seasons ViewPager with linked tabs, fed by a SeasonsTabAdapter that is handed in and
 * reused for every bind. The current season index is kept on the delegate. onBindViewHolder
 * derives it once from an episode's parent season and passes it to the holder's bind. The holder's
 * page listener then writes the user's later choice back and posts an OnSeasonPageChangedEvent
 * through uiEventsHandler.
 */
package com.tordaria.zabava.v4.ui.vod.view.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.common.DownloadControlHelper
import com.tordaria.zabava.v4.ui.vod.view.MediaItemMediaBlock
import com.tordaria.zabava.v4.ui.vod.view.SerialMediaBlock
import com.tordaria.zabava.v4.ui.vod.view.season.SeasonsTabAdapter
import ru.rt.video.app.common.ui.DateLayoutHelper
import ru.rt.video.app.common.ui.PurchaseButtonsHelper
import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.ext.view.inflate
import ru.rt.video.app.networkdata.data.MediaItemType
import ru.rt.video.app.networkdata.data.mediaview.MediaBlock

class SerialInfoAdapterDelegate(
    private val uiCalculator: UiCalculator,
    private val seasonsTabAdapter: SeasonsTabAdapter,
    private val uiEventsHandler: UiEventsHandler,
    purchaseButtonsHelper: PurchaseButtonsHelper,
    downloadControlHelper: DownloadControlHelper,
    dateLayoutHelper: DateLayoutHelper
) : MediaItemInfoAdapterDelegate(
    uiCalculator,
    uiEventsHandler,
    purchaseButtonsHelper,
    downloadControlHelper,
    dateLayoutHelper
) {
    /**
     * A value of -1 means no season has been chosen yet. The field lives on the delegate, not the
     * holder, so all holders share it, and every bind restores the pager to it.
     */
    private var selectedSeasonIndex = -1

    override fun isForViewType(items: List<MediaBlock>, position: Int): Boolean {
        return items[position] is SerialMediaBlock
    }

    override fun onBindViewHolder(
        items: List<MediaBlock>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val mediaBlock = items[position] as SerialMediaBlock
        // Only an episode opened with a parent id, and only while no season is chosen, sets the
        // starting season; later binds keep the user's choice.
        if (mediaBlock.mediaItemFullInfo.hasParentId()
            && (mediaBlock.mediaItemFullInfo.type?.let { MediaItemType.EPISODE == it } ?: false)
            && selectedSeasonIndex == -1
        ) {
            val seasons = mediaBlock.seasonsWithEpisodes
            // With no parent ids, 0 is looked up, which falls back to index 0 unless a season has
            // id 0.
            val seasonParentId = mediaBlock.mediaItemFullInfo.parentIds?.firstOrNull() ?: 0
            // For example, seasons with ids 11, 12 and 13 and a parent id of 12 give index 1,
            // while an id not in the list gives 0.
            selectedSeasonIndex = indexOfSeason(seasons, seasonParentId)
        }
        // The cast holds because onCreateViewHolder builds only SerialInfoViewHolder for this
        // delegate.
        with(holder as SerialInfoViewHolder) {
            val isTablet = uiCalculator.uiData.isTablet
            bind(mediaBlock, seasonsTabAdapter, selectedSeasonIndex, uiEventsHandler, isTablet)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        SerialInfoViewHolder(parent.inflate(R.layout.serial_info_view))

    inner class SerialInfoViewHolder(view: View) : MediaItemInfoViewHolder(
        view,
        purchaseButtonsHelper,
        downloadControlHelper,
        dateLayoutHelper
    ) {
        // requireViewById throws if serial_info_view lacks any of these ids.
        private val seasonsPager = view.requireViewById<ViewPager>(R.id.seasonsPager)
        private val seasonsView = view.requireViewById<View>(R.id.seasonsView)
        private val seasonsTabLayout = view.requireViewById<TabLayout>(R.id.seasonsTabLayout)
        private val leftShadow = view.requireViewById<View>(R.id.leftShadow)
        private val rightShadow = view.requireViewById<View>(R.id.rightShadow)
        private val seasonsBlock = view.requireViewById<View>(R.id.seasonsBlock)
        private val seriesShadowView = view.requireViewById<View>(R.id.seriesTabsShadow)
        private var pageChangeListener: ViewPager.OnPageChangeListener? = null

        fun bind(
            mediaBlock: MediaItemMediaBlock,
            seasonsTabAdapter: SeasonsTabAdapter,
            position: Int,
            uiEventsHandler: UiEventsHandler,
            isTablet: Boolean
        ) {
            super.bind(mediaBlock, uiEventsHandler, isTablet)
            // One SeasonsTabAdapter instance is shared by every holder this delegate binds.
            seasonsPager.adapter = seasonsTabAdapter
            seasonsTabLayout.setupWithViewPager(seasonsPager)
            // Clears the listener that setupWithViewPager registered and replaces it with one that
            // switches pages without the scroll animation.
            seasonsTabLayout.clearOnTabSelectedListeners()
            seasonsTabLayout.addOnTabSelectedListener(object : TabLayout.ViewPagerOnTabSelectedListener(seasonsPager) {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    seasonsPager.setCurrentItem(tab.position, false)
                }
            })
            val serialMediaBlock = mediaBlock as SerialMediaBlock
            val seasonsCount = serialMediaBlock.seasonsWithEpisodes.size
            seasonsBlock.isVisible = seasonsCount > 1 // Если сезонов больше одного, то показываем
            val seasonsWithEpisodes = serialMediaBlock.seasonsWithEpisodes
            seasonsTabAdapter.selectedIndex = mediaBlock.lightColor
            seasonsTabAdapter.items.clear()
            seasonsTabAdapter.items.addAll(seasonsWithEpisodes)
            seasonsTabAdapter.notifyDataSetChanged()
            // Set after the adapter is refilled and notified, so the stored season index is
            // applied to the current pages.
            seasonsPager.currentItem = position
            // A darkColor of -1 leaves the background and the edge shadows as they were.
            if (mediaBlock.darkColor != -1) {
                seasonsView.setBackgroundColor(mediaBlock.darkColor)
                //если сезон один, то скрываем подложку
                seriesShadowView.isVisible = serialMediaBlock.seasonsWithEpisodes.size != 1
                // The edge shadows fade from the dark color to transparent toward the middle, so
                // tabs near the left or right edge blend into the background.
                leftShadow.background = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(mediaBlock.darkColor, Color.TRANSPARENT)
                )
                rightShadow.background = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(Color.TRANSPARENT, mediaBlock.darkColor)
                )
            }
            // Removes the previous bind's listener, so rebinding a recycled holder does not stack
            // listeners and post duplicate events.
            pageChangeListener?.let { seasonsPager.removeOnPageChangeListener(it) }
            pageChangeListener = object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                override fun onPageSelected(position: Int) {
                    uiEventsHandler.postDefaultEvent(
                        OnSeasonPageChangedEvent(
                            position,
                            (mediaBlock as SerialMediaBlock).seasonsWithEpisodes[position].season.id
                        )
                    )
                    // Stored on the delegate so that the next bind of any holder reopens this
                    // season.
                    selectedSeasonIndex = position
                }
            }.also { seasonsPager.addOnPageChangeListener(it) }
        }
    }

    /**
     * Posted through uiEventsHandler with the pager position and the id of the season at that
     * position.
     */
    data class OnSeasonPageChangedEvent(val position: Int, val seasonId: Int)
}
