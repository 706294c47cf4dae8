/*
 * A request builder whose overrides re-type each result as GlideRequest, so chained calls keep
 * this subclass type. Every override forwards to the RequestBuilder method of the same name and
 * casts what comes back. Placeholder, listener and error take one more step, through public typed
 * helpers that do the call and cast. Each cast succeeds only if the superclass method returns a
 * GlideRequest; otherwise ClassCastException is thrown at that call.
 */
package ru.rt.video.app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Package-private, so code outside this package gets instances through GlideRequests.as; the
     * arguments pass unchanged to RequestBuilder.
     */
    GlideRequest(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * The single cast used by apply(BaseRequestOptions).
     */
    private GlideRequest<TranscodeType> applyOptions(BaseRequestOptions<?> options) {
        // The cast is unchecked for the type argument: only the raw class GlideRequest is verified
        // at run time, so a wrong TranscodeType would surface later, where the result is used.
        return (GlideRequest<TranscodeType>) super.apply(options);
    }

    /**
     * Final and only delegating, so a subclass cannot change how options are merged into this
     * request.
     */
    @Override
    public final GlideRequest<TranscodeType> apply(BaseRequestOptions<?> options) {
        return applyOptions(options);
    }

    /**
     * This goes to super.listener, while addListener goes to super.addListener. Keep the two
     * routes separate.
     */
    @Override
    public final GlideRequest<TranscodeType> listener(RequestListener<TranscodeType> requestListener) {
        // In Glide, listener replaces any listeners set before, while addListener appends one, so
        // merging the two routes would change which listeners fire.
        return applyListener(requestListener);
    }

    @Override
    public final GlideRequest<TranscodeType> load(Integer resourceId) {
        // Each load overload calls the superclass overload of the same parameter type; the static
        // type of the argument picks it, so a String held in an Object variable goes to
        // load(Object).
        return (GlideRequest<TranscodeType>) super.load(resourceId);
    }

    @Override
    public final GlideRequest<TranscodeType> load(Object model) {
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    @Override
    public final GlideRequest<TranscodeType> load(String string) {
        return (GlideRequest<TranscodeType>) super.load(string);
    }

    @Override
    public final GlideRequest<TranscodeType> placeholder(int resourceId) {
        // Goes through applyResource, so the int and Drawable placeholder forms each rely on one
        // helper and hold no cast of their own.
        return applyResource(resourceId);
    }

    @Override
    public final GlideRequest<TranscodeType> override(int width, int height) {
        // Width and height are forwarded as given; no range check is made here.
        return (GlideRequest<TranscodeType>) super.override(width, height);
    }

    @Override
    public final GlideRequest<TranscodeType> placeholder(Drawable drawable) {
        return applyDrawable(drawable);
    }

    @Override
    public final GlideRequest<TranscodeType> format(DecodeFormat decodeFormat) {
        return (GlideRequest<TranscodeType>) super.format(decodeFormat);
    }

    @Override
    public final GlideRequest<TranscodeType> transform(Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.transform(transformation);
    }

    @Override
    @SafeVarargs
    public final GlideRequest<TranscodeType> transform(Transformation<Bitmap>... transformations) {
        // SafeVarargs is allowed because the method is final; the array is passed whole to
        // super.transform and is not stored or written here.
        return (GlideRequest<TranscodeType>) super.transform(transformations);
    }

    @Override
    public final GlideRequest<TranscodeType> addListener(RequestListener<TranscodeType> requestListener) {
        return (GlideRequest<TranscodeType>) super.addListener(requestListener);
    }

    @Override
    public final GlideRequest<TranscodeType> error(Drawable errorPlaceholder) {
        // Only the Drawable form of error is overridden here; other error overloads keep the
        // return type the superclass declares.
        return setErrorDrawable(errorPlaceholder);
    }

    /**
     * Typed entry point that placeholder(int) delegates to. Changing this changes both calls.
     */
    public final GlideRequest<TranscodeType> applyResource(int resourceId) {
        return (GlideRequest<TranscodeType>) super.placeholder(resourceId);
    }

    /**
     * Typed entry point that placeholder(Drawable) delegates to.
     */
    public final GlideRequest<TranscodeType> applyDrawable(Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.placeholder(drawable);
    }

    /**
     * Typed entry point that listener(RequestListener) delegates to.
     */
    public final GlideRequest<TranscodeType> applyListener(RequestListener<TranscodeType> glideRequestListener) {
        return (GlideRequest<TranscodeType>) super.listener(glideRequestListener);
    }

    @Override
    public GlideRequest<TranscodeType> clone() {
        // Unlike the other overrides this one is not final, so a subclass may replace it; the cast
        // requires super.clone to return a GlideRequest.
        return (GlideRequest<TranscodeType>) super.clone();
    }

    @Override
    public final GlideRequest<TranscodeType> disallowHardwareConfig() {
        return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
    }

    /**
     * Typed entry point that error(Drawable) delegates to.
     */
    public final GlideRequest<TranscodeType> setErrorDrawable(Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.error(drawable);
    }

    @Override
    public final GlideRequest<TranscodeType> dontAnimate() {
        return (GlideRequest<TranscodeType>) super.dontAnimate();
    }
}
