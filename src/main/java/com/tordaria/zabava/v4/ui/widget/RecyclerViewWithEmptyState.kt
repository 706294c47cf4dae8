/*
 * A frame that holds a RecyclerView and an empty-state block (an optional illustration, title and
 * description) and switches between the two based on the adapter's item count. The constructor
 * reads the styleable attributes, inflates the layout into itself and configures both parts.
 * setAdapter then registers an observer whose notifications call updateEmptyState. The padding and
 * clipping attributes go to the inner RecyclerView, not to the frame.
 */
package com.tordaria.zabava.v4.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.tordaria.zabava.v4.app4.R

import ru.rt.video.app.ext.view.hide
import ru.rt.video.app.ext.view.show
import ru.rt.video.app.utils.dpToPx

class RecyclerViewWithEmptyState @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    init {
        // Read with no default style, and the TypedArray is recycled in finally even if a read
        // throws.
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.RecyclerViewWithEmptyState, 0, 0)
        var illustrationId = -1
        var emptyStateTitle = ""
        var emptyStateDescription = ""
        var topPadding = 0
        var bottomPadding = 0
        var leftPadding = 0
        var rightPadding = 0
        var clipToPadding = true
        var clipChildren = true

        val a = attributes
        try {
            // A value of -1 marks a missing illustration, and the image view is then hidden below.
            illustrationId = a.getResourceId(R.styleable.RecyclerViewWithEmptyState_elv_illustration, -1)
            // A missing title attribute falls back to R.string.there_is_no_data, so the title is
            // hidden only when the attribute resolves to an empty string.
            emptyStateTitle = a.getString(R.styleable.RecyclerViewWithEmptyState_elv_title_text) ?: resources.getString(R.string.there_is_no_data)
            emptyStateDescription = a.getString(R.styleable.RecyclerViewWithEmptyState_elv_description_text) ?: ""
            topPadding = a.getDimensionPixelSize(R.styleable.RecyclerViewWithEmptyState_elv_recyclerview_top_padding, 0)
            bottomPadding = a.getDimensionPixelSize(R.styleable.RecyclerViewWithEmptyState_elv_recyclerview_bottom_padding, 0)
            leftPadding = a.getDimensionPixelSize(R.styleable.RecyclerViewWithEmptyState_elv_recyclerview_left_padding, 0)
            rightPadding = a.getDimensionPixelSize(R.styleable.RecyclerViewWithEmptyState_elv_recyclerview_right_padding, 0)
            clipToPadding = a.getBoolean(R.styleable.RecyclerViewWithEmptyState_elv_recyclerview_clip_to_padding, true)
            clipChildren = a.getBoolean(R.styleable.RecyclerViewWithEmptyState_elv_recyclerview_clip_children, true)
        } finally {
            a.recycle()
        }

        // Inflating with this as the root attaches the layout's views to this frame, which every
        // requireViewById below relies on; requireViewById throws if an id is not found.
        LayoutInflater.from(context).inflate(R.layout.recycler_view_with_empty_state, this)

        if (illustrationId == -1) requireViewById<AppCompatImageView>(R.id.emptyViewIllustration).hide()
        else {
            requireViewById<AppCompatImageView>(R.id.emptyViewIllustration).show()
            requireViewById<AppCompatImageView>(R.id.emptyViewIllustration).setImageResource(illustrationId)
        }

        if (emptyStateTitle.isEmpty()) {
            requireViewById<TextView>(R.id.emptyViewTitle).hide()
        } else {
            requireViewById<TextView>(R.id.emptyViewTitle).show()
            requireViewById<TextView>(R.id.emptyViewTitle).text = emptyStateTitle
        }

        if (emptyStateDescription.isEmpty()) {
            requireViewById<TextView>(R.id.emptyViewDescription).hide()
        } else {
            requireViewById<TextView>(R.id.emptyViewDescription).show()
            requireViewById<TextView>(R.id.emptyViewDescription).text = emptyStateDescription
        }

        requireViewById<RecyclerView>(R.id.recyclerView).setPadding(leftPadding, topPadding, rightPadding, bottomPadding)

        requireViewById<RecyclerView>(R.id.recyclerView).clipToPadding = clipToPadding
        requireViewById<RecyclerView>(R.id.recyclerView).clipChildren = clipChildren

        // The empty-state block always gets 24 dp, converted by dpToPx, of padding on the left and
        // right, whatever the attributes say.
        requireViewById<LinearLayout>(R.id.emptyViewContainer).setPadding(dpToPx(24), 0, dpToPx(24), 0)
    }


    /**
     * Each call registers a new observer. Visibility is not checked here, so until the adapter
     * sends its first change notification both parts keep the visibility the layout gave them.
     */
    fun <T : RecyclerView.ViewHolder> setAdapter(adapter: RecyclerView.Adapter<T>) {
        requireViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // Only full changes, insertions and removals trigger a check; item-range changes and moves
        // do not change the item count and are not observed.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                updateEmptyState(this@RecyclerViewWithEmptyState)
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                updateEmptyState(this@RecyclerViewWithEmptyState)
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                super.onItemRangeRemoved(positionStart, itemCount)
                updateEmptyState(this@RecyclerViewWithEmptyState)
            }
        })
    }

    /**
     * Sets only the text, so a description that the constructor hid because it was empty stays
     * hidden.
     */
    fun setEmptyDescription(description: String) {
        requireViewById<TextView>(R.id.emptyViewDescription).text = description
    }

    /**
     * As with setEmptyDescription, the title's visibility stays as the constructor set it.
     */
    fun setEmptyTitle(title: String) {
        requireViewById<TextView>(R.id.emptyViewTitle).text = title
    }

    companion object {
        fun updateEmptyState(instance: RecyclerViewWithEmptyState) {
            // A null adapter gives null, which is not 0, so the list is shown. For example, 0
            // items shows the empty block and hides the list, while 3 items does the reverse.
            if (instance.requireViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount == 0) {
                instance.requireViewById<LinearLayout>(R.id.emptyViewContainer).show()
                instance.requireViewById<RecyclerView>(R.id.recyclerView).hide()
            } else {
                instance.requireViewById<RecyclerView>(R.id.recyclerView).show()
                instance.requireViewById<LinearLayout>(R.id.emptyViewContainer).hide()
            }
        }
    }
}
