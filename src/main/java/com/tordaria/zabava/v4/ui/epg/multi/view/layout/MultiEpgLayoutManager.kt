/*
 * Lays out a two-dimensional grid inside a RecyclerView. The grid holds cells keyed by row and
 * minute column, minute-only children along a top timeline, day-only children in a left column
 * that can slide partly offscreen, and one current-time marker view. Indexes turns accumulated
 * scroll offsets into the first and last visible row and column, and dataHelper maps each key to
 * the Data whose startKey, lastMinute and length decide where a child goes. LayoutHelper creates
 * the children, and ChildRegistry records them by start key and counts them per kind to choose
 * insert positions. A full onLayoutChildren pass scraps everything and rebuilds the visible
 * window; scrolls only add newly exposed rows or columns, then recycle children that are outside
 * both the index window and the view. Adapter updates that carry a Payload are queued and applied
 * at the next layout instead of a rebuild.
 */
package com.tordaria.zabava.v4.ui.epg.multi.view.layout

import android.content.Context
import android.graphics.PointF
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.tordaria.zabava.v4.app4.R
import java.io.Serializable
import kotlin.math.ceil
import kotlin.math.roundToInt
import timber.log.Timber

class MultiEpgLayoutManager(
    private val context: Context,
    val dataHelper: MultiEpgDataHelper
) : RecyclerView.LayoutManager() {

    /**
     * Both listeners are called from Indexes whenever a scroll or relayout changes the row or
     * column range, receiving the previous and new ranges in the same 1-based numbering that
     * Indexes uses.
     */
    var rowsChangedListener: OnVisibleRowsChangedListener? = null
    var colsChangedListener: OnVisibleColsChangedListener? = null

    /**
     * All sizes are read once, in pixels, when the manager is built, so a configuration change
     * needs a new manager to pick up new dimensions.
     */
    private val colWidth: Int = context.resources.getDimensionPixelSize(R.dimen.multi_epg_col_width)
    private val rowHeight: Int = context.resources.getDimensionPixelSize(R.dimen.multi_epg_row_height)
    private val verticalSpacing: Int = context.resources.getDimensionPixelSize(R.dimen.multi_epg_vertical_spacing)
    private val horizontalSpacing: Int = context.resources.getDimensionPixelSize(R.dimen.multi_epg_horizontal_spacing)
    private val channelsColWidth: Int = context.resources.getDimensionPixelSize(R.dimen.multi_epg_channels_col_width)
    private val timelineRowHeight: Int = context.resources.getDimensionPixelSize(R.dimen.multi_epg_timeline_row_height)

    /**
     * The registry holds every laid-out child except the current-time marker, keyed by the start
     * key of its Data.
     */
    private val childRegistry = ChildRegistry()
    val indexes = Indexes()
    private val layoutHelper = LayoutHelper()

    private val scrollDirectionListener = ScrollDirectionListener()

    /**
     * Negative: the left edge of the day-only column may move left down to this value while
     * scrolling forward.
     */
    private var maxOffscreen = -context.resources.getDimensionPixelSize(R.dimen.multi_epg_channels_max_offscreen)
    private var scrollXLimit = 0
    /**
     * Left position of the day-only column, kept within [maxOffscreen, scrollXLimit], so it is
     * always zero or negative.
     */
    private var scrollX = scrollXLimit

    /**
     * Filled by onItemsUpdated and drained by the next onLayoutChildren; while it is non-empty
     * that pass applies payloads instead of rebuilding.
     */
    private var pendingPayloads: MutableList<Payload> = mutableListOf()
    /**
     * Only the first full layout, or the first after a restored state that still holds true,
     * centres the grid on the current-time column.
     */
    private var layoutAtCurrentTime = true
    /**
     * Not registered in childRegistry, so out-of-window recycling never removes it; it is cleared
     * only when it is scrapped.
     */
    private var currentTimeView: View? = null
    private var recyclerView: RecyclerView? = null

    /**
     * 0 while the day-only column is fully in place and 1 at maxOffscreen; for example, scrollX
     * -20 with maxOffscreen -40 gives 0.5.
     */
    private val scrollFraction: Float get() = scrollX.toFloat() / maxOffscreen

    /**
     * Shifts the 1-based rowRange down by one, so rows 2..7 are reported as 1..6.
     */
    val visibleRows: IntRange
        get() = indexes.rowRange.decrementRange()

    /**
     * One past dataHelper.minuteCount, in the same 1-based column numbering as colRange.
     */
    private val currentTimeCol get() = dataHelper.minuteCount + 1
    /** The current-time column of the last layout, the old column for the next current-time payload. */
    private var laidOutTimeCol = 0

    /**
     * width and height can be zero before the first measure; these keep index arithmetic from
     * going negative.
     */
    private val safeWidth: Int get() = width.coerceAtLeast(0)
    private val safeHeight: Int get() = height.coerceAtLeast(0)

    /**
     * Only the newly exposed columns get children; everything already laid out is shifted by
     * offsetChildrenHorizontal, and stale children are dropped at the end.
     */
    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        var consumed = 0
        // The scroll direction listener can lock this axis; returning 0 tells RecyclerView nothing
        // was consumed.
        if (childCount == 0 || !scrollDirectionListener.allowsHorizontal()) {
            return consumed
        }
        when {
            dx < 0 -> {
                val prevFirstCol = indexes.firstCol
                // consumed is the change in accScrollX after clamping, so it can be smaller than
                // dx near either end.
                consumed = indexes.scrollColumns(dx)
                if (consumed != 0) {
                    offsetChildrenHorizontal(-consumed)
                    if (prevFirstCol > indexes.firstCol) {
                        traceLog {
                            "firstCol index moved ${prevFirstCol - indexes.firstCol} cols to the left, " +
                                "was $prevFirstCol; now ${indexes.firstCol}"
                        }
                        // Columns that entered on the left: from the new first column up to, but
                        // not including, the previous one.
                        val colRange = indexes.firstCol until prevFirstCol
                        for (row in indexes.rowRange) {
                            // Walks right to left: getDataAt returns the Data covering col, and
                            // jumping to one before its start lays out each multi-column item once
                            // per row.
                            var col = colRange.last
                            while (col in colRange) {
                                val data = dataHelper.getDataAt(Key(row, col))
                                layoutHelper.layoutDataChild(data, recycler)
                                col = data.startKey.minute - 1
                            }
                        }
                        // Same backward walk for the minute-only timeline children.
                        var col = colRange.last
                        while (col in colRange) {
                            val data = dataHelper.getDataAt(Key.ofMinute(col))
                            layoutHelper.layoutColumnChild(data, recycler)
                            col = data.startKey.minute - 1
                        }
                    }
                }
            }
            dx > 0 -> {
                consumed = scrollColumnsForward(dx, recycler)
            }
        }
        traceLog { "horizontal scroll done $indexes, child count $childCount" }
        // The marker is added first so that the final steps see it. offsetColumns then re-pins the
        // day-only column, relayoutChildren refreshes the viewport callbacks, and recycling runs
        // last so that it works on the updated indexes.
        ensureCurrentTimeColumn(recycler)
        offsetColumns(consumed)
        relayoutChildren()
        childRegistry.removeOutOfWindowChildren(recycler)
        childRegistry.logKeys()
        return consumed
    }

    /**
     * Mirrors the horizontal case: new rows at the top are filled from the row just above the old
     * first row downwards, and scrolling forward is delegated.
     */
    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        var consumed = 0
        if (childCount == 0 || !scrollDirectionListener.allowsVertical()) {
            return consumed
        }
        when {
            dy < 0 -> {
                val prevFirstRow = indexes.firstRow
                consumed = indexes.scrollRows(dy)
                if (consumed != 0) {
                    offsetChildrenVertical(-consumed)
                    if (prevFirstRow > indexes.firstRow) {
                        // For example, a previous first row of 5 and a new first row of 3 lays out
                        // rows 4 and then 3.
                        val rowRange = (prevFirstRow - 1) downTo indexes.firstRow
                        for (row in rowRange) {
                            layoutHelper.layoutRow(recycler, row)
                        }
                        // Day-only children for the same rows are added after the cells so that
                        // they use the cellCount insert position.
                        for (row in rowRange.map { row -> dataHelper.getDataAt(Key.ofDay(row)) }) {
                            layoutHelper.layoutRowChild(row, recycler)
                        }
                    }
                }
            }
            dy > 0 -> {
                consumed = scrollRowsForward(dy, recycler)
            }
        }
        traceLog { "vertical scroll done $indexes, child count $childCount" }
        // The timeline and the current time marker stay pinned while the grid moves.
        currentTimeView?.offsetTopAndBottom(consumed)
        // Adding consumed cancels the -consumed shift that offsetChildrenVertical applied to every
        // child, so only the marker and minute-only children keep their vertical position.
        childRegistry.timelineEntries.forEach {
            it.view.offsetTopAndBottom(consumed)
        }
        childRegistry.removeOutOfWindowChildren(recycler)
        childRegistry.logKeys()
        return consumed
    }

    /**
     * The day-only column absorbs scrolling until it reaches maxOffscreen. For example, with
     * maxOffscreen -40, scrollX 0 and dx 30, scrollX becomes -30; delta -30 matches the shift all
     * children already got, so horizontalOffset is 0 and nothing is corrected. Another dx 30
     * clamps scrollX to -40, delta is -10, horizontalOffset is 20, and each day-only view is moved
     * back so that its left is -40.
     */
    private fun offsetColumns(dx: Int) {
        val prevScrollX = scrollX
        scrollX = (scrollX - dx).clampValue(maxOffscreen, scrollXLimit)

        val delta = scrollX - prevScrollX
        val horizontalOffset = dx + delta
        val fraction = scrollFraction
        // Day-only children are the ones moved by offsetChildrenHorizontal that must be put back
        // at scrollX.
        val dayOnlyChildren = childRegistry.childEntries.filterKeys(Key::isDayOnly).values
        for (child in dayOnlyChildren) {
            val view = child.view
            if (horizontalOffset != 0) {
                val left = getDecoratedLeft(view)
                view.offsetLeftAndRight(scrollX - left)
            }
            if (delta != 0) {
                view.notifyChannelsOffset(fraction)
            }
        }
    }

    /**
     * Gives every non-special child a chance to report the visible area; notifyViewportScrolled
     * filters down to items covering the current-time column.
     */
    private fun relayoutChildren() {
        val viewChildren = childRegistry.childEntries.filterKeys { !it.isSpecial }.values
        for (v in viewChildren) {
            v.view.notifyViewportScrolled(v.data)
        }
    }

    /**
     * Creates the marker only once per attachment: it must be visible and must not already exist,
     * so repeated scrolls do not stack marker views.
     */
    private fun ensureCurrentTimeColumn(recycler: RecyclerView.Recycler) {
        val ctCol = currentTimeCol
        if (ctCol in indexes.colRange && currentTimeView == null) {
            layoutHelper.layoutCell(ctCol, recycler)
        }
    }

    /**
     * Only the accumulated offsets and the flag are restored; ranges are recomputed from them by
     * scrollColumns(0) and scrollRows(0) in the next full layout, which also clamps them to the
     * new bounds.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        (state as? Bundle)?.let {
            indexes.accScrollX = it.getInt(BUNDLE_SCROLL_X, 0)
            indexes.accScrollY = it.getInt(BUNDLE_SCROLL_Y, 0)
            layoutAtCurrentTime = it.getBoolean(BUNDLE_LAYOUT_AT_TIME, layoutAtCurrentTime)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        bundle.putInt(BUNDLE_SCROLL_X, indexes.accScrollX)
        bundle.putInt(BUNDLE_SCROLL_Y, indexes.accScrollY)
        bundle.putBoolean(BUNDLE_LAYOUT_AT_TIME, layoutAtCurrentTime)
        return bundle
    }

    /**
     * A layout with no items or no size drops every child and registry entry, so the next pass
     * starts from an empty registry.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (state.itemCount == 0 || width == 0 || height == 0) {
            detachAndScrapAttachedViews(recycler)
            childRegistry.clear()
            return
        }
        // Queued payloads update existing children in place; the indexes and scroll offsets stay
        // as they are.
        if (pendingPayloads.isNotEmpty()) {
            for (payload in pendingPayloads) {
                layoutHelper.layoutWithPayload(payload, recycler)
            }
            pendingPayloads.clear()

        } else {
            // Full rebuild: every child is scrapped, and the registry counters are reset with it
            // so that insert positions start at zero.
            detachAndScrapAttachedViews(recycler)
            childRegistry.clear()
            indexes.apply {
                maxRow = dataHelper.channelCount
                // Lets the right edge of column MAX_COL reach the right edge of the view.
                maxScrollX = (MAX_COL * colWidth - safeWidth)
                // Coerced to 0 so that a view taller than all rows cannot scroll vertically.
                maxScrollY = ((verticalSpacing + rowHeight) * maxRow - safeHeight).coerceAtLeast(0)
            }
            indexes.apply {
                // Zero-distance scrolls recompute first and last row and column from the current
                // or restored offsets against the bounds just set.
                scrollColumns(0)
                scrollRows(0)
                traceLog { "Calculated indexes: rows [$firstRow, $lastRow], cols [$firstCol, $lastCol]" }
            }
            if (layoutAtCurrentTime) {
                // Centres the current-time column: with currentTimeCol 600 and colRange 593..606,
                // half the span is 6 and the target column is 594. No requestLayout is needed,
                // because this pass lays children out right after it.
                val position = (currentTimeCol - (indexes.colRange.last - indexes.colRange.first) / 2).coerceAtLeast(0)
                scrollToCell(Key.ofMinute(position), aligned = false)
                layoutAtCurrentTime = false
            }
            // Children are added in this order (cells, then minute-only, then day-only) so that
            // each kind lands at its insert position in the draw order.
            for (row in indexes.rowRange) {
                layoutHelper.layoutRow(recycler, row)
            }
            val colRange = indexes.colRange
            // Walks forward, jumping past each item's lastMinute so that a multi-column timeline
            // item is added once.
            var col = colRange.first
            while (col in colRange) {
                val data = dataHelper.getDataAt(Key.ofMinute(col))
                layoutHelper.layoutColumnChild(data, recycler)
                col = data.lastMinute + 1
            }
            for (row in indexes.rowRange.map { dataHelper.getDataAt(Key.ofDay(it)) }) {
                layoutHelper.layoutRowChild(row, recycler)
            }
            ensureCurrentTimeColumn(recycler)
            // Remembers the marker column so the next CurrentTimePayload knows which column it
            // left.
            laidOutTimeCol = currentTimeCol
        }
        traceLog { "onLayoutChildren passed; childCount: $childCount, indexes: $indexes" }
        childRegistry.logKeys()
    }

    /**
     * Children are measured explicitly by LayoutHelper, so these defaults only matter for views
     * without their own params.
     */
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Both axes follow the scroll direction listener, which is registered on the RecyclerView in
     * onAttachedToWindow.
     */
    override fun canScrollHorizontally(): Boolean = scrollDirectionListener.allowsHorizontal()
    override fun canScrollVertically(): Boolean = scrollDirectionListener.allowsVertical()
    override fun onAttachedToWindow(view: RecyclerView?) {
        super.onAttachedToWindow(view)
        recyclerView = view
        recyclerView?.addOnScrollListener(scrollDirectionListener)
    }

    /**
     * The marker is scrapped along with everything else, so the reference is dropped to let
     * ensureCurrentTimeColumn create a new one.
     */
    override fun detachAndScrapAttachedViews(recycler: RecyclerView.Recycler) {
        super.detachAndScrapAttachedViews(recycler)
        currentTimeView = null
    }

    /**
     * Positions map to keys through Key.fromIndex; only registered children are found, so the
     * marker is never returned here.
     */
    override fun findViewByPosition(position: Int): View? {
        val key = Key.fromIndex(position)
        return if (childRegistry.contains(key)) {
            childRegistry.getEntry(key).view
        } else {
            null
        }
    }

    /**
     * Keeps the registry in step with every removal; the per-kind counters are not touched here
     * and must be decremented by the caller.
     */
    override fun removeAndRecycleView(child: View, recycler: RecyclerView.Recycler) {
        removeView(child)
        recycler.recycleView(child)
        childRegistry.removeChild(child)
    }

    /**
     * Positions outside isValidKey are logged and ignored.
     */
    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val destination = Key.fromIndex(position)
        traceLog { "Smooth scroll to position $position requested, translated to cell $destination" }
        if (!indexes.isValidKey(destination)) {
            Timber.e("Can't smoothScrollToPosition to $destination! Possible range is from (0,0) to (${dataHelper.channelCount},$MAX_COL)")
            return
        }

        startSmoothScroll(object : LinearSmoothScroller(context) {
            private val keyRect = Rect()
            private val originRect = Rect()

            // Both rects are relative to the same accumulated offsets, so their difference is the
            // absolute distance from the current first row and column to the target. For example,
            // with a first column of 40 and a target column of 100, dx is 60 * colWidth.
            // LinearSmoothScroller keeps scrolling along this vector until findViewByPosition
            // returns the target.
            override fun computeScrollVectorForPosition(targetPosition: Int): PointF {
                indexes.getCellRect(keyRect, destination)
                indexes.getCellRect(originRect, Key(indexes.firstRow, indexes.firstCol))
                val dy = keyRect.top - originRect.top
                val dx = keyRect.left - originRect.left
                return PointF(dx.toFloat(), dy.toFloat())
            }
        }.apply {
            targetPosition = position
        })
    }

    override fun scrollToPosition(position: Int) {
        super.scrollToPosition(position)
        val key = Key.fromIndex(position)
        traceLog { "Scroll to position $position requested, translated to cell $key" }
        scrollToCell(key, aligned = true)
    }

    /**
     * getCellRect gives the key's offset from the current scroll origin, so scrolling by it puts
     * the key's column and row at the origin. A minute-only key has top 0, so it only scrolls
     * horizontally. Only offsets change here; existing children are not moved, which is why the
     * aligned case asks for a layout.
     */
    fun scrollToCell(key: Key, aligned: Boolean) {
        if (!indexes.isValidKey(key)) {
            Timber.e("Can't scrollToPosition $key! Possible range is from (0,0) to (${dataHelper.channelCount},$MAX_COL)")
            return
        }
        val rect = indexes.getCellRect(Rect(), key)
        indexes.scrollBy(rect.left, rect.top)
        if (aligned) {
            requestLayout()
        }
    }

    /**
     * Same centring formula as the first layout, but it triggers a full relayout through
     * requestLayout.
     */
    fun scrollToCurrentTime() {
        val position = (currentTimeCol - (indexes.colRange.last - indexes.colRange.first) / 2).coerceAtLeast(0)
        val key = Key.ofMinute(position)
        scrollToCell(key, aligned = true)
    }

    /**
     * Implemented by the tag of day-only views: told when their row's state changes and given the
     * current scrollFraction.
     */
    interface OnChannelsChangesListener {
        fun onChannelsChanged()
        fun onChannelsOffsetChanged(offset: Float)
    }

    /**
     * Implemented by the tag of cell views: told when the current-time column enters or leaves
     * their item.
     */
    interface OnCurrentChangedListener {
        fun onCurrentChanged(isCurrent: Boolean)
    }

    interface OnViewportScrolledListener {
        fun onViewportScrolled(viewHorizontalCenter: Int, viewWidth: Int)
    }

    /**
     * RowsLoadedPayload holds 0-based rows; layoutWithPayload shifts them by one to match Indexes.
     */
    data class RowsLoadedPayload(var updatedRows: Set<Int>) : Payload
    data class CurrentTimePayload(val newCurrentTimeCol: Int) : Payload
    data class ChannelStateChangedPayload(val row: Int) : Payload
    interface Payload

    /**
     * Every update requests a layout. A null or foreign payload leaves the queue empty, so that
     * layout rebuilds all children.
     */
    override fun onItemsUpdated(recyclerView: RecyclerView, positionStart: Int, itemCount: Int, payload: Any?) {
        traceLog { "received onItemsUpdated(recyclerView, $positionStart, $itemCount) with payload $payload" }
        if (payload is Payload) {
            addPendingPayload(payload)
        } else {
            Timber.d("onItemsUpdated called with unidentified payload $payload!")
        }
        requestLayout()
    }

    /**
     * CurrentTimePayload keeps only the newest entry, while laidOutTimeCol keeps the old column.
     * Row loads merge into one entry kept at the front, so rows are rebuilt before the marker
     * moves. A channel state change is delivered at once and never queued.
     */
    private fun addPendingPayload(newPayload: Payload) {
        when (newPayload) {
            is CurrentTimePayload -> {
                pendingPayloads.removeAll { it is CurrentTimePayload }
                pendingPayloads.add(newPayload)
            }
            is RowsLoadedPayload -> {
                pendingPayloads.find { it is RowsLoadedPayload }
                    ?.let { it as RowsLoadedPayload }
                    ?.let { it.updatedRows = it.updatedRows.toMutableSet().apply { addAll(newPayload.updatedRows) } }
                    ?: pendingPayloads.add(0, newPayload)
            }
            is ChannelStateChangedPayload -> {
                // getEntry throws if the visible row has no registered day-only child.
                if (newPayload.row in indexes.rowRange) {
                    val key = Key.ofDay(newPayload.row)
                    (childRegistry.getEntry(key).view.tag as? OnChannelsChangesListener)?.onChannelsChanged()
                }
            }
            else -> pendingPayloads.add(newPayload)
        }
    }

    /**
     * Row 1 is at 0; for example, row 3 with a 10 px spacing and a 100 px height is at 220.
     */
    private fun rowToScrollY(row: Int) = (row - 1) * (verticalSpacing + rowHeight)

    /**
     * Forward counterpart of the dx < 0 branch, walking each new column range left to right with
     * lastMinute + 1.
     */
    private fun scrollColumnsForward(dx: Int, recycler: RecyclerView.Recycler): Int {
        val prevLastCol = indexes.lastCol
        val consumed = indexes.scrollColumns(dx)
        if (consumed != 0) {
            offsetChildrenHorizontal(-consumed)
            if (prevLastCol < indexes.lastCol) {
                traceLog {
                    "lastCol index moved ${indexes.lastCol - prevLastCol} cols to the right, " +
                        "was $prevLastCol; now ${indexes.lastCol}"
                }
                // Columns that entered on the right, after the previous last column.
                val colRange = (prevLastCol + 1)..indexes.lastCol
                for (row in indexes.rowRange) {
                    var col = colRange.first
                    while (col in colRange) {
                        val data = dataHelper.getDataAt(Key(row, col))
                        layoutHelper.layoutDataChild(data, recycler)
                        col = data.lastMinute + 1
                    }
                }
                var col = colRange.first
                while (col in colRange) {
                    val data = dataHelper.getDataAt(Key.ofMinute(col))
                    layoutHelper.layoutColumnChild(data, recycler)
                    col = data.lastMinute + 1
                }
            }
        }
        return consumed
    }

    /**
     * Lays out the rows after the previous last row, then their day-only children.
     */
    private fun scrollRowsForward(dy: Int, recycler: RecyclerView.Recycler): Int {
        val prevLastRow = indexes.lastRow
        val consumed = indexes.scrollRows(dy)
        if (consumed != 0) {
            offsetChildrenVertical(-consumed)
            if (prevLastRow < indexes.lastRow) {
                val rowRange = (prevLastRow + 1)..indexes.lastRow
                for (row in rowRange) {
                    layoutHelper.layoutRow(recycler, row)
                }
                for (row in rowRange.map { row -> dataHelper.getDataAt(Key.ofDay(row)) }) {
                    layoutHelper.layoutRowChild(row, recycler)
                }
            }
        }
        return consumed
    }

    // Only the programme that spans the current time column is told about the visible area.
    private fun View.notifyViewportScrolled(data: MultiEpgDataHelper.Data) {
        // An item from 590 to 620 passes when currentTimeCol is 600, and one starting at 601
        // returns early. The listener is called only if some part of the view lies between scrollX
        // and the right edge. It receives the right edge of the day-only column and the view
        // width.
        val dataStart = data.startKey.minute
        val dataEnd = data.lastMinute
        val boundary = currentTimeCol
        if (dataStart > boundary) return
        if (dataEnd < boundary) return
        (tag as? OnViewportScrolledListener)?.let {
            val left = getDecoratedLeft(this).coerceAtLeast(this@MultiEpgLayoutManager.scrollX)
            val right = getDecoratedRight(this).coerceAtMost(this@MultiEpgLayoutManager.width)
            if (right > left) {
                it.onViewportScrolled(
                    channelsColWidth + this@MultiEpgLayoutManager.scrollX,
                    this@MultiEpgLayoutManager.width
                )
            }
        }
    }

    /**
     * A view touching any part of the RecyclerView bounds counts as inside.
     */
    private fun View.isOutOfViewport(): Boolean {
        return getDecoratedRight(this) < 0 ||
            getDecoratedLeft(this) > this@MultiEpgLayoutManager.width ||
            getDecoratedBottom(this) < 0 ||
            getDecoratedTop(this) > this@MultiEpgLayoutManager.height
    }

    /**
     * Offsets are measured so that accScrollX 0 puts column 1 at the left edge. Rows and columns
     * are 1-based, with 1 as the lowest value for firstRow and firstCol.
     */
    inner class Indexes : Serializable {
        var firstCol = 0
        var firstRow = 0
        var lastCol = 0
        var lastRow = 0

        var maxScrollX = 0
        var maxScrollY = 0
        var maxRow = 1

        var colRange: IntRange = firstCol..lastCol
        var rowRange: IntRange = firstRow..lastRow

        /**
         * The negative lower bounds let the grid start after the day-only column and below the
         * timeline: at accScrollX -channelsColWidth, column 1 starts at channelsColWidth.
         */
        private val lowBoundX = -channelsColWidth
        private val lowBoundY = -timelineRowHeight

        var accScrollX = lowBoundX
        var accScrollY = lowBoundY

        /**
         * Returns the part of dx that was actually applied. For example, with colWidth 100, width
         * 1080 and accScrollX 250, firstCol is 2 and lastCol is 2 + 10 + 1 = 13. At accScrollX
         * -200, -2 is raised to 1, and an exact multiple adds no extra column, so lastCol is 11.
         */
        fun scrollColumns(dx: Int): Int {
            val prevColRange = colRange
            val prevAccScrollX = accScrollX
            accScrollX = (accScrollX + dx).clampValue(lowBoundX, maxScrollX)
            firstCol = (accScrollX / colWidth).coerceAtLeast(1)
            lastCol = (firstCol + (safeWidth / colWidth) + (if (accScrollX % colWidth == 0) 0 else 1))
                .clampValue(firstCol, MAX_COL)
            colRange = firstCol..lastCol
            if (prevColRange != colRange) {
                colsChangedListener?.onVisibleColsChanged(prevColRange, colRange)
            }
            return accScrollX - prevAccScrollX
        }

        /**
         * scrollY is the offset from the top bound. For example, with timelineRowHeight 60,
         * accScrollY 90 gives scrollY 150; with a row pitch of 110 and a height of 600, firstRow
         * is 1 and lastRow is ceil(750 / 110) = 7, clamped to maxRow.
         */
        fun scrollRows(dy: Int): Int {
            val prevRowRange = rowRange
            val prevAccScrollY = accScrollY
            accScrollY = (accScrollY + dy).clampValue(lowBoundY, maxScrollY)
            val scrollY = accScrollY - lowBoundY
            val rowWidthWithSpacing = verticalSpacing + rowHeight
            firstRow = (scrollY / rowWidthWithSpacing).coerceAtLeast(1)
            lastRow = (scrollY + safeHeight)
                .let { it.toDouble() / rowWidthWithSpacing.toDouble() }
                .let { ceil(it) }
                .roundToInt()
                .clampValue(firstRow, maxRow)
            rowRange = firstRow..lastRow
            if (prevRowRange != rowRange) {
                rowsChangedListener?.onVisibleRowsChanged(prevRowRange, rowRange)
            }
            return accScrollY - prevAccScrollY
        }

        override fun toString(): String {
            return "Indexes(accScrollX = $accScrollX, accScrollY = $accScrollY, " +
                "rows [$firstRow;$lastRow], cols [$firstCol;$lastCol])"
        }

        /**
         * Fills and returns the given rect in view coordinates for the current offsets. Day-only
         * keys get no horizontal extent; minute-only keys span the timeline height from the top.
         * At accScrollY -60, row 1 starts at 60, right under a 60 px timeline.
         */
        fun getCellRect(rect: Rect, key: Key): Rect {
            if (key.isDayOnly) {
                rect.left = 0
                rect.right = 0
                rect.top = rowToScrollY(key.day) - accScrollY
                rect.bottom = rect.top + rowHeight
            } else if (key.isMinuteOnly) {
                rect.left = ((key.minute - 1) * colWidth) - accScrollX
                rect.right = rect.left - accScrollX.coerceAtMost(0) + colWidth
                rect.top = 0
                rect.bottom = -lowBoundY
            } else {
                rect.left = ((key.minute - 1) * colWidth) - accScrollX
                rect.right = rect.left - accScrollX.coerceAtMost(0) + colWidth
                rect.top = rowToScrollY(key.day) - accScrollY
                rect.bottom = rect.top + rowHeight
            }
            return rect
        }

        /**
         * Accepts 0 in both axes and is inclusive of maxRow and MAX_COL.
         */
        fun isValidKey(key: Key): Boolean {
            return key.day in 0..maxRow && key.minute in 0..MAX_COL
        }

        /**
         * A key is outside the window when its row is not visible (minute-only keys ignore rows),
         * or when its start column is not visible and neither is the lastMinute of getDataEndingAt
         * for it (day-only keys ignore columns). The lazy delegate queries dataHelper only when
         * that last check is reached.
         */
        fun isInWindow(key: Key): Boolean {
            val info by lazy { dataHelper.getDataEndingAt(key) }
            return !((key.day !in rowRange && !key.isMinuteOnly) ||
                (key.minute !in colRange && !key.isDayOnly && info.lastMinute !in colRange))
        }

        /**
         * Columns first, then rows; each may fire its listener.
         */
        fun scrollBy(dx: Int, dy: Int) {
            scrollColumns(dx)
            scrollRows(dy)
        }
    }

    /**
     * The counters give the draw-order insert positions: cells at the bottom, day-only children
     * after cellCount, minute-only children after all registered ones, and the marker on top.
     */
    inner class ChildRegistry {
        val childEntries = mutableMapOf<Key, ChildEntry>()

        var cellCount = 0
        var timelineCount = 0
        var channelCount = 0
        val childCount: Int
            get() = cellCount + timelineCount + channelCount

        /**
         * Removes every entry whose view equals the child, not just the first one.
         */
        fun removeChild(child: View) {
            val iterator = childEntries.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                if (next.value.view == child) {
                    iterator.remove()
                }
            }
        }

        /**
         * Throws on a second child for the same start key, so callers check `contains` first. Keys
         * for which `isZero` is true are stored but never counted, so they do not shift the
         * insert positions.
         */
        fun registerChild(child: View, data: MultiEpgDataHelper.Data) {
            val key = data.startKey
            if (!key.isZero) {
                when {
                    key.isMinuteOnly -> timelineCount++
                    key.isDayOnly -> channelCount++
                    else -> cellCount++
                }
            }
            if (childEntries.containsKey(key)) {
                throw IllegalStateException("Attempt to register child for an already occupied cell at $key")
            }
            childEntries[key] = ChildEntry(child, data)
            traceLog { "registered child at $key" }
        }

        /**
         * Iterates over a copy because removeAndRecycleView removes entries from childEntries
         * during the loop.
         */
        fun removeOutOfWindowChildren(recycler: RecyclerView.Recycler) {
            val layoutChildren = mutableSetOf<View>()
            for ((key, value) in childEntries.entries.toList()) {
                // A child must be outside both the index window and the viewport, so an item that
                // spans the whole visible range stays attached.
                val keyIsOutOfWindow = !indexes.isInWindow(key) && value.view.isOutOfViewport()

                if (keyIsOutOfWindow) {
                    val view = value.view
                    traceLog { "removing child at $key" }
                    removeAndRecycleView(view, recycler)
                    if (!key.isZero) {
                        when {
                            key.isMinuteOnly -> timelineCount--
                            key.isDayOnly -> channelCount--
                            else -> cellCount--
                        }
                    }
                }
                layoutChildren += value.view
            }

            if (currentTimeView != null) {
                layoutChildren += currentTimeView!!
            }
        }

        fun contains(key: Key) = childEntries.containsKey(key)

        /**
         * Throws instead of returning null, so callers use contains first when a missing child is
         * possible.
         */
        fun getEntry(key: Key): ChildEntry =
            childEntries[key] ?: throw IllegalStateException("Child not found in registry $key")

        fun clear() {
            cellCount = 0
            timelineCount = 0
            channelCount = 0
            childEntries.clear()
        }

        fun logKeys() {
            traceLog { "*** ${childEntries.keys}" }
            traceLog { "*** ${childEntries.keys.size} registry keys printed" }
        }

        /**
         * A snapshot list, safe to iterate while views are offset.
         */
        val timelineEntries get() = childEntries.filterKeys(Key::isMinuteOnly).values.toList()
    }

    data class ChildEntry(val view: View, val data: MultiEpgDataHelper.Data)

    interface OnVisibleRowsChangedListener {
        fun onVisibleRowsChanged(prev: IntRange, current: IntRange)
    }

    interface OnVisibleColsChangedListener {
        fun onVisibleColsChanged(prev: IntRange, current: IntRange)
    }

    /**
     * Every layout method shares one Rect, so a rect from getCellRect is valid only until the next
     * call.
     */
    inner class LayoutHelper {
        private val rect = Rect()

        /**
         * Lays out the marker from adapter position 0 at the column's left edge, spanning the full
         * RecyclerView height. Inserting at childCount puts it after all registered children.
         */
        fun layoutCell(col: Int, recycler: RecyclerView.Recycler) {
            val key = Key.ofMinute(col)
            indexes.getCellRect(rect, key)
            val view = recycler.getViewForPosition(0)
            currentTimeView = view
            addView(view, childRegistry.childCount)
            measureChildWithMargins(view, 0, 0)
            layoutDecorated(view, rect.left, rect.top, rect.left + getDecoratedMeasuredWidth(view), rect.top + height)
        }

        fun layoutRow(recycler: RecyclerView.Recycler, row: Int) {
            traceLog { "laying out new row $row" }
            var col = indexes.colRange.first
            while (col in indexes.colRange) {
                val data = dataHelper.getDataAt(Key(row, col))
                layoutDataChild(data, recycler)
                col = data.lastMinute + 1
            }
        }

        /**
         * Skips items already registered, which happens when an item starting earlier was laid out
         * by another walk. With colWidth 10, length 5 and spacing 4, width is 46, while measuring
         * allows 146, the fifteen-column minimum. The view is placed from left + 2 to left + 46.
         */
        fun layoutDataChild(data: MultiEpgDataHelper.Data, recycler: RecyclerView.Recycler) {
            if (!childRegistry.contains(data.startKey)) {
                indexes.getCellRect(rect, data.startKey)
                val view = recycler.getViewForPosition(Key.toIndex(data.startKey))
                addView(view, 0)
                childRegistry.registerChild(view, data)
                val width = colWidth * data.length - horizontalSpacing
                val minWidth = colWidth * 15 - horizontalSpacing
                // Short programmes are measured at least as wide as fifteen columns.
                measureChildWithMargins(view, this@MultiEpgLayoutManager.width - width.coerceAtLeast(minWidth), 0)
                layoutDecorated(view, rect.left + horizontalSpacing / 2, rect.top, rect.left + width, rect.bottom)
                view.notifyViewportScrolled(data)
            }
        }

        /**
         * Works only on existing children and indexes; no scroll offsets change except through the
         * final scrollBy.
         */
        fun layoutWithPayload(payload: Payload, recycler: RecyclerView.Recycler) {
            traceLog { "laying out children using payload $payload" }
            when (payload) {
                is CurrentTimePayload -> {
                    // The old marker is scrapped only while attached; the new one is created below
                    // only if its column is visible.
                    currentTimeView?.let {
                        if (it.parent != null) {
                            detachAndScrapView(it, recycler)
                            currentTimeView = null
                        }
                    }

                    // The column the marker is leaving. An item ending exactly there stops being
                    // current: 590..600 at an old column of 600 gets false, while 590..610 gets
                    // true.
                    val currentTimePassedAt = laidOutTimeCol
                    laidOutTimeCol = payload.newCurrentTimeCol
                    if (currentTimePassedAt in indexes.colRange) {
                        for (row in indexes.rowRange) {
                            val data = dataHelper.getDataAt(Key(row, currentTimePassedAt))
                            if (data.startKey in childRegistry.childEntries) {
                                val listener = childRegistry.getEntry(data.startKey).view.tag as? OnCurrentChangedListener
                                listener?.onCurrentChanged(data.lastMinute != currentTimePassedAt)
                            }
                        }
                    }

                    // An item whose Data from getDataEndingAt starts exactly at the new column is
                    // told it is now current; getEntry throws if that start key has no child.
                    if (payload.newCurrentTimeCol in indexes.colRange) {
                        layoutCell(payload.newCurrentTimeCol, recycler)

                        for (row in indexes.rowRange) {
                            val data = dataHelper.getDataEndingAt(Key(row, payload.newCurrentTimeCol))
                            if (data.startKey.minute == payload.newCurrentTimeCol) {
                                val listener = childRegistry.getEntry(data.startKey).view.tag as? OnCurrentChangedListener
                                listener?.onCurrentChanged(true)
                            }
                        }

                        // Keeps the marker at the same screen position by scrolling the
                        // RecyclerView the pixel distance between the columns; for example, 600 to
                        // 601 with colWidth 100 scrolls by 100 through scrollHorizontallyBy.
                        if (payload.newCurrentTimeCol != currentTimePassedAt) {
                            val leftAt = indexes.getCellRect(rect, Key.ofMinute(currentTimePassedAt)).left
                            val offset = indexes.getCellRect(rect, Key.ofMinute(payload.newCurrentTimeCol)).left - leftAt
                            recyclerView?.scrollBy(offset, 0)
                        }
                    }
                }
                is RowsLoadedPayload -> {
                    // Rows arrive 0-based and are shifted to the 1-based rows of Indexes; only
                    // visible rows are rebuilt.
                    for (row in payload.updatedRows.sorted().map { it + 1 }
                    ) {
                        if (row in indexes.rowRange) {
                            // Iterates over a copy because removeChild edits the map. Views are
                            // scrapped, not recycled, so layoutRow can reuse them right away, and
                            // each removal decrements the matching counter to keep insert
                            // positions correct.
                            for ((key, entry) in childRegistry.childEntries.entries.toList()) {
                                if (key.day == row && !key.isSpecial) {
                                    val view = entry.view
                                    traceLog { "removing child at $key" }
                                    childRegistry.removeChild(view)
                                    detachAndScrapView(view, recycler)
                                    if (!key.isZero) {
                                        when {
                                            key.isMinuteOnly -> childRegistry.timelineCount--
                                            key.isDayOnly -> childRegistry.channelCount--
                                            else -> childRegistry.cellCount--
                                        }
                                    }
                                }
                            }
                            layoutRow(recycler, row)
                        }
                    }
                }
            }
        }

        /**
         * Timeline children are measured to exactly length columns and inserted at childCount,
         * which keeps them below the marker.
         */
        fun layoutColumnChild(data: MultiEpgDataHelper.Data, recycler: RecyclerView.Recycler) {
            if (!childRegistry.contains(data.startKey)) {
                indexes.getCellRect(rect, data.startKey)
                val view = recycler.getViewForPosition(Key.toIndex(data.startKey))
                addView(view, childRegistry.childCount)
                childRegistry.registerChild(view, data)
                val width = colWidth * data.length
                measureChildWithMargins(view, this@MultiEpgLayoutManager.width - width, 0)
                layoutDecorated(view, rect.left, rect.top, rect.left + width, rect.bottom)
            }
        }

        /**
         * Day-only children are inserted right after all cells, measured at their own size, and
         * offset by scrollX so that they follow the sliding column.
         */
        fun layoutRowChild(data: MultiEpgDataHelper.Data, recycler: RecyclerView.Recycler) {
            if (!childRegistry.contains(data.startKey)) {
                indexes.getCellRect(rect, data.startKey)
                val view = recycler.getViewForPosition(Key.toIndex(data.startKey))
                addView(view, childRegistry.cellCount)
                childRegistry.registerChild(view, data)
                measureChildWithMargins(view, 0, 0)
                val width = getDecoratedMeasuredWidth(view)
                layoutDecorated(view, rect.left + scrollX, rect.top, rect.left + scrollX + width, rect.bottom)
                view.notifyChannelsOffset(scrollFraction)
            }
        }
    }

    companion object {
        private const val BUNDLE_SCROLL_Y = "accScrollY"
        private const val BUNDLE_SCROLL_X = "accScrollX"
        private const val BUNDLE_LAYOUT_AT_TIME = "layoutAtCurrentTimePosition"

        /**
         * Upper bound of column indexes for scrolling and key validation.
         */
        private const val MAX_COL = 8640

        // Trace messages are discarded.
        private inline fun traceLog(message: () -> String) {
        }

        /**
         * Only views whose tag implements OnChannelsChangesListener are notified.
         */
        private fun View.notifyChannelsOffset(fraction: Float) {
            (tag as? OnChannelsChangesListener)?.onChannelsOffsetChanged(fraction)
        }

        /**
         * For example, 2..7 becomes 1..6.
         */
        private fun IntRange.decrementRange() = (first - 1)..(last - 1)

        /**
         * When min exceeds max, max wins, because coerceAtMost is applied last.
         */
        private fun Int.clampValue(min: Int, max: Int) = coerceAtLeast(min).coerceAtMost(max)
    }
}
