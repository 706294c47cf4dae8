// Stand-in for Glide's RequestBuilder (com.bumptech.glide): one load being set up: its model, options and listeners, then started into a target.
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

public class RequestBuilder<TranscodeType> extends BaseRequestOptions<RequestBuilder<TranscodeType>> {
    final Glide glide;
    final RequestManager requestManager;
    final Class<TranscodeType> transcodeClass;
    final Context context;
    Object model;
    List<RequestListener<TranscodeType>> listeners = new ArrayList<>();

    protected RequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        this.glide = glide;
        this.requestManager = requestManager;
        this.transcodeClass = transcodeClass;
        this.context = context;
        apply(requestManager.getDefaultRequestOptions());
    }

    public RequestBuilder<TranscodeType> load(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder<TranscodeType> load(String string) {
        return load((Object) string);
    }

    public RequestBuilder<TranscodeType> load(Integer resourceId) {
        return load((Object) resourceId);
    }

    /** Replaces the listeners with this one (none for null). */
    public RequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> requestListener) {
        listeners = new ArrayList<>();
        return addListener(requestListener);
    }

    public RequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> requestListener) {
        if (requestListener != null) {
            listeners.add(requestListener);
        }
        return this;
    }

    /** Starts the load; a load still running into the same target is cancelled first. */
    public <Y extends Target<TranscodeType>> Y into(Y target) {
        // There is no check that load() was called first, whereas Glide throws
        // IllegalArgumentException when into() comes before load().
        requestManager.track(target, new SingleRequest<>(this, target, true));
        return target;
    }

    /** Loads into the view, sized to the view once it has a size. */
    @SuppressWarnings("unchecked")
    public Target<TranscodeType> into(ImageView view) {
        // The view's scale type adds no crop or fit here, unlike Glide, which picks a
        // transformation from it when none was set.
        Target<TranscodeType> target = (Target<TranscodeType>) new ImageViewTarget(view);
        requestManager.track(view, new SingleRequest<>(this, target, true));
        return target;
    }

    /** Starts the load for a caller that waits on a worker thread for the result. */
    public FutureTarget<TranscodeType> submit() {
        RequestFutureTarget<TranscodeType> target = new RequestFutureTarget<>();
        new SingleRequest<>(this, target, false).begin();
        return target;
    }

    /** Loads into the memory cache only. */
    public Target<TranscodeType> preload(int width, int height) {
        RequestBuilder<TranscodeType> sized = clone();
        if (width != Target.SIZE_ORIGINAL && height != Target.SIZE_ORIGINAL) {
            sized.override(width, height);
        }
        RequestFutureTarget<TranscodeType> target = new RequestFutureTarget<>();
        new SingleRequest<>(sized, target, false).begin();
        return target;
    }

    @Override
    public RequestBuilder<TranscodeType> clone() {
        RequestBuilder<TranscodeType> copy = super.clone();
        copy.listeners = new ArrayList<>(listeners);
        return copy;
    }
}
