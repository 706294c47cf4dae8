/*
 * Builds the header block of a media item's detail screen as one RecyclerView row. It uses the
 * adapter-delegates library. The delegate claims positions holding a MediaItemMediaBlock and
 * inflates one layout per holder. On bind it hands the holder the block, the shared
 * UiEventsHandler and UiCalculator's tablet flag. The holder's bind fills title, description,
 * ratings and tags, then the download control, colors, purchase buttons and rent date; serial
 * blocks also get a "now playing" line first. Views fetched with findViewById are optional in the
 * layout and every use of them is null-guarded.
 */
package com.tordaria.zabava.v4.ui.vod.view.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView

import at.blogc.android.views.ExpandableTextView

import com.google.android.flexbox.FlexboxLayout
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import com.tordaria.zabava.utils.blendColors
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.common.DownloadControlHelper
import com.tordaria.zabava.v4.ui.vod.view.MediaItemMediaBlock
import com.tordaria.zabava.v4.ui.vod.view.SerialMediaBlock
import com.tordaria.zabava.v4.ui.widget.DownloadMediaItemControl
import com.tordaria.zabava.v4.utils.isEllipsized

import java.util.Date
import java.util.concurrent.TimeUnit

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import ru.rt.video.app.common.ui.DateLayoutHelper
import ru.rt.video.app.common.ui.PurchaseButtonsHelper
import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.ext.content.getColorCompat
import ru.rt.video.app.ext.content.getFontOrNull
import ru.rt.video.app.ext.view.gone
import ru.rt.video.app.ext.view.inflate
import ru.rt.video.app.ext.view.invisible
import ru.rt.video.app.ext.view.visible
import ru.rt.video.app.glide.imageview.loadImageWithOptions
import ru.rt.video.app.networkdata.data.MediaItemFullInfo
import ru.rt.video.app.networkdata.data.MediaItemType
import ru.rt.video.app.networkdata.data.Person
import ru.rt.video.app.networkdata.data.PersonType
import ru.rt.video.app.networkdata.data.SeasonWithEpisodes
import ru.rt.video.app.networkdata.data.mediaview.MediaBlock
import ru.rt.video.app.utils.common.Tag
import ru.rt.video.app.utils.dpToPx
import ru.rt.video.app.utils.timesync.formatAsString
import ru.rt.video.app.utils.timesync.asFormattedStringWithoutLocale

/**
 * Keeps uiCalculator and uiEventsHandler for binding, and forwards the three helpers to every
 * holder it creates, so all holders share the same helper instances.
 */
