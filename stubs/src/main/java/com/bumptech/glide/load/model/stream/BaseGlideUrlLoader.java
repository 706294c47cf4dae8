// Stand-in for Glide's BaseGlideUrlLoader (com.bumptech.glide.load.model.stream): loads a model by the URL the subclass builds for it, through the GlideUrl loader.
package com.bumptech.glide.load.model.stream;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.IOException;
import java.io.InputStream;

public abstract class BaseGlideUrlLoader<Model> implements ModelLoader<Model, InputStream> {
    private final ModelLoader<GlideUrl, InputStream> concreteLoader;
    private final ModelCache<Model, GlideUrl> modelCache;

    protected BaseGlideUrlLoader(ModelLoader<GlideUrl, InputStream> concreteLoader, ModelCache<Model, GlideUrl> modelCache) {
        this.concreteLoader = concreteLoader;
        this.modelCache = modelCache;
    }

    /** The URL to load the model from at the given size. */
    protected abstract String getUrl(Model model, int width, int height, Options options);

    @Override
    public InputStream loadData(Model model, int width, int height, Options options) throws IOException {
        GlideUrl url = modelCache == null ? null : modelCache.get(model, width, height);
        if (url == null) {
            String stringUrl = getUrl(model, width, height, options);
            // An empty or null URL fails the load with an IOException in this stub, whereas
            // Glide's loader returns null load data.
            if (stringUrl == null || stringUrl.isEmpty()) {
                throw new IOException("no url for " + model);
            }
            url = new GlideUrl(stringUrl);
            if (modelCache != null) {
                modelCache.put(model, width, height, url);
            }
        }
        return concreteLoader.loadData(url, width, height, options);
    }
}
