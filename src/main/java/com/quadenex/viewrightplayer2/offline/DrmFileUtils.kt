/*
 * Reads one Java-serialized object from a file and turns read failures into
 * CorruptOfflineFilesException. Also builds the "keys" folder path and key file paths under an
 * offline content directory.
 */
package com.quadenex.viewrightplayer2.offline

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.ObjectInputStream

object DrmFileUtils {

    @Throws(IOException::class, ClassNotFoundException::class)
    fun readObjectFromFile(file: File): Any {
        try {
            val fis = FileInputStream(file)
            val ois = ObjectInputStream(fis)

            val obj = ois.readObject()

            ois.close()
            fis.close()

            return obj
        } catch (ex: IOException) {
            // Only IOException is wrapped; a ClassNotFoundException from readObject reaches the
            // caller unchanged.
            throw CorruptOfflineFilesException(ex);
        }
    }

    fun keysDirectory(contentDirectory: String): String = "$contentDirectory/keys"

    fun keyFilePath(contentDirectory: String, keyFileName: String) =
        "${keysDirectory(contentDirectory)}/$keyFileName"
}
