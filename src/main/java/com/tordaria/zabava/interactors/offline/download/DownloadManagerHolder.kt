/*
 * Keeps one process-wide slot for the current DownloadManager. DownloadController fills and clears
 * this slot, and DownloadDrmService reads it.
 */
package com.tordaria.zabava.interactors.offline.download

import com.google.android.exoplayer2.offline.DownloadManager

class DownloadManagerHolder {
    companion object {
        private var instance: DownloadManagerHolder? = null

        fun getInstance(): DownloadManagerHolder {
            if (instance == null) {
                instance = DownloadManagerHolder()
            }
            return instance as DownloadManagerHolder
        }
    }

    /**
     * Null until the controller's download or remove creates a manager, and null again after
     * free().
     */
    var downloadManager: DownloadManager? = null
}
