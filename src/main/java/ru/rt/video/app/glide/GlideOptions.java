package ru.rt.video.app.glide;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideOptions extends RequestOptions implements Cloneable {
    /**
     * The override of b forwards here, so both calls cast the result to GlideOptions.
     */
    public final GlideOptions apply(BaseRequestOptions<?> other) {
        return (GlideOptions) super.b(other);
    }

    @Override
    public final BaseRequestOptions b(BaseRequestOptions other) {
        return apply(other);
    }

    /**
     * Returns super.c() cast to GlideOptions. Any other result type throws ClassCastException.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        return (GlideOptions) super.c();
    }
}
