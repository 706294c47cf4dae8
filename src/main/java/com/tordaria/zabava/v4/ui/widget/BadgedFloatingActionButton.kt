/*
 * Wraps a FloatingActionButton and a count badge, inflated from badged_fab, in a FrameLayout. The
 * init block reads the styled XML attributes once to set the badge background, a starting count,
 * the icon and the tint. After that, setBadgeCount and the two colour setters change the views and
 * also keep badgeCount and fabColor up to date. SavedState writes those two fields into the
 * parcel, and onRestoreInstanceState reapplies them through the same setters.
 */
package com.tordaria.zabava.v4.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.tordaria.zabava.v4.app4.R

class BadgedFloatingActionButton
@JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // Holds the count for saved state; it is set from the XML attribute only when above 0,
    // otherwise it stays 0.
    private var badgeCount: Int = 0
    // Holds the tint as an ARGB int and is updated with every tint change, so saved state matches
    // what is shown.
    private var fabColor: Int = 0

    init {
        inflate(context, R.layout.badged_fab, this)
        // The array is recycled in the finally block even if a view lookup below throws.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BadgedFloatingActionButton)
        try {
            val badge = requireViewById<AppCompatTextView>(R.id.fab_badge)
            // The badge colour defaults to white; a background resource, if set, replaces it
            // because it is applied afterwards.
            badge.setBackgroundColor(typedArray.getColor(R.styleable.BadgedFloatingActionButton_bfab_badge_color, Color.WHITE))
            val backgroundRes = typedArray.getResourceId(R.styleable.BadgedFloatingActionButton_bfab_badge_background_res, 0)
            if (backgroundRes != 0) {
                badge.setBackgroundResource(backgroundRes)
            }
            val text = typedArray.getInt(R.styleable.BadgedFloatingActionButton_bfab_badge_text, 0)
            // Only a positive count shows the badge; 0 or negative leaves it as inflated.
            if (text > 0) {
                badgeCount = text
                badge.visibility = View.VISIBLE
                badge.text = text.toString()
            }
            val iconRes = typedArray.getResourceId(R.styleable.BadgedFloatingActionButton_bfab_fab_icon, 0)
            if (iconRes != 0) {
                val fab = requireViewById<FloatingActionButton>(R.id.fab)
                fab.setImageDrawable(AppCompatResources.getDrawable(context, iconRes))
            }
            val color =
                    typedArray.getColor(
                            R.styleable.BadgedFloatingActionButton_bfab_fab_color,
                            ContextCompat.getColor(context, R.color.main_orange)
                    )
            // The default tint is main_orange, applied through setFabColor so that fabColor
            // records it.
            setFabColor(color)
            requireViewById<FloatingActionButton>(R.id.fab).size = FloatingActionButton.SIZE_NORMAL
        } finally {
            typedArray.recycle()
        }
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // A state from any other class goes straight to super, and the badge and colour are left
        // unchanged.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        // Super must get the unwrapped superState, not the SavedState itself.
        super.onRestoreInstanceState(state.superState)

        badgeCount = state.badgeCount
        // The setters reapply the views, e.g. a restored count of 3 shows "3" and 0 hides the
        // badge.
        setBadgeCount(badgeCount)
        fabColor = state.fabColor
        setFabColor(fabColor)
    }

    override fun onSaveInstanceState(): Parcelable? {
        // If super returns null, no SavedState is built and the badge and colour are not saved.
        return super.onSaveInstanceState()?.let { superState -> SavedState(superState, badgeCount, fabColor) }
    }

    fun setBadgeCount(count: Int) {
        badgeCount = count
        // For example, 5 shows "5"; 0 or below sets GONE, so the badge takes no space.
        if (count > 0) {
            requireViewById<AppCompatTextView>(R.id.fab_badge).text = count.toString()
            requireViewById<AppCompatTextView>(R.id.fab_badge).visibility = View.VISIBLE
        } else {
            requireViewById<AppCompatTextView>(R.id.fab_badge).visibility = View.GONE
        }
    }

    fun setFabColor(@ColorInt color: Int) {
        requireViewById<FloatingActionButton>(R.id.fab).backgroundTintList = ColorStateList.valueOf(color)
        fabColor = color
    }

    // The resource is resolved to ARGB first, so fabColor keeps the colour int and not the
    // resource id.
    fun setFabColorRes(@ColorRes color: Int) {
        val intColor = ContextCompat.getColor(context, color)
        requireViewById<FloatingActionButton>(R.id.fab).backgroundTintList = ColorStateList.valueOf(intColor)
        fabColor = intColor
    }

    private class SavedState : View.BaseSavedState {
        val badgeCount: Int
        val fabColor: Int

        internal constructor(superState: Parcelable, badgeCount: Int, fabColor: Int)
                : super(superState) {

            this.badgeCount = badgeCount
            this.fabColor = fabColor
        }

        /**
         * The two ints are read in the order writeToParcel writes them; changing only one order
         * would swap count and colour.
         */
        private constructor(parcel: Parcel) : super(parcel) {
            badgeCount = parcel.readInt()
            fabColor = parcel.readInt()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(badgeCount)
            out.writeInt(fabColor)
        }

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState {
                    return SavedState(parcel)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
