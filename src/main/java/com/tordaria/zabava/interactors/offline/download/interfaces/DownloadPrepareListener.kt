/*
 * Callback that receives the error when preparing a download fails.
 */
package com.tordaria.zabava.interactors.offline.download.interfaces

interface DownloadPrepareListener {
    fun onError(throwable: Throwable)
}
