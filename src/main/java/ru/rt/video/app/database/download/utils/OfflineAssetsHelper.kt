/*
 * Resolves on-disk locations for an offline asset and caches its poster image there, using Glide
 * to fetch the logo and FileUtils to copy it.
 */
package ru.rt.video.app.database.download.utils

import android.content.Context
import com.bumptech.glide.Glide
import java.io.File
import ru.rt.video.app.database.download.entity.OfflineAsset
import ru.rt.video.app.utils.FileUtils
import timber.log.Timber

class OfflineAssetsHelper(
    private val context: Context,
    val fileUtils: FileUtils
) {

    fun getPosterFile(offlineAsset: OfflineAsset): File? {
        try {
            val posterPath: String = getAssetDir(offlineAsset) + "/poster"
            val posterDir = File(offlineAsset.getPosterPath())
            val posterFile = File(posterPath + "/" + OfflineAsset.getPosterSubdir())
            // A poster already on disk is reused. Otherwise the logo is downloaded through Glide,
            // blocking the calling thread until it arrives.
            if (!posterFile.exists()) {
                val logo: File = Glide.with(context)
                    .asFile()
                    .load(offlineAsset.mediaItemLogo)
                    .submit()
                    .get()
                if (!posterDir.exists()) {
                    posterDir.mkdirs()
                }
                FileUtils.copyFile(logo, posterFile)
            }
            return posterFile
        } catch (e: Exception) {
            Timber.e(e)
        }
        return null
    }

    fun getAssetDir(asset: OfflineAsset): String {
        // The directory is keyed by the folder holding the asset file: an assetIfn of
        // x/abc/index.mpd gives root/download/abc.
        return fileUtils.rootDirectory + "/download/" + File(asset.assetIfn).parentFile.name
    }

    companion object
}
