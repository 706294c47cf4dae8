/*
 * Extension functions that load images into an ImageView through Glide. The first loadImage does
 * the work. It skips loads for a missing context, a dying Activity or an empty string, and builds
 * the request from a caller builder or the app Glide. It then applies drawables, transformations,
 * animation and size, and loads into either the view or a target kept in its tag. The other
 * functions fill in its parameters, except the two-argument loadImage, which loads straight into a
 * given builder.
 */
package ru.rt.video.app.glide.imageview

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.Px
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import ru.rt.video.app.ext.content.getDrawableCompat
import ru.rt.video.app.ext.view.gone
import ru.rt.video.app.ext.view.visible
import ru.rt.video.app.extensions.R
import ru.rt.video.app.glide.GlideApp
import ru.rt.video.app.glide.HidingViewRequestListener
import java.lang.ref.WeakReference

fun ImageView.loadImage(
    model: Any?,
    @Px width: Int = -1,
    @Px height: Int = -1,
    errorDrawable: Drawable? = context.getDrawableCompat(R.color.card_view_image_background_error)!!,
    placeholderDrawable: Drawable? = context.getDrawableCompat(R.color.card_view_image_background)!!,
    centerCrop: Boolean = false,
    animate: Boolean = true,
    useTag: Boolean = false,
    glideRequest: RequestBuilder<Drawable>? = null,
    requestListener: RequestListener<Drawable>? = null,
    vararg transformations: Transformation<Bitmap>
) {
    val context: Context = context ?: return

    // Glide cannot start a load for a destroyed Activity, so the call returns early instead.
    if (context is Activity && (context.isDestroyed || context.isFinishing)) {
        return
    }
    // An empty string is not loaded at all, so the view keeps whatever it shows now.
    if (model is String && model.isEmpty()) {
        return
    }

    // A caller builder keeps its own listeners; requestListener is attached only to the default
    // GlideApp request.
    val request: RequestBuilder<Drawable> = glideRequest?.load(model) ?: GlideApp.with(context).load(model).listener(requestListener)

    val transformationList = mutableListOf<Transformation<Bitmap>>()

    if (centerCrop) {
        transformationList.add(CenterCrop())
    }

    val options = RequestOptions()
        .error(errorDrawable)
        .placeholder(placeholderDrawable)
        .apply {
            // CenterCrop comes first, then the caller's transformations in order. With centerCrop
            // and one extra transformation, the image is cropped and then passed to it.
            if (transformationList.isNotEmpty() || transformations.isNotEmpty()) {
                transform(*(transformationList + transformations).toTypedArray())
            }
        }

    if (!animate) {
        options.dontAnimate()
    }

    // Size is forced only when both are given. If either stays at -1, Glide sizes to the target.
    if (width != -1 && height != -1) {
        options.override(width, height)
    }

    val requestBuilder = request.apply(options)

    if (useTag) {
        // The target is kept in the view's tag so a previous load into it can be cleared first
        var simpleTarget = getTag(id) as? CustomTarget<Drawable>

        // The target reaches the view only through a weak reference, so a pending request does not
        // keep the view alive.
        if (simpleTarget == null) {
            val weakTarget = WeakReference<ImageView>(this)
            simpleTarget = object : CustomTarget<Drawable>() {
                override fun onLoadStarted(placeholder: Drawable?) {
                    super.onLoadStarted(placeholder)
                    weakTarget.get()?.setImageDrawable(placeholder)
                }

                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    weakTarget.get()?.setImageDrawable(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    weakTarget.get()?.setImageDrawable(errorDrawable)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    weakTarget.get()?.setImageDrawable(placeholder)
                }
            }
            setTag(id, simpleTarget)
        } else {
            // A reused target is cleared first, so its earlier load cannot deliver into the view
            // after this one starts.
            GlideApp.with(context).clear(simpleTarget)
        }

        requestBuilder.into(simpleTarget)
    } else {
        // Here Glide manages the view target itself, and a new load replaces any earlier one into
        // this view.
        requestBuilder.into(this)
    }
}

/**
 * With a builder, the image goes straight into it, without the default drawables or options. With
 * null, it falls back to the loadImage defaults.
 */
fun ImageView.loadImage(model: Any?, glideRequest: RequestBuilder<Drawable>?) {
    if (model is String && model.isEmpty()) {
        return
    }
    glideRequest
        ?.load(model)
        ?.into(this)
        ?: loadImage(model = model)
}

/**
 * loadImage for a URL with the default placeholder. A fallbackDrawable shows instead of the default
 * error drawable; glideRequest is used only with withGlide; callback and listeners are told of the
 * result of the default request.
 */
fun ImageView.loadImageWithOptions(
    url: String?,
    withGlide: Boolean = false,
    glideRequest: RequestBuilder<Drawable>? = null,
    callback: RequestListener<Drawable>? = null,
    listeners: RequestListener<Drawable>? = null,
    fallbackDrawable: Drawable? = null,
    vararg transformations: Transformation<Bitmap>
) = loadImage(
    model = url,
    errorDrawable = fallbackDrawable ?: context.getDrawableCompat(R.color.card_view_image_background_error),
    glideRequest = if (withGlide) glideRequest else null,
    requestListener = listeners ?: callback,
    transformations = *transformations
)

/**
 * A null or empty URL hides the view. Otherwise the view is shown, and it is hidden again if the
 * load fails, instead of showing the error drawable.
 */
fun ImageView.makeVisibleAndLoadImageOrMakeGone(url: String?) {
    if (url.isNullOrEmpty()) {
        gone()
    } else {
        visible()
        loadImage(url, requestListener = HidingViewRequestListener(this))
    }
}

/**
 * Loads without placeholder, error drawable or animation; a given builder replaces the default
 * request.
 */
fun ImageView.loadImageWithoutPlaceholder(
    model: String?,
    vararg bitmapTransformations: Transformation<Bitmap>,
    centerCrop: Boolean = false,
    useTag: Boolean = false,
    builder: RequestBuilder<Drawable>? = null
) = loadImage(
    model = model,
    errorDrawable = null,
    placeholderDrawable = null,
    centerCrop = centerCrop,
    animate = false,
    useTag = useTag,
    glideRequest = builder,
    transformations = *bitmapTransformations
)
