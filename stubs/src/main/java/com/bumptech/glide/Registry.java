// Stand-in for Glide's Registry (com.bumptech.glide): the model loaders Glide picks from, the app's first, then the built-in ones (URL over OkHttp, file, content URI).
package com.bumptech.glide;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class Registry {
    private final List<Entry<?, ?>> entries = new CopyOnWriteArrayList<>();
    private final MultiModelLoaderFactory multiFactory = new MultiModelLoaderFactory() {
        @Override
        public <Model, Data> ModelLoader<Model, Data> build(Class<Model> modelClass, Class<Data> dataClass) {
            return new ModelLoader<Model, Data>() {
                @Override
                public Data loadData(Model model, int width, int height, Options options) throws IOException {
                    return open(model, dataClass, width, height, options, modelClass);
                }

                @Override
                public boolean handles(Model model) {
                    return true;
                }
            };
        }
    };

    Registry(Context context, OkHttpClient client) {
        // URLs are fetched with OkHttp here, whereas Glide on its own fetches them with
        // HttpURLConnection unless its OkHttp integration is added.
        append(GlideUrl.class, InputStream.class, (GlideUrl url) -> {
            Response response = client.newCall(new Request.Builder().url(url.toStringUrl()).build()).execute();
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                response.close();
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            return body.byteStream();
        });
        append(File.class, InputStream.class, (File file) -> new FileInputStream(file));
        append(Uri.class, InputStream.class, (Uri uri) -> {
            InputStream stream = context.getContentResolver().openInputStream(uri);
            if (stream == null) {
                throw new IOException("cannot open " + uri);
            }
            return stream;
        });
        append(String.class, InputStream.class, (String model) -> {
            if (model.startsWith("http://") || model.startsWith("https://")) {
                return open(new GlideUrl(model), InputStream.class, 0, 0, null, GlideUrl.class);
            }
            File file = new File(model);
            if (file.exists()) {
                return new FileInputStream(file);
            }
            return open(Uri.parse(model), InputStream.class, 0, 0, null, Uri.class);
        });
    }

    /** The app's loader goes before every loader registered so far for the model class. */
    public <Model, Data> Registry prepend(Class<Model> modelClass, Class<Data> dataClass, ModelLoaderFactory<Model, Data> factory) {
        entries.add(0, new Entry<>(modelClass, dataClass, factory, null));
        return this;
    }

    /**
     * This append is private and takes a plain opener, whereas Glide's Registry has a public
     * append that takes a ModelLoaderFactory.
     */
    private <Model, Data> void append(Class<Model> modelClass, Class<Data> dataClass, Opener<Model, Data> opener) {
        entries.add(new Entry<>(modelClass, dataClass, null, new ModelLoader<Model, Data>() {
            @Override
            public Data loadData(Model model, int width, int height, Options options) throws IOException {
                return opener.open(model);
            }

            @Override
            public boolean handles(Model model) {
                return true;
            }
        }));
    }

    /** Opens the model's data with the first loader, in registry order, that takes the model as the given model class. */
    @SuppressWarnings("unchecked")
    <Data> Data open(Object model, Class<Data> dataClass, int width, int height, Options options, Class<?> asModelClass) throws IOException {
        for (Entry<?, ?> entry : entries) {
            if (!entry.modelClass.isAssignableFrom(asModelClass) || !entry.modelClass.isInstance(model) || dataClass != entry.dataClass) {
                continue;
            }
            ModelLoader<Object, Data> loader = (ModelLoader<Object, Data>) entry.loader(multiFactory);
            if (loader.handles(model)) {
                return loader.loadData(model, width, height, options);
            }
        }
        throw new IOException("no loader for " + model);
    }

    private interface Opener<Model, Data> {
        Data open(Model model) throws IOException;
    }

    private static final class Entry<Model, Data> {
        final Class<Model> modelClass;
        final Class<Data> dataClass;
        final ModelLoaderFactory<Model, Data> factory;
        ModelLoader<Model, Data> loader;

        Entry(Class<Model> modelClass, Class<Data> dataClass, ModelLoaderFactory<Model, Data> factory, ModelLoader<Model, Data> loader) {
            this.modelClass = modelClass;
            this.dataClass = dataClass;
            this.factory = factory;
            this.loader = loader;
        }

        synchronized ModelLoader<Model, Data> loader(MultiModelLoaderFactory multiFactory) {
            if (loader == null) {
                loader = factory.build(multiFactory);
            }
            return loader;
        }
    }
}
