// Stand-in for Glide's BaseRequestOptions (com.bumptech.glide.request): the options of a load (placeholder, error drawable, size, decode format, transformations).
package com.bumptech.glide.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Transformation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressWarnings("unchecked")
public abstract class BaseRequestOptions<T extends BaseRequestOptions<T>> implements Cloneable {
    private static final int PLACEHOLDER = 1;
    private static final int ERROR = 1 << 1;
    private static final int OVERRIDE = 1 << 2;
    private static final int FORMAT = 1 << 3;
    private static final int TRANSFORM = 1 << 4;
    private static final int HARDWARE = 1 << 5;
    private static final int ANIMATE = 1 << 6;

    private int fields;
    private Drawable placeholderDrawable;
    private int placeholderId;
    private Drawable errorDrawable;
    private int overrideWidth = -1;
    private int overrideHeight = -1;
    private DecodeFormat format = DecodeFormat.PREFER_ARGB_8888;
    private List<Transformation<Bitmap>> transformations = new ArrayList<>();
    private boolean disallowHardwareConfig;
    private boolean dontAnimate;

    public T placeholder(Drawable drawable) {
        placeholderDrawable = drawable;
        placeholderId = 0;
        fields |= PLACEHOLDER;
        return self();
    }

    public T placeholder(int resourceId) {
        placeholderId = resourceId;
        placeholderDrawable = null;
        fields |= PLACEHOLDER;
        return self();
    }

    public T error(Drawable drawable) {
        errorDrawable = drawable;
        fields |= ERROR;
        return self();
    }

    public T override(int width, int height) {
        overrideWidth = width;
        overrideHeight = height;
        fields |= OVERRIDE;
        return self();
    }

    public T override(int size) {
        return override(size, size);
    }

    public T format(DecodeFormat format) {
        this.format = format;
        fields |= FORMAT;
        return self();
    }

    public T transform(Transformation<Bitmap> transformation) {
        transformations = new ArrayList<>();
        transformations.add(transformation);
        fields |= TRANSFORM;
        return self();
    }

    /** Replaces the transformations; they run in the given order. */
    public T transform(Transformation<Bitmap>... transformations) {
        this.transformations = new ArrayList<>(Arrays.asList(transformations));
        fields |= TRANSFORM;
        return self();
    }

    /** Decoded bitmaps stay in ordinary (software) memory. */
    public T disallowHardwareConfig() {
        // The flag is only recorded and nothing here reads it back, so decoding is the same with
        // or without it; in Glide it keeps decoded bitmaps out of Config.HARDWARE.
        disallowHardwareConfig = true;
        fields |= HARDWARE;
        return self();
    }

    public T dontAnimate() {
        // The flag is only recorded and no getter reads it back, unlike Glide, where it suppresses
        // the transition animation.
        dontAnimate = true;
        fields |= ANIMATE;
        return self();
    }

    /** Takes every option the other set explicitly. */
    public T apply(BaseRequestOptions<?> other) {
        if ((other.fields & PLACEHOLDER) != 0) {
            placeholderDrawable = other.placeholderDrawable;
            placeholderId = other.placeholderId;
        }
        if ((other.fields & ERROR) != 0) {
            errorDrawable = other.errorDrawable;
        }
        if ((other.fields & OVERRIDE) != 0) {
            overrideWidth = other.overrideWidth;
            overrideHeight = other.overrideHeight;
        }
        if ((other.fields & FORMAT) != 0) {
            format = other.format;
        }
        if ((other.fields & TRANSFORM) != 0) {
            transformations = new ArrayList<>(other.transformations);
        }
        if ((other.fields & HARDWARE) != 0) {
            disallowHardwareConfig = other.disallowHardwareConfig;
        }
        if ((other.fields & ANIMATE) != 0) {
            dontAnimate = other.dontAnimate;
        }
        fields |= other.fields;
        return self();
    }

    @Override
    public T clone() {
        try {
            BaseRequestOptions<T> copy = (BaseRequestOptions<T>) super.clone();
            copy.transformations = new ArrayList<>(transformations);
            return (T) copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    private T self() {
        return (T) this;
    }

    public final Drawable getPlaceholderDrawable(Context context) {
        if (placeholderDrawable == null && placeholderId != 0) {
            return context.getDrawable(placeholderId);
        }
        return placeholderDrawable;
    }

    public final Drawable getErrorPlaceholder() {
        return errorDrawable;
    }

    public final int getOverrideWidth() {
        return overrideWidth;
    }

    public final int getOverrideHeight() {
        return overrideHeight;
    }

    public final DecodeFormat getDecodeFormat() {
        return format;
    }

    public final List<Transformation<Bitmap>> getTransformations() {
        return transformations;
    }
}
