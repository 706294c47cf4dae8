// Stand-in for Glide's RequestManager (com.bumptech.glide): starts loads for one owner (app, activity or fragment) and cancels them when the owner is destroyed.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

public class RequestManager {
    protected final Glide glide;
    protected final Context context;
    /** The running load of each target (an ImageView for into(ImageView)). */
    private final Map<Object, SingleRequest<?>> requests = new WeakHashMap<>();
    private RequestOptions requestOptions;
    private boolean destroyed;

    public RequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        this.glide = glide;
        this.context = context;
        setRequestOptions(glide.getDefaultRequestOptions());
        // Only destroy is listened for, whereas Glide's manager also pauses its loads when the
        // owner stops and resumes them when it starts.
        lifecycle.addDestroyListener(this::onDestroy);
    }

    public <ResourceType> RequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        return new RequestBuilder<>(glide, this, resourceClass, context);
    }

    public RequestBuilder<Drawable> asDrawable() {
        return as(Drawable.class);
    }

    public RequestBuilder<Bitmap> asBitmap() {
        return as(Bitmap.class);
    }

    public RequestBuilder<File> asFile() {
        return as(File.class);
    }

    public RequestBuilder<Drawable> load(Object model) {
        return asDrawable().load(model);
    }

    public RequestBuilder<Drawable> load(String string) {
        return asDrawable().load(string);
    }

    public RequestBuilder<Drawable> load(Integer resourceId) {
        return asDrawable().load(resourceId);
    }

    /** Cancels the target's load and hands it back its placeholder. */
    public void clear(Target<?> target) {
        if (target == null) {
            return;
        }
        SingleRequest<?> request;
        synchronized (requests) {
            request = requests.remove(target);
        }
        if (request != null) {
            request.cancel();
            target.onLoadCleared(request.placeholder());
        }
    }

    protected void setRequestOptions(RequestOptions toSet) {
        requestOptions = toSet.clone();
    }

    RequestOptions getDefaultRequestOptions() {
        return requestOptions;
    }

    void track(Object key, SingleRequest<?> request) {
        if (destroyed) {
            return;
        }
        SingleRequest<?> previous;
        synchronized (requests) {
            previous = requests.put(key, request);
        }
        if (previous != null) {
            previous.cancel();
        }
        request.begin();
    }

    void untrack(SingleRequest<?> request) {
        synchronized (requests) {
            requests.values().remove(request);
        }
    }

    private void onDestroy() {
        destroyed = true;
        ArrayList<SingleRequest<?>> running;
        synchronized (requests) {
            running = new ArrayList<>(requests.values());
            requests.clear();
        }
        for (SingleRequest<?> request : running) {
            request.cancel();
        }
        glide.forget(this);
    }
}
