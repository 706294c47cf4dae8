// Stand-in for Glide's MultiModelLoaderFactory (com.bumptech.glide.load.model): gives the registered loader for a model and data class.
package com.bumptech.glide.load.model;

public interface MultiModelLoaderFactory {
    <Model, Data> ModelLoader<Model, Data> build(Class<Model> modelClass, Class<Data> dataClass);
}
