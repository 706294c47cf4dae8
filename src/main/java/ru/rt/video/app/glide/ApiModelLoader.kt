/*
 * Lets Glide load plain String models as images from one image server. The factory builds loaders
 * that append the model path to the configured server URL, and the base GlideUrl loader fetches
 * that URL through the GlideUrl-to-InputStream loader it is given. One URL cache is held by the
 * factory and shared by every loader it builds.
 */
package ru.rt.video.app.glide

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelCache
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader
import ru.rt.video.app.ext.lang.ensureSuffix
import java.io.InputStream

class ApiModelLoader(private val imageServerUrl: String, modelLoader: ModelLoader<GlideUrl, InputStream>, modelCache: ModelCache<String, GlideUrl>) :
    BaseGlideUrlLoader<String>(modelLoader, modelCache) {

    /**
     * The model loses one leading slash and is appended to imageServerUrl.ensureSuffix("/"), so
     * width, height and options never change the URL.
     */
    override fun getUrl(model: String, width: Int, height: Int, options: Options): String =
        "${imageServerUrl.ensureSuffix("/")}${model.removePrefix("/")}"

    /**
     * Claims every String, so once prepended it takes String models ahead of Glide's own String
     * loaders.
     */
    override fun handles(model: String): Boolean = true

    class Factory(private val imageServerUrl: String) : ModelLoaderFactory<String, InputStream> {

        /**
         * Holds up to 500 resolved URLs, shared by all loaders from this factory.
         */
        private val modelCache = ModelCache<String, GlideUrl>(500)

        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<String, InputStream> {
            return ApiModelLoader(imageServerUrl, multiFactory.build(GlideUrl::class.java, InputStream::class.java), modelCache)
        }

        override fun teardown() = Unit
    }
}
