/*
 * Configures the app-wide Glide instance. On construction it takes its preferences from the DI
 * component. Glide then calls applyOptions to set the memory cache, decode format and log level,
 * and registerComponents to put the String loader in front of the built-in ones. The injection in
 * init must finish before registerComponents reads glidePrefs, or the lateinit access throws.
 */
package ru.rt.video.app.glide

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import ru.rt.video.app.glide.di.GlideComponent
import ru.rt.video.app.glide.preference.IGlidePrefs
import ru.rt.video.app.utils.MemoryManager
import timber.log.Timber
import java.io.InputStream
import javax.inject.Inject

@GlideModule
class GlideInitializer : AppGlideModule() {
    @Inject
    lateinit var glidePrefs: IGlidePrefs

    /**
     * Runs at construction, so glidePrefs is set before Glide calls any override below.
     */
    init {
        val injectionManager = CompatInjectionManager.getInstance()
        injectionManager.findComponent<GlideComponent>().inject(this)
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // The value of getGlideSignature becomes the server base URL for every String model.
        glide.registry.prepend(String::class.java, InputStream::class.java, ApiModelLoader.Factory(glidePrefs.getGlideSignature()))
    }

    @SuppressLint("CheckResult")
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        val memoryManager = MemoryManager(context)
        val memorySizeCalculator = MemorySizeCalculator.Builder(context).build()

        // RGB_565 needs two bytes per pixel instead of four but drops alpha. Hardware bitmaps are
        // disallowed for every request by default.
        builder.setMemoryCache(LruResourceCache(memoryManager.getCacheSize())).setDefaultRequestOptions(
            RequestOptions().format(DecodeFormat.PREFER_RGB_565).disallowHardwareConfig()
        )

        // The calculator's size is only logged for comparison; the cache above uses the
        // MemoryManager size.
        Timber.d(
            "Glide memory cache size suggestions: memory size calculator = %d, memory manager = %d",
            memorySizeCalculator.memoryCacheSize,
            memoryManager.getCacheSize()
        )
        builder.setLogLevel(Log.ERROR)
    }

    /**
     * Glide modules declared in the manifest are not read.
     */
    override fun isManifestParsingEnabled(): Boolean = false
}
