/*
 * Works out the grid layout for channel and media-item cards from screen resources. UiData reads
 * dimensions, device flags and orientation through the resource resolver. calculateRowLayout turns
 * these into a column count, card widths and sizes, a zoom factor and paging sizes. rowLayout is
 * computed once, during construction, from the uiData present then. Assigning a new uiData does
 * not update rowLayout until calculateRowLayout's result is stored in it, and getRowSize mixes the
 * stored rowLayout with the current uiData.
 */
package ru.rt.video.app.common.ui

import android.content.res.Configuration
import android.graphics.Point
import ru.rt.video.app.common.R
import ru.rt.video.app.utils.IResourceResolver
import kotlin.math.max

open class UiCalculator(
    val resourceResolver: IResourceResolver,
    var uiData: UiData
) {

    /**
     * Builds a default UiData from the same resolver.
     */
    constructor(resourceResolver: IResourceResolver) : this(resourceResolver, UiData(resourceResolver))

    /**
     * Initialised after uiData, so the calculation sees the data passed to the constructor.
     */
    var rowLayout: RowLayoutData = calculateRowLayout()

    fun calculateRowLayout(): RowLayoutData {
        val columnsCount = calculateColumnsCount()
        val cardWidth = calculateCardWidth(columnsCount, uiData.horizontalSpaceBetweenCards)
        // Same split as the channel width, but with mediaItemDivider as the gap; on phones
        // calculateCardSize ignores this width.
        val mediaItemCardWidth = calculateCardWidth(columnsCount, uiData.mediaItemDivider)

        // Computed width over the resource default, e.g. 150 / 150 = 1.0; on tablets it scales the
        // media card height.
        val zoomFactor = cardWidth.toDouble() / uiData.defaultChannelCardWidth
        val cardSize = calculateCardSize(uiData.horizontalPadding, mediaItemCardWidth, zoomFactor)
        // number of card rows on one screen, rounded up, times the number of columns
        val itemsPerScreens = (uiData.displayHeight + cardSize.y - 1) / cardSize.y * columnsCount
        // The floors apply on short screens: 800 high with 250-high cards gives 4 rows, times 6
        // columns is 24 items, so loadLimit 96 and preloadRange 48.
        val loadLimit = max(30, itemsPerScreens * 4)
        val preloadRange = max(12, itemsPerScreens * 2)

        return RowLayoutData(
            columnsCount = columnsCount,
            horizontalPadding = uiData.horizontalPadding,
            channelCardWidth = cardWidth,
            zoomFactor = zoomFactor,
            mediaItemCardSize = cardSize,
            loadLimit = loadLimit,
            preloadRange = preloadRange,
            mediaItemCardWidth = mediaItemCardWidth
        )
    }

    /**
     * Uses the channel width from the stored rowLayout, e.g. 2 * 150 + 20 = 320 wide.
     */
    fun getRowSize(): Point =
        Point(
            2 * rowLayout.channelCardWidth + uiData.horizontalSpaceBetweenCards, // row contains exactly 2 card and 1 spacer between them
            uiData.serviceCardHeight
        )

    /**
     * Integer division drops the remainder, e.g. (1003 - 5 * 20) / 6 = 150, leaving 3 unused.
     */
    private fun calculateCardWidth(columnsCount: Int, interItemSpace: Int): Int =
        (uiData.contentWidth - (columnsCount - 1) * interItemSpace) / columnsCount

    /**
     * Tablets keep the given width and scale the default height by zoomFactor; horizontalPadding
     * is used only in the phone branch.
     */
    private fun calculateCardSize(horizontalPadding: Int, cardWidth: Int, zoomFactor: Double): Point =
        if (uiData.isTablet) {
            Point(
                cardWidth,
                (zoomFactor * uiData.defaultMediaItemCardHeight).toInt()
            )
        } else {
            // Phones fit two cards across, and the height keeps the default height-to-width ratio,
            // e.g. content 700 and padding 20 give width 340.
            val width = (uiData.contentWidth - horizontalPadding) / 2
            Point(
                width,
                (width.toDouble() * (uiData.defaultMediaItemCardHeight.toDouble() / uiData.defaultMediaItemCardWidth)).toInt()
            )
        }

    /**
     * Phones always get 2 columns. Tablets count how many default-width cards fit and snap the
     * count down to 6, 4 or 2, so 5 fitting cards give 4 columns.
     */
    private fun calculateColumnsCount(): Int =
        if (!uiData.isTablet) 2
        else {
            val viewAreaWidth =
                uiData.contentWidth /*screen width without margins*/ + uiData.horizontalSpaceBetweenCards /*to be able to add one more card we don't need space between this card and others*/
            val cardWidthWithSpace = uiData.defaultChannelCardWidth + uiData.horizontalSpaceBetweenCards
            val numberOfCardsPerScreen = viewAreaWidth / cardWidthWithSpace

            when {
                numberOfCardsPerScreen >= 6 -> 6
                numberOfCardsPerScreen >= 4 -> 4
                else -> 2
            }
        }

    /**
     * Reads the resolver on every call, unlike the cached UiData values.
     */
    fun getScreenWidth(): Int =
        resourceResolver.getScreenSize().first

    /**
     * calculateRowLayout leaves mediaItemShelfHeight at its default 0.
     */
    data class RowLayoutData constructor(
        val columnsCount: Int,
        val horizontalPadding: Int,
        val channelCardWidth: Int,
        val zoomFactor: Double,
        val mediaItemCardSize: Point,
        val mediaItemShelfHeight: Int = 0,
        val loadLimit: Int,
        val preloadRange: Int,
        val mediaItemCardWidth: Int
    )

    /**
     * Lazy values are read on first use and then kept. The service card sizes, the menu margin and
     * contentWidth are read during construction. isPortrait, isLandscape, screenWidth and
     * screenHeight query the resolver on every access.
     */
    open class UiData(private val resourceResolver: IResourceResolver) {

        /**
         * An override is read by contentWidth during this class's construction, before the
         * subclass's own initialisers run.
         */
        protected open val menuContentMarginLeft: Int = resourceResolver.getInteger(R.dimen.menu_content_margin_left)

        val isTablet by lazy { resourceResolver.getBoolean(R.bool.isTablet) }

        val isBigControlsEnabled by lazy { resourceResolver.getBoolean(R.bool.is_big_controls_enabled) }

        /**
         * Both display values come from getScreenSizeDp, while realDisplayWidth comes from
         * getScreenSize.
         */
        val displayWidth by lazy { resourceResolver.getScreenSizeDp().first }

        val displayHeight by lazy { resourceResolver.getScreenSizeDp().second }

        val realDisplayWidth by lazy { resourceResolver.getScreenSize().first }

        val horizontalPadding by lazy { resourceResolver.getInteger(R.dimen.screen_horizontal_padding) }

        val defaultChannelCardWidth by lazy { resourceResolver.getInteger(R.dimen.channel_card_width) }

        val horizontalSpaceBetweenCards by lazy { resourceResolver.getDimension(R.dimen.horizontal_space_between_channel_cards) }

        private val serviceCardWidth = resourceResolver.getInteger(R.dimen.service_card_width)

        internal val serviceCardHeight = resourceResolver.getInteger(R.dimen.service_card_height)

        val defaultMediaItemCardHeight by lazy { resourceResolver.getDimensionPixelSize(R.dimen.media_item_card_height) }

        val defaultMediaItemCardWidth by lazy { resourceResolver.getInteger(R.dimen.media_item_card_width) }

        /**
         * Eager, so it forces displayWidth and horizontalPadding at construction and does not
         * follow later rotation, e.g. 1100 - 60 - 2 * 20 = 1000.
         */
        val contentWidth = displayWidth - menuContentMarginLeft - horizontalPadding * 2

        val mediaItemDivider by lazy { resourceResolver.getDimensionPixelSize(R.dimen.media_item_divider) }

        val isPortrait: Boolean
            get() = resourceResolver.getScreenOrientation() == Configuration.ORIENTATION_PORTRAIT

        /**
         * Whether the player's aspect ratio is fixed by the device's layout; no layout of this
         * app fixes it, so the player's ratio control always applies.
         */
        fun isRatioFixed(): Boolean = false

        /** Side of the square gradient drawn behind a service card: the card's larger side. */
        fun gradientSize(): Int = maxOf(serviceCardWidth, serviceCardHeight)

        /** Screen size in pixels, read on each call so a rotation is seen. */
        val screenWidth: Int
            get() = resourceResolver.getScreenSize().first

        val screenHeight: Int
            get() = resourceResolver.getScreenSize().second

        val isLandscape: Boolean
            get() = resourceResolver.getScreenOrientation() == Configuration.ORIENTATION_LANDSCAPE

        /** The gradient under the toolbar is drawn on phones, whose toolbar lies over the banners. */
        fun isToolbarGradientVisible(): Boolean = !isTablet
    }

    companion object
}
