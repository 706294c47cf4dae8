/*
 * Reads the whole upstream segment into memory during open, decrypts it in place with one call,
 * strips trailing padding, and serves later reads from the result. open must come before read,
 * since read uses the stream that open creates. An empty upstream gives an empty stream and skips
 * decryption. Invalid padding fails open with an IOException.
 */
package com.quadenex.viewrightplayer2.hls.source.vmx.decrypt

import android.net.Uri
import com.google.android.exoplayer2.upstream.DataSource
import com.quadenex.viewrightplayer2.hls.source.vmx.service.VmxService
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException

/**
 * Simple decryptor that reads the whole chunk to memory and decrypts it immediately.
 */
class FullChunkDecryptor : Decryptor {
  private lateinit var decryptedStream: ByteArrayInputStream

  override fun read(buffer: ByteArray, outOffset: Int, outLength: Int): Int {
    return decryptedStream.read(buffer, outOffset, outLength)
  }

  @Throws(IOException::class)
  override fun open(dataSource: DataSource, encryptionKeyUri: Uri, encryptionIv: ByteArray) {
    val og = ByteArrayOutputStream()
    val tempBytes = ByteArray(8 * 1024)
    var bytesRead: Int
    while (true) {
      bytesRead = dataSource.read(tempBytes, 0, tempBytes.size)
      if (bytesRead != -1) {
        og.write(tempBytes, 0, bytesRead)
      } else {
        break
      }
    }
    val buff = og.toByteArray()
    if (buff.isEmpty()) {
      decryptedStream = ByteArrayInputStream(buff)
      return
    }
    // The return value is ignored; buff itself is read as plaintext afterwards.
    VmxService.decryptHLS(buff, buff.size.toLong(), "AES-128-CBC", encryptionKeyUri.toString(), encryptionIv)
    // The last byte holds the padding length
    val pad = buff[buff.lastIndex].toInt()
    // Byte.toInt() is signed, so final bytes 128 to 255 are negative and rejected; a final byte of
    // 16 on 1024 bytes keeps 1008.
    if (pad < 0 || pad > buff.size) {
      throw IOException("Invalid padding length: $pad")
    }
    val outData = ByteArray(buff.size - pad)
    System.arraycopy(buff, 0, outData, 0, buff.size - pad);
    decryptedStream = ByteArrayInputStream(outData)
  }
}
