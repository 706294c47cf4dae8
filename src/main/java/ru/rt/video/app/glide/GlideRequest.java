package ru.rt.video.app.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * Every override casts the superclass result to GlideRequest so that chained calls keep this type.
 * Any other result type throws ClassCastException.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder implements Cloneable {
    GlideRequest(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * The single cast used by both a(BaseRequestOptions) and b(BaseRequestOptions).
     */
    private GlideRequest<TranscodeType> applyOptions(BaseRequestOptions<?> options) {
        return (GlideRequest) super.a(options);
    }

    /**
     * a(), c() and clone() all call super.a() with no arguments; c() does not call super.c().
     */
    @Override
    public final RequestBuilder a() {
        return (GlideRequest) super.a();
    }

    @Override
    public final RequestBuilder a(BaseRequestOptions options) {
        return applyOptions(options);
    }

    /**
     * This goes to super.a, while b(RequestListener) goes to super.b. Keep the two routes
     * separate.
     */
    @Override
    public final RequestBuilder a(RequestListener requestListener) {
        return applyListener(requestListener);
    }

    @Override
    public final RequestBuilder a(Integer resourceId) {
        return (GlideRequest) super.a(resourceId);
    }

    @Override
    public final RequestBuilder a(Object model) {
        return (GlideRequest) super.a(model);
    }

    @Override
    public final RequestBuilder a(String string) {
        return (GlideRequest) super.a(string);
    }

    @Override
    public final BaseRequestOptions a(float sizeMultiplier) {
        return (GlideRequest) super.a(sizeMultiplier);
    }

    @Override
    public final BaseRequestOptions a(int resourceId) {
        return applyResource(resourceId);
    }

    @Override
    public final BaseRequestOptions a(int width, int height) {
        return (GlideRequest) super.a(width, height);
    }

    @Override
    public final BaseRequestOptions a(Drawable drawable) {
        return applyDrawable(drawable);
    }

    @Override
    public final BaseRequestOptions a(Priority priority) {
        return (GlideRequest) super.a(priority);
    }

    @Override
    public final BaseRequestOptions a(DecodeFormat decodeFormat) {
        return (GlideRequest) super.a(decodeFormat);
    }

    @Override
    public final BaseRequestOptions a(Key signature) {
        return (GlideRequest) super.a(signature);
    }

    @Override
    public final BaseRequestOptions a(Option option, Object value) {
        return (GlideRequest) super.a(option, value);
    }

    @Override
    public final BaseRequestOptions a(Transformation transformation) {
        return (GlideRequest) super.a(transformation);
    }

    @Override
    public final BaseRequestOptions a(DiskCacheStrategy strategy) {
        return (GlideRequest) super.a(strategy);
    }

    @Override
    public final BaseRequestOptions a(DownsampleStrategy strategy) {
        return (GlideRequest) super.a(strategy);
    }

    @Override
    public final BaseRequestOptions a(Class clazz) {
        return (GlideRequest) super.a(clazz);
    }

    @Override
    public final BaseRequestOptions a(boolean clip) {
        return (GlideRequest) super.a(clip);
    }

    @Override
    public final BaseRequestOptions a(Transformation[] transformations) {
        return (GlideRequest) super.a(transformations);
    }

    @Override
    public final RequestBuilder b(RequestListener requestListener) {
        return (GlideRequest) super.b(requestListener);
    }

    @Override
    public final BaseRequestOptions b(Drawable errorPlaceholder) {
        return setErrorDrawable(errorPlaceholder);
    }

    @Override
    public final BaseRequestOptions b(BaseRequestOptions other) {
        return applyOptions(other);
    }

    @Override
    public final BaseRequestOptions b(boolean flag) {
        return (GlideRequest) super.b(flag);
    }

    @Override
    public final BaseRequestOptions c() {
        return (GlideRequest) super.a();
    }

    /**
     * Typed entry point that a(int) delegates to. Changing this changes both calls.
     */
    public final GlideRequest<TranscodeType> applyResource(int resourceId) {
        return (GlideRequest) super.a(resourceId);
    }

    /**
     * Typed entry point that a(Drawable) delegates to.
     */
    public final GlideRequest<TranscodeType> applyDrawable(Drawable drawable) {
        return (GlideRequest) super.a(drawable);
    }

    /**
     * Typed entry point that a(RequestListener) delegates to.
     */
    public final GlideRequest<TranscodeType> applyListener(RequestListener<TranscodeType> glideRequestListener) {
        return (GlideRequest) super.a(glideRequestListener);
    }

    /**
     * Unlike the other overrides, this is not final, so a subclass can replace it.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return (GlideRequest) super.a();
    }

    @Override
    public final BaseRequestOptions d() {
        return (GlideRequest) super.d();
    }

    /**
     * Typed entry point that b(Drawable) delegates to.
     */
    public final GlideRequest<TranscodeType> setErrorDrawable(Drawable drawable) {
        return (GlideRequest) super.b(drawable);
    }

    @Override
    public final BaseRequestOptions e() {
        return (GlideRequest) super.e();
    }

    @Override
    public final BaseRequestOptions f() {
        return (GlideRequest) super.f();
    }

    @Override
    public final BaseRequestOptions g() {
        return (GlideRequest) super.g();
    }

    @Override
    public final BaseRequestOptions h() {
        return (GlideRequest) super.h();
    }
}
