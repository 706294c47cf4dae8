package ru.rt.video.app.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequests extends RequestManager {
    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public final RequestBuilder a(Class clazz) {
        // Builders created here are GlideRequest instances. The casts in loadImage and
        // asDrawableRequest expect the superclass to return one.
        return new GlideRequest<>(this.glide, this, clazz, this.context);
    }

    @Override
    public final RequestBuilder a(Integer resourceId) {
        return loadImage(resourceId);
    }

    @Override
    public final RequestBuilder a(Object model) {
        return loadImage(model);
    }

    @Override
    public final RequestBuilder a(String string) {
        return loadImage(string);
    }

    /**
     * Options that are not already GlideOptions are first copied into a new GlideOptions, so this
     * method only ever passes GlideOptions on.
     */
    @Override
    public final void a(RequestOptions options) {
        if (options instanceof GlideOptions) {
            super.a(options);
        } else {
            super.a(new GlideOptions().apply(options));
        }
    }

    public final GlideRequest<Drawable> loadImage(Integer resourceId) {
        return (GlideRequest) super.a(resourceId);
    }

    public final GlideRequest<Drawable> loadImage(Object model) {
        return (GlideRequest) super.a(model);
    }

    public final GlideRequest<Drawable> loadImage(String string) {
        return (GlideRequest) super.a(string);
    }

    public final GlideRequest<Drawable> asDrawableRequest() {
        return (GlideRequest) super.e();
    }
}
