/*
 * Static entry points that call Glide.with for a context, fragment or view and cast the result to
 * GlideRequests; the cast throws ClassCastException if Glide returns another RequestManager type.
 */
package ru.rt.video.app.glide;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

public final class GlideApp {
    public static GlideRequests with(Context context) {
        return (GlideRequests) Glide.with(context);
    }

    public static GlideRequests with(Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    public static GlideRequests with(View view) {
        return (GlideRequests) Glide.with(view);
    }
}
