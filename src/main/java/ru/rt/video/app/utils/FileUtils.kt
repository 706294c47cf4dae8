/*
 * Deletes and copies files. The companion gives the folder names of the DRM client and the player
 * as strings that begin with a slash, so they are appended straight to rootDirectory.
 */
package ru.rt.video.app.utils

import java.io.File

/**
 * File operations under the app's root directory (the data dir), where downloads and the DRM
 * client's log folders live.
 */
class FileUtils(val rootDirectory: String) {

    /** Deletes the files directly in [directory]; with [extension], only those whose name ends with it. */
    fun clean(directory: File, extension: String? = null) {
        // listFiles gives null when directory is missing or is not a directory, and then nothing
        // happens. Subfolders are left in place, and failed deletes are ignored.
        directory.listFiles()
            ?.filter { it.isFile && (extension == null || it.name.endsWith(extension)) }
            ?.forEach { it.delete() }
    }

    /** Deletes [directory] with everything in it. */
    fun deleteDirectory(directory: File): Boolean = directory.deleteRecursively()

    /**
     * getQuadenexPath gives "/Vmx/Quadenex", so rootDirectory + "/Vmx/Quadenex" names the player
     * log folder inside the DRM folder.
     */
    companion object {
        /** The DRM client's folder, joined to rootDirectory as it is. */
        @JvmStatic
        fun getVmxDirName() = "/Vmx"

        /** The player log folder, joined to rootDirectory as it is. */
        @JvmStatic
        fun getQuadenexDirName() = "/Quadenex"

        /** The player log folder inside the DRM client's folder. */
        @JvmStatic
        fun getQuadenexPath() = getVmxDirName() + getQuadenexDirName()

        @JvmStatic
        fun copyFile(source: File, target: File) {
            // Replaces an existing target. copyTo creates missing parent folders of target and
            // throws when source does not exist.
            source.copyTo(target, overwrite = true)
        }
    }
}
