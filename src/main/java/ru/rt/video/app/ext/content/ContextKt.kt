/*
 * Context helpers for music volume, resources, toasts, Play Store navigation, exiting the app,
 * rendering a drawable into a bitmap and screen orientation. Most are one-call wrappers that work
 * on their own. The toast helpers take a nullable context and do nothing when it is null.
 * openApplicationPageOnGooglePlay tries the market link first, then the web link, and finally
 * shows an error toast.
 */
package ru.rt.video.app.ext.content

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import es.dmoral.toasty.Toasty
import ru.rt.video.app.extensions.R
import timber.log.Timber

fun Context.getMusicVolumeLevel(): Int {
    // Reads STREAM_MUSIC, the same stream that unMuteSystemVolume sets; a level of 0 is what
    // isMusicVolumeOff reports as off.
    val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
    return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
}

fun Context.getColorCompat(@ColorRes colorRes: Int) = ContextCompat.getColor(this, colorRes)

fun showToast(context: Context?, message: CharSequence) {
    // A null context returns before Toasty is reached, so callers need not check it themselves.
    context ?: return
    Toasty.normal(context, message).show()
}

fun Context.openApplicationPageOnGooglePlay(errorMessage: String) {
    val uri = Uri.parse("market://details?id=" + packageName)
    val intent = Intent(Intent.ACTION_VIEW, uri)

    // resolveActivity returns null when no installed app handles market: links, so startActivity
    // is called only when a target exists.
    if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
    } else {
        // The web store page is tried only when no app handles the market link.
        val uri2 = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)
        val intent2 = Intent(Intent.ACTION_VIEW, uri2)

        if (intent2.resolveActivity(packageManager) != null) {
            startActivity(intent2)
        } else {
            // Neither link can be opened, so errorMessage is shown as an error toast instead.
            showErrorToast(this, errorMessage)
        }
    }
}

fun Context.getDrawableCompat(@DrawableRes drawableRes: Int) = ContextCompat.getDrawable(this, drawableRes)

fun showErrorToast(context: Context?, message: CharSequence) {
    context ?: return
    Toasty.error(context, message).show()
}

fun Context.isMusicVolumeOff() = getMusicVolumeLevel() == 0

fun Context.getFontOrNull(resId: Int): Typeface? {
    return try {
        // A missing font resource is logged and turned into null instead of being thrown.
        ResourcesCompat.getFont(this, resId)
    } catch (e: Resources.NotFoundException) {
        Timber.e(e)
        null
    }
}

fun Context.exitApp() {
    // Finish and remove all app tasks before terminating the process.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Re-reads appTasks on every pass and removes the first task each time, stopping once the
        // list comes back empty.
        while (true) {
            if (manager.appTasks.isEmpty()) {
                break
            }
            manager.appTasks[0].finishAndRemoveTask()
        }
    }

    // Ends the process with status 0, so no code after this call runs.
    Runtime.getRuntime().exit(0)
}

/**
 * Shows a toast with a message.
 *
 * @param[context] the context to show the toast in.
 * @param[message] the message to show.
 */
fun showWarningToast(context: Context?, message: CharSequence) {
    context ?: return
    Toasty.warning(context, message).show()
}

fun Context.unMuteSystemVolume(originalVolume: Int) {
    try {
        val audioManager: AudioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The flags value 0 changes the level without showing UI or playing a sound; a
        // SecurityException is only logged at debug level.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, originalVolume, 0)
    } catch (e: SecurityException) {
        Timber.d(e, "Notification policy access is not granted.")
    }
}

@SuppressLint("NewApi")
fun Context.getBitmapFromVectorDrawable(resId: Int): Bitmap? {
    // Returns null when the resource yields no drawable.
    val originalDrawable: Drawable = ContextCompat.getDrawable(this, resId) ?: return null
    var drawable: Drawable = originalDrawable

    // Below API 21 the drawable is wrapped and mutated, giving it its own state so drawing does
    // not affect other users of the same resource.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
        drawable = DrawableCompat.wrap(drawable).mutate()
    }
    // The bitmap takes the drawable's intrinsic size, so a 24x24 vector gives a 24x24 ARGB_8888
    // bitmap; an intrinsic size of -1 makes createBitmap throw.
    val bitmap = Bitmap.createBitmap(
        drawable.intrinsicWidth, drawable.intrinsicHeight,
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    // The bounds must cover the canvas; otherwise the drawable keeps empty bounds and draws
    // nothing.
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return bitmap
}

/**
 * The value comes from the isTablet boolean resource, so it follows whichever resource qualifier
 * the system selects.
 */
fun Context.isTablet(): Boolean = resources.getBoolean(R.bool.isTablet)

/** The orientation the device is in now, one of the Configuration.ORIENTATION_* values. */
fun Context.getDefaultOrientation(): Int = resources.configuration.orientation

/** Locks an activity to a Configuration.ORIENTATION_* value; other values unlock it. */
fun Context.setOrientation(orientation: Int) {
    // Contexts that are not activities are ignored.
    val activity = this as? Activity ?: return
    // For example, ORIENTATION_LANDSCAPE maps to SCREEN_ORIENTATION_LANDSCAPE, while
    // ORIENTATION_UNDEFINED falls through to UNSPECIFIED.
    activity.requestedOrientation = when (orientation) {
        Configuration.ORIENTATION_PORTRAIT -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        Configuration.ORIENTATION_LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        else -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }
}
