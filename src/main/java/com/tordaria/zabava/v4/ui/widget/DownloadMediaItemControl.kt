/*
 * A round download button that shows a DownloadState by swapping the icon, enabling or disabling
 * taps and choosing which progress view is visible. It inflates one layout holding the icon, its
 * background frame, a circular progress ring and an indeterminate loader, then finds them by id on
 * each call. setState is the main entry, setIconColors tints the parts, and click listeners go
 * only to the icon.
 */
package com.tordaria.zabava.v4.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.graphics.ColorUtils

import com.tordaria.zabava.v4.app4.R

import me.zhanghai.android.materialprogressbar.MaterialProgressBar

import ru.rt.video.app.common.widget.CircularProgressBar
import ru.rt.video.app.database.download.entity.AddedToQueue
import ru.rt.video.app.database.download.entity.AvailableToBeDownloaded
import ru.rt.video.app.database.download.entity.CanBeDownloadedAfterPurchase
import ru.rt.video.app.database.download.entity.Deleting
import ru.rt.video.app.database.download.entity.DownloadState
import ru.rt.video.app.database.download.entity.Loaded
import ru.rt.video.app.database.download.entity.Loading
import ru.rt.video.app.ext.view.gone
import ru.rt.video.app.ext.view.visible

class DownloadMediaItemControl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the last state given to setState; assigning it directly changes no view.
     */
    var downloadState: DownloadState = AvailableToBeDownloaded

    init {
        View.inflate(context, R.layout.download_media_item_control_without_text_layout, this)
    }

    fun setIconColors(iconColor: Int, backgroundColor: Int) {
        // The !! throws if the inflated layout lacks this id; the background is tinted only when
        // one is set.
        val icBg = findViewById<FrameLayout>(R.id.downloadIconBackground)!!
        val icBgDrawable = icBg.background
        if (icBgDrawable != null) icBgDrawable.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_ATOP)
        findViewById<ImageView>(R.id.downloadIcon)!!.setColorFilter(iconColor)
        // Dark icons get a black progress ring, light ones a white ring
        val lightness = ColorUtils.calculateLuminance(iconColor).toFloat()
        findViewById<CircularProgressBar>(R.id.downloadProgress)!!
            .setProgressColor(if (lightness < 0.2f) Color.BLACK else Color.WHITE)
    }

    // Applies alpha to every child except the download icon itself
    override fun setAlpha(alpha: Float) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.id != R.id.downloadIcon) {
                child.alpha = alpha
            }
        }
    }

    /**
     * The listener goes to the icon only, so taps on the rest of the frame are not handled here.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        findViewById<ImageView>(R.id.downloadIcon)!!.setOnClickListener(l)
    }

    fun setState(state: DownloadState) {
        downloadState = state
        // Fully qualifying Error selects the entity class over Kotlin's own Error; any state not
        // listed, such as CanBeDownloadedAfterPurchase, gets the available icon.
        findViewById<ImageView>(R.id.downloadIcon)!!.setImageResource(when (state) {
            is AddedToQueue, is Deleting -> R.drawable.download_added_to_queue
            is Loading -> R.drawable.download_cancel
            is ru.rt.video.app.database.download.entity.Error -> R.drawable.download_error
            is Loaded -> R.drawable.download_loaded
            else -> R.drawable.download_available
        })
        findViewById<ImageView>(R.id.downloadIcon)!!.isClickable = state !is CanBeDownloadedAfterPurchase
        // The background is reset to the circle drawable on every state change.
        findViewById<FrameLayout>(R.id.downloadIconBackground)!!.setBackgroundResource(R.drawable.circle)
        when (state) {
            is Loading -> {
                findViewById<MaterialProgressBar>(R.id.downloadLoader)!!.gone()
                findViewById<CircularProgressBar>(R.id.downloadProgress)!!.visible()
                // A percent of 0 or less leaves the ring showing whatever progress it held before.
                if (state.percent > 0) {
                    findViewById<CircularProgressBar>(R.id.downloadProgress)!!.setProgress(state.percent.toFloat())
                }
            }
            is Deleting -> {
                findViewById<CircularProgressBar>(R.id.downloadProgress)!!.gone()
                // Deleting hides the ring and shows the indeterminate loader instead.
                findViewById<MaterialProgressBar>(R.id.downloadLoader)!!.visible()
            }
            else -> {
                findViewById<MaterialProgressBar>(R.id.downloadLoader)!!.gone()
                findViewById<CircularProgressBar>(R.id.downloadProgress)!!.gone()
            }
        }

        // This calls the override above, so the icon stays opaque while the other children dim to
        // 0.5 for purchase-only items.
        setAlpha(if (state is CanBeDownloadedAfterPurchase) 0.5f else 1f)
    }
}
