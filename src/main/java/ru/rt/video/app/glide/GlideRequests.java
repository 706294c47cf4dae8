/*
 * A request manager that hands out GlideRequest builders in place of the base builder and stores
 * its default options as GlideOptions. The load overloads forward to the loadImage helpers, which
 * call the superclass load and cast the result. That cast succeeds only if the superclass obtains
 * its builder through the overridden as method.
 */
package ru.rt.video.app.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequests extends RequestManager {
    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public final <ResourceType> GlideRequest<ResourceType> as(Class<ResourceType> clazz) {
        // Each call makes a new builder bound to this manager, its Glide instance and context;
        // clazz fixes the type the request is transcoded to.
        return new GlideRequest<>(this.glide, this, clazz, this.context);
    }

    @Override
    public final GlideRequest<Drawable> load(Integer resourceId) {
        return loadImage(resourceId);
    }

    @Override
    public final GlideRequest<Drawable> load(Object model) {
        return loadImage(model);
    }

    @Override
    public final GlideRequest<Drawable> load(String string) {
        return loadImage(string);
    }

    @Override
    protected final void setRequestOptions(RequestOptions options) {
        // Options that are already GlideOptions are stored as given; any other options are copied
        // onto a fresh GlideOptions through apply, so the value passed up is always that subclass.
        if (options instanceof GlideOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions(new GlideOptions().apply(options));
        }
    }

    public final GlideRequest<Drawable> loadImage(Integer resourceId) {
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    public final GlideRequest<Drawable> loadImage(Object model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    public final GlideRequest<Drawable> loadImage(String string) {
        return (GlideRequest<Drawable>) super.load(string);
    }

    /**
     * Same as asDrawable but typed as GlideRequest, under the same cast condition as the loadImage
     * helpers.
     */
    public final GlideRequest<Drawable> asDrawableRequest() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }
}
