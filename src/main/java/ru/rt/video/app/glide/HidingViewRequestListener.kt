/*
 * Hides the given view when a Glide load fails and leaves successful loads to the target.
 */
package ru.rt.video.app.glide

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import ru.rt.video.app.ext.view.gone

class HidingViewRequestListener(private val view: View) : RequestListener<Drawable> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
        view.gone()
        // Returning true marks the failure as handled, so the target does not show an error
        // drawable.
        return true
    }

    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean) = false
}
