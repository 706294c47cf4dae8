/*
 * Presets a drawable request with the card image colours: the error colour on failure and the
 * plain background colour while loading.
 */
package ru.rt.video.app.glide.imageview

import android.content.Context
import android.graphics.drawable.Drawable
import ru.rt.video.app.ext.content.getDrawableCompat
import ru.rt.video.app.glide.GlideRequest
import ru.rt.video.app.glide.GlideRequests
import ru.rt.video.app.glide.R

fun GlideRequests.applyDefaultSettings(context: Context): GlideRequest<Drawable> = asDrawableRequest()
    .error(context.getDrawableCompat(R.color.card_view_image_background_error))
    .placeholder(context.getDrawableCompat(R.color.card_view_image_background))
