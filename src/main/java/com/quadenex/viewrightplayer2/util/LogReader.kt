/*
 * Returns up to the last 30,720 bytes of a log file as UTF-8 text. The file is opened and its
 * length captured at construction. readTail seeks to the tail and reads it in one block for files
 * under 4,096 bytes, or in 4,096-byte chunks otherwise. It then closes the file, so each instance
 * supports one readTail call.
 */
package com.quadenex.viewrightplayer2.util

import java.io.File
import java.io.RandomAccessFile
import kotlin.text.Charsets

class LogReader private constructor(logFile: File) {

    constructor(fileFullPath: String) : this(File(fileFullPath))

    private val file: RandomAccessFile = RandomAccessFile(logFile, "r")
    /**
     * The length is fixed here, so bytes appended after construction are not read.
     */
    private val fileLength: Long = file.length()

    fun readTail(): String {
        return file.use {
            // Example: a 50,000-byte file starts reading at 19,280, and a 10,000-byte file starts
            // at 0.
            val offset: Long = if (30_720 < fileLength) fileLength - 30_720 else 0L
            file.seek(offset)
            when {
                fileLength < 4096 -> {
                    if (fileLength > 30_720) {
                        readBlock(file, ByteArray(30_720))
                    } else {
                        readBlock(file, ByteArray(fileLength.toInt()))
                    }
                }
                else -> {
                    if (30_720 > fileLength) {
                        readText(file, fileLength.toInt())
                    } else {
                        readText(file, 30_720)
                    }
                }
            }
        }
    }

    private companion object {

        private fun readText(file: RandomAccessFile, fileLength: Int): String {
            val text = StringBuilder()

            // Example: 30,720 bytes gives seven full 4,096-byte blocks plus a 2,048-byte
            // remainder.
            val blocksCount = fileLength / 4096
            val lastBlockLength = fileLength % 4096
            val block = ByteArray(4096)

            for (index in 0 until blocksCount) {
                text.append(readBlock(file, block))
            }
            if (lastBlockLength != 0) {
                ByteArray(lastBlockLength).apply {
                    text.append(readBlock(file, this))
                }
            }
            return text.toString()
        }

        private fun readBlock(file: RandomAccessFile, block: ByteArray): String {
            file.read(block, 0, block.size)
            return String(block, Charsets.UTF_8)
        }
    }
}
