package com.tordaria.zabava.interactors.offline.download

import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.quadenex.viewrightplayer2.offline.DrmFileUtils
import com.quadenex.viewrightplayer2.offline.StreamKeyWrapper
import ru.rt.video.app.database.download.entity.OfflineAsset
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.io.ObjectOutputStream

/**
 * Listens to the download manager for one asset. When that asset's task completes, it writes its
 * stream keys next to it.
 */
class DownloadControllerListener(private val controller: DownloadController, private val asset: OfflineAsset): DownloadManager.Listener {

    override fun onDownloadChanged(downloadManager: DownloadManager, download: Download, finalException: Exception?) {
        // Only this asset's completed task (requested for the asset URL) does anything here; the
        // manager may also run other assets' downloads. Failed tasks leave the controller's cache in
        // place.
        if (download.state == Download.STATE_COMPLETED && download.request.uri.toString() == asset.assetUrl) {
            controller.cache?.release()
            // With the cache cleared, the next asset gets a cache on its own chunks path.
            controller.cache = null

            // Persist the downloaded stream keys next to the asset
            download.request.let {
                val streamKeys = it.streamKeys
                        .map { streamKey -> StreamKeyWrapper(streamKey.groupIndex, streamKey.trackIndex) }
                val keysDirectoryPath = DrmFileUtils.keysDirectory(asset.fullDirPath)
                val keysDirectory = File(keysDirectoryPath)
                if (!keysDirectory.exists()) {
                    // If the directory still does not exist after this, opening the stream below
                    // throws FileNotFoundException.
                    keysDirectory.mkdirs()
                }
                // Any earlier "rendition_data" file is overwritten. The list is Java-serialized,
                // so StreamKeyWrapper must stay Serializable to be written and read back.
                val file = File(DrmFileUtils.keyFilePath(asset.fullDirPath, "rendition_data"))
                val fileOutputStream = FileOutputStream(file)
                val objectOutputStream = ObjectOutputStream(fileOutputStream)
                objectOutputStream.writeObject(streamKeys)
                objectOutputStream.flush()
                objectOutputStream.close()
            }
        }
    }

    override fun onIdle(downloadManager: DownloadManager) {
        Timber.d("onIdle")
    }

    override fun onInitialized(downloadManager: DownloadManager) {
        Timber.d("onInitialized")
    }
}