open class MediaItemInfoAdapterDelegate(
    private val uiCalculator: UiCalculator,
    private val uiEventsHandler: UiEventsHandler,
    protected val purchaseButtonsHelper: PurchaseButtonsHelper,
    protected val downloadControlHelper: DownloadControlHelper,
    protected val dateLayoutHelper: DateLayoutHelper
) : AdapterDelegate<List<MediaBlock>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return MediaItemInfoViewHolder(
            parent.inflate(R.layout.media_item_info_view),
            purchaseButtonsHelper,
            downloadControlHelper,
            dateLayoutHelper
        )
    }

    /**
     * The decision rests only on the runtime type of the block at that position; the list itself
     * is never modified here.
     */
    override fun isForViewType(items: List<MediaBlock>, position: Int): Boolean {
        return items[position] is MediaItemMediaBlock
    }

    override fun onBindViewHolder(
        items: List<MediaBlock>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // The cast cannot fail for positions accepted by isForViewType. Payloads are ignored, so
        // every bind redraws the whole block. The third argument is the tablet flag, which bind
        // receives as darkModeEnabled.
        val mediaBlock = items[position] as MediaItemMediaBlock
        (holder as MediaItemInfoViewHolder).bind(
            mediaBlock,
            uiEventsHandler,
            uiCalculator.uiData.isTablet
        )
    }

    /**
     * requireViewById throws if an id is absent, so those views must exist in
     * media_item_info_view; the nullable fields come from findViewById and may be missing.
     */
    open class MediaItemInfoViewHolder(
        view: View,
        private val purchaseButtonsHelper: PurchaseButtonsHelper,
        private val downloadControlHelper: DownloadControlHelper,
        private val dateLayoutHelper: DateLayoutHelper
    ) : RecyclerView.ViewHolder(view) {
        private val title: TextView = view.requireViewById(R.id.mediaItemTitle)
        private val description: ExpandableTextView = view.requireViewById(R.id.mediaItemDescription)
        private val info: TextView = view.requireViewById(R.id.mediaItemInfo)
        private val ratingKinopoisk: TextView = view.requireViewById(R.id.mediaItemRatingKinopoisk)
        private val ratingImdb = view.requireViewById<TextView>(R.id.mediaItemRatingImdb)
        private val ratingTordaria: TextView = view.requireViewById(R.id.mediaItemRatingTordaria)
        private val readMore: TextView = view.requireViewById(R.id.readMore)
        private val logo: ImageView = view.requireViewById(R.id.mediaItemLogo)
        private val tags: FlexboxLayout = view.requireViewById(R.id.mediaItemTags)
        private val ageLimit: TextView = view.requireViewById(R.id.mediaItemAgeLimit)
        private val titleBackground: View = view.requireViewById(R.id.titleBackground)
        private val descriptionBackground: View? = view.findViewById(R.id.descriptionBackground)
        private val descriptionView: View? = view.findViewById(R.id.descriptionView)
        private val darkBackground: View? = view.findViewById(R.id.darkBackground)
        private val buttonsContainer: View? = view.findViewById(R.id.buttonsContainer)
        private val seasonsMore: View? = view.findViewById(R.id.seasonsMore)
        private val topView: View = view.requireViewById(R.id.mediaItemInfoTopView)
        private val downloadButton: DownloadMediaItemControl = view.requireViewById(R.id.downloadButton)
        private val downloadStateLayout: LinearLayout =
            view.requireViewById(R.id.downloadMediaItemState)
        private val playingTarget = view.requireViewById<TextView>(R.id.playingTarget)
        private val endDateLayout: View? = view.findViewById(R.id.endDateLayout)
        private val rightHolderLogo: ImageView = view.requireViewById(R.id.rightHolderLogo)
        private val rentEndDate: TextView? = view.findViewById(R.id.rentEndDate)

        /**
         * Order matters: bindSerialInfo sets playingTarget before bindInfo reads it, and
         * applyColors runs after the text is set. The flag affects only colors.
         */
        fun bind(
            mediaBlock: MediaItemMediaBlock,
            uiEventsHandler: UiEventsHandler,
            darkModeEnabled: Boolean
        ) {
            val info = mediaBlock.mediaItemFullInfo

            if (mediaBlock is SerialMediaBlock) {
                bindSerialInfo(mediaBlock, uiEventsHandler)
            } else {
                bindInfo(info, uiEventsHandler)
            }

            bindDownloadControl(mediaBlock)

            applyColors(mediaBlock, darkModeEnabled)

            val purchaseOptions = info.purchaseOptions
            // Purchase state is bound only when the layout has a buttonsContainer. After
            // bindPurchaseState, the block's stored purchaseButtonsState is applied to the same
            // container.
            buttonsContainer?.let {
                purchaseButtonsHelper.bindPurchaseState(
                    it,
                    info,
                    purchaseOptions,
                    downloadStateLayout
                )
                PurchaseButtonsHelper.updateButtonsState(it, mediaBlock.purchaseButtonsState)
            }

            // The description typeface is replaced only when the font resource resolves; otherwise
            // it keeps its layout font.
            val font = itemView.context.getFontOrNull(R.font.basic_regular)
            font?.let { description.typeface = font }

            endDateLayout?.let { DateLayoutHelper.updateDateLayout(it, info) }

            // availableUpTo is in seconds and is converted to milliseconds for Date, e.g.
            // 1,700,000,000 becomes 1,700,000,000,000. Null, zero or negative values hide the rent
            // line.
            val timestampSeconds = info.availableUpTo
            if (timestampSeconds != null && timestampSeconds > 0) {
                val date = Date(TimeUnit.SECONDS.toMillis(timestampSeconds.toLong()))
                rentEndDate?.text = itemView.context.getString(
                    R.string.media_item_end_rent_date,
                    date.formatAsString("dd.MM"),
                    date.formatAsString("HH.mm")
                )
                rentEndDate?.visible()
            } else {
                rentEndDate?.gone()
            }
        }

        /**
         * Public, unlike the other binders, so the download control can be refreshed without a
         * full bind.
         */
        fun bindDownloadControl(mediaBlock: MediaItemMediaBlock) {
            downloadControlHelper.bindControl(
                downloadButton,
                downloadStateLayout,
                mediaBlock.offlineAssets,
                mediaBlock.mediaItemFullInfo
            )
        }

        /**
         * The playing line is set before bindInfo, so bindInfo sees non-empty text and does not
         * force the info line down to three lines.
         */
        private fun bindSerialInfo(serialMediaBlock: SerialMediaBlock, uiEventsHandler: UiEventsHandler) {
            playingTarget.text = buildPlayingDescription(serialMediaBlock)

            bindInfo(serialMediaBlock.mediaItemFullInfo, uiEventsHandler)
        }

        /**
         * If the item has at least one available content asset, the serial string is formatted
         * with the episode's orderNumber and the season's orderNumber. For example, episode 4 in a
         * season with orderNumber 2 gives format(4, 2). Otherwise the fixed trailer text is used.
         */
        private fun buildPlayingDescription(serialMediaBlock: SerialMediaBlock): CharSequence {
            val info = serialMediaBlock.mediaItemFullInfo

            val seasonOrderNumber =
                findSeasonOrderNumber(serialMediaBlock.seasonsWithEpisodes, info.seasonId)

            val context = itemView.context
            return if (info.availableContentAssets.firstOrNull() != null) {
                context.getString(R.string.media_item_serial_playing_description)
                    .format(info.orderNumber, seasonOrderNumber)
            } else {
                context.getString(R.string.media_item_trailer_playing_description)
            }
        }

        private fun findSeasonOrderNumber(seasonsWithEpisodes: List<SeasonWithEpisodes>?, seasonId: Int?): Int {
            // Matches the season by id. A null list, no match or a null seasonId that matches
            // nothing all yield 0.
            return seasonsWithEpisodes?.find { it.season.id == seasonId }?.season?.orderNumber ?: 0
        }

        private fun bindInfo(info: MediaItemFullInfo, uiEventsHandler: UiEventsHandler) {
            // Inside this method, info is the parameter, so the info TextView is reached through
            // this.info. maxLines is only ever lowered to 3 here, never raised back.
            if (playingTarget.text.isEmpty()) {
                this.info.maxLines = 3
            }
            title.text = info.name
            description.text = info.shortDescription
            this.info.text = buildInfoText(info)

            val ratings = info.ratings
            // A rating is shown only when it is positive. The Tordaria rating becomes invisible
            // and keeps its space, while the other two are removed from layout.
            if (ratings.kinopoisk > 0) {
                ratingKinopoisk.text = itemView.context.getString(R.string.media_item_rating_kinopoisk, ratings.kinopoisk)
                ratingKinopoisk.visible()
            } else {
                ratingKinopoisk.gone()
            }

            if (ratings.imdb > 0) {
                ratingImdb.text = itemView.context.getString(R.string.media_item_rating_imdb, ratings.imdb)
                ratingImdb.visible()
            } else {
                ratingImdb?.gone()
            }

            if (ratings.tordaria > 0) {
                ratingTordaria.text = itemView.context.getString(R.string.media_item_rating_tordaria, ratings.tordaria)
                ratingTordaria.visible()
            } else {
                ratingTordaria.invisible()
            }

            // The logo loads only while the ImageView has no drawable, so later binds of the same
            // holder keep the image already loaded.
            if (logo.drawable == null) {
                logo.loadImageWithOptions(
                    info.logo,
                    transformations = *arrayOf(RoundedCornersTransformation(dpToPx(2)))
                )
            }

            // Genres come first, then persons, in one list. Old tag views are cleared before
            // refilling so rebinding does not duplicate them.
            if (info.genres.isEmpty() && info.persons.isEmpty()) {
                tags.invisible()
            } else {
                tags.visible()
                tags.removeAllViews()
                fillTags(info.genres + info.persons, uiEventsHandler)
            }

            ageLimit.text = info.ageLevel.name

            seasonsMore?.setOnClickListener {
                uiEventsHandler.postEvent(R.id.seasonsMore, info)
            }

            // Each bind resets the link to visible and the padding to zero. The posted check then
            // runs after layout, when isEllipsized can see the measured text; only a fully fitting
            // description hides the link and gains bottom padding.
            readMore.visible()
            description.setPadding(0, 0, 0, 0)
            // Once laid out, hide "read more" if the whole description already fits
            readMore.post {
                if (!description.isEllipsized()) {
                    readMore.gone()
                    description.setPadding(0, 0, 0, description.context.resources.getDimensionPixelSize(R.dimen.media_item_description_bottom_padding))
                }
            }
            // The label is chosen from isExpanded as read right after toggle().
            readMore.setOnClickListener {
                description.toggle()
                readMore.text = itemView.context.getString(
                    if (description.isExpanded) R.string.service_details_open_more else R.string.service_details_close_more
                )
            }

            // The right-holder logo is reloaded on every bind when present and removed from layout
            // when null.
            val rightHolderLogo = info.rightHolderLogo
            if (rightHolderLogo != null) {
                this.rightHolderLogo.loadImageWithOptions(rightHolderLogo)
                this.rightHolderLogo.visible()
            } else {
                this.rightHolderLogo.gone()
            }
        }

        private fun applyColors(mediaBlock: MediaItemMediaBlock, darkModeEnabled: Boolean) {
            val lightColor = mediaBlock.lightColor
            val darkColor = mediaBlock.darkColor
            val textColor = mediaBlock.textColor

            // calculateLuminance returns 0 for black and 1 for white. A light color below 0.2,
            // such as pure black at 0, makes the link use textColor; white at 1 keeps lightColor.
            val luminance = ColorUtils.calculateLuminance(mediaBlock.lightColor).toFloat()

            titleBackground.setBackgroundColor(lightColor)
            descriptionBackground?.setBackgroundColor(darkColor)
            descriptionView?.setBackgroundColor(darkColor)

            // A very dark accent color would be unreadable, so fall back to the text color
            readMore.setTextColor(if (luminance < 0.2f) {
                textColor
            } else {
                lightColor
            })
            title.setTextColor(textColor)
            info.setTextColor(textColor)
            ageLimit.setTextColor(textColor)
            // Alpha 0xB2 is 178 of 255, about 70% opacity, applied over the text color.
            playingTarget?.setTextColor(ColorUtils.setAlphaComponent(textColor, 0xB2))

            // Only a serial with exactly one season, with the flag false, gets its dark color
            // blended with black_20. Every other case uses darkColor unchanged.
            if (mediaBlock is SerialMediaBlock
                && mediaBlock.seasonsWithEpisodes.size == 1
                && !darkModeEnabled) {
                darkBackground?.setBackgroundColor(
                    blendColors(
                        darkColor,
                        itemView.context.getColorCompat(R.color.black_20)
                    )
                )
            } else {
                darkBackground?.setBackgroundColor(darkColor)
            }

            // Rating text colors are changed only when the flag is true; otherwise they keep
            // whatever color the view already has.
            if (darkModeEnabled) {
                ratingKinopoisk.setTextColor(textColor)
                ratingImdb.setTextColor(textColor)
                ratingTordaria.setTextColor(textColor)
            }

            downloadButton.setIconColors(
                lightColor,
                textColor
            )
        }

        /**
         * Countries each end with " / ", then comes the year. Films and episodes add a duration,
         * formatted by treating the milliseconds as a Date with the resource pattern. Each content
         * asset then adds " / " and its quality title. For countries [A, B], year 2010 and one
         * asset, the result is "A / B / 2010 / <duration> / <quality>". With no countries, the
         * text starts at the year.
         */
        private fun buildInfoText(info: MediaItemFullInfo): String {
            return buildString {
                for (country in info.countries) {
                    append(country)
                    append(" / ")
                }
                append(info.year)
                if (info.type == MediaItemType.FILM || info.type == MediaItemType.EPISODE) {
                    val duration = Date(info.durationInMilliseconds)
                    append(" / ")
                    append(duration.asFormattedStringWithoutLocale(itemView.context.getString(R.string.media_item_duration_format)))
                }
                info.assets.contentAssets?.forEach { asset ->
                    append(" / ")
                    append(asset.quality.title)
                }
            }
        }

        /**
         * Tags are inflated without a parent, which the lint suppression covers, so the tag root's
         * XML layout params are not applied before addView. Directors get the director format
         * around their name, and a click posts the tag item itself as the default event.
         */
        @SuppressLint("InflateParams")
        private fun fillTags(tagData: List<Tag>, uiEventsHandler: UiEventsHandler) {
            val context = itemView.context
            for (item in tagData) {
                val tagView = LayoutInflater.from(context).inflate(
                    R.layout.media_item_tag,
                    null
                ) as TextView
                tagView.text = if (item is Person && item.type == PersonType.DIRECTOR) {
                    context.getString(R.string.director_tag_format, item.name())
                } else {
                    item.name()
                }
                tagView.setOnClickListener {
                    uiEventsHandler.postDefaultEvent(item)
                }
                tags.addView(tagView)
            }
        }

    }
}
