package ru.rt.video.app.glide;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideOptions extends RequestOptions implements Cloneable {
    /**
     * Casts the result of super.apply to GlideOptions.
     */
    @Override
    public final GlideOptions apply(BaseRequestOptions<?> other) {
        return (GlideOptions) super.apply(other);
    }

    /**
     * Returns super.clone() cast to GlideOptions. Any other result type throws ClassCastException.
     */
    @Override
    public final GlideOptions clone() {
        return (GlideOptions) super.clone();
    }
}
