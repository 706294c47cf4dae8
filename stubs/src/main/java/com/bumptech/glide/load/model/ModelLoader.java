// Stand-in for Glide's ModelLoader (com.bumptech.glide.load.model): turns a load model (a URL, a path...) into its data, such as an InputStream.
package com.bumptech.glide.load.model;

import com.bumptech.glide.load.Options;

import java.io.IOException;

/**
 * This stub returns the data directly, while Glide's buildLoadData returns a fetcher.
 */
public interface ModelLoader<Model, Data> {
    /** Opens the model's data; called on a loader thread. */
    Data loadData(Model model, int width, int height, Options options) throws IOException;

    boolean handles(Model model);
}
