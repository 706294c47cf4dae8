/*
 * Maps a download failure to one of two user-facing strings: a not-enough-memory message when the
 * error shows that storage ran out, and a generic download error otherwise.
 */
package com.tordaria.zabava.interactors.offline.download

import android.os.Build
import android.system.ErrnoException
import android.system.OsConstants
import com.google.android.exoplayer2.upstream.cache.Cache
import com.quadenex.viewrightplayer2.NotEnoughMemoryException
import com.tordaria.zabava.R
import ru.rt.video.app.utils.IResourceResolver
import java.io.FileNotFoundException
import java.io.IOException

class DownloadErrorHandler(private val resourceResolver: IResourceResolver) {

    companion object {

        private fun wrapNotEnoughMemory(throwable: Throwable): Throwable {
            if (isNotEnoughMemory(throwable)) {
                return NotEnoughMemoryException()
            }
            return throwable
        }

        /**
         * Example on API 21 or higher: CacheException(IOException(ErrnoException with ENOSPC))
         * returns true. A CacheException with no IOException cause returns false.
         */
        private fun isNotEnoughMemory(throwable: Throwable): Boolean {
            if (throwable is NotEnoughMemoryException) {
                return true
            }
            // On API 21 and above, only a CacheException whose cause is an IOException counts, and
            // that IOException's own cause must be another IOException or an ENOSPC errno.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val cause = throwable
                if (cause is Cache.CacheException && cause.cause is IOException) {
                    val ioError = (cause.cause as IOException).cause
                    return ioError is IOException || ioError is ErrnoException && ioError.errno == OsConstants.ENOSPC
                }
            } else if (throwable is FileNotFoundException || throwable is Cache.CacheException) {
                return true
            }
            return false
        }
    }

    fun getErrorMessage(e: Throwable): String {
        return if (wrapNotEnoughMemory(e) is NotEnoughMemoryException) {
            resourceResolver.getStringById(R.string.not_enough_memory)
        } else {
            resourceResolver.getStringById(R.string.download_error)
        }
    }
}
