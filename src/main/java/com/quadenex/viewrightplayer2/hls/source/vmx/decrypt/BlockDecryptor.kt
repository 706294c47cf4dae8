/*
 * Streams an encrypted HLS segment through one shared buffer with three cursors: upstream bytes
 * are appended at encryptedIndex, decrypted in place up to decryptIndex, and copied to the caller
 * from readIndex. When a read finds too few decrypted bytes and upstream has not ended,
 * SegmentLoader fills until a chunk is pending, SegmentDecrypt decrypts up to one chunk, and send
 * copies out what is ready. open must run before read, because it resets the cursors and builds
 * both helpers over the same buffer. Each chunk's IV is the last 16 ciphertext bytes of the chunk
 * before it.
 */
package com.quadenex.viewrightplayer2.hls.source.vmx.decrypt

import android.net.Uri
import com.google.android.exoplayer2.upstream.DataSource
import com.quadenex.viewrightplayer2.hls.source.vmx.service.VmxService
import java.io.IOException
import kotlin.math.min

class BlockDecryptor : Decryptor {
  private lateinit var segmentUpstreamLoader: SegmentLoader
  private lateinit var segmentDecrypt: SegmentDecrypt
  /**
   * 30080 = 160 packets of 188 bytes, and also a multiple of the 16-byte cipher block (1880
   * blocks).
   */
  private val chunkSize = 30080
  /**
   * Cursors are reset on each open, but any growth of innerArray is kept.
   */
  private val buffer = DynamicByteBuffer()

  override fun open(dataSource: DataSource, encryptionKeyUri: Uri, encryptionIv: ByteArray) {
    buffer.encryptedIndex = 0
    buffer.decryptIndex = 0
    buffer.readIndex = 0

    segmentUpstreamLoader = SegmentLoader(buffer, dataSource)
    segmentDecrypt = SegmentDecrypt(encryptionIv, encryptionKeyUri.toString())
  }

  @Throws(IOException::class)
  override fun read(buffer: ByteArray, outOffset: Int, outLength: Int): Int {
    // Loads only when decrypted-but-unread bytes fall short of outLength and upstream has not
    // ended; otherwise it just serves what is buffered.
    if (this.segmentUpstreamLoader.isAvailable(outLength)) {
      this.segmentUpstreamLoader.load(chunkSize)
      this.segmentDecrypt.decrypt(this.segmentUpstreamLoader, chunkSize)
    }

    return send(buffer, outOffset, outLength)
  }

  class SegmentLoader(byteBuffer: DynamicByteBuffer, var upstream: DataSource) {
    var buffer: DynamicByteBuffer = byteBuffer
    var state: Int = STATUS_FILLING;

    /**
     * True means more data is needed, not that data is ready.
     */
    fun isAvailable(length: Int): Boolean {
      return (buffer.decryptIndex - buffer.readIndex < length) && state != STATUS_FINISHED
    }

    fun load(chunkSize: Int) {
      var bytesRead: Int;

      // Loops until a full chunk of undecrypted bytes is pending; with none pending that takes at
      // least four 8192-byte reads (32768 ≥ 30080), more if reads return less.
      while (buffer.encryptedIndex - buffer.decryptIndex < chunkSize) {
        val tempSize = 8192
        val tempBytes = ByteArray(tempSize)
        bytesRead = upstream.read(tempBytes, 0, tempSize);
        if (bytesRead == -1) {
          // Drop a trailing partial MPEG-TS packet
          buffer.encryptedIndex -= buffer.encryptedIndex % MPEGTS_PACKET_SIZE
          state = STATUS_FINISHED
          return
        }
        // A single doubling is enough: the array starts at 192512 bytes and one read adds at most
        // 8192.
        if (buffer.encryptedIndex + bytesRead > buffer.innerArray.size) {
          val temp = ByteArray(buffer.innerArray.size * 2)
          System.arraycopy(buffer.innerArray, 0, temp, 0, buffer.innerArray.size);
          buffer.innerArray = temp
        }
        System.arraycopy(tempBytes, 0, buffer.innerArray, buffer.encryptedIndex, bytesRead);
        buffer.encryptedIndex += bytesRead
      }
    }
  }

  class SegmentDecrypt(var encryptionIv: ByteArray, val encryptionKeyUri: String) {
    fun decrypt(source: SegmentLoader, chunkSize: Int) {
      var decryptedBytesLength = -1;
      val usedLength = source.buffer.encryptedIndex

      val segmentData = ByteArray(chunkSize)

      var bytesFromPreviousBlock = segmentData.size;
      // Takes at most one chunk of undecrypted bytes; when none are pending, -1 makes every later
      // step skip.
      bytesFromPreviousBlock = min(usedLength - source.buffer.decryptIndex, bytesFromPreviousBlock)
      if(bytesFromPreviousBlock == 0){
        bytesFromPreviousBlock = -1
      } else {
        System.arraycopy(source.buffer.innerArray, source.buffer.decryptIndex, segmentData, 0, bytesFromPreviousBlock)
        source.buffer.decryptIndex += bytesFromPreviousBlock
      }

      // The IV is copied before decryption, while these bytes are still ciphertext.
      if (bytesFromPreviousBlock >= MPEGTS_PACKET_SIZE) {
        val currentIv = ByteArray(CRYPTO_BLOCK_SIZE)
        System.arraycopy(
          segmentData,
          bytesFromPreviousBlock - CRYPTO_BLOCK_SIZE,
          currentIv,
          0,
          CRYPTO_BLOCK_SIZE
        )

        // Decrypt
        decryptedBytesLength = VmxService.decryptHLS(segmentData, bytesFromPreviousBlock.toLong(),
          AES_128_CBC_METHOD, encryptionKeyUri, encryptionIv)

        // Copy the IV to the next block
        encryptionIv = currentIv
      }

      // A short decrypt moves decryptIndex back to the end of the bytes that were decrypted.
      if (decryptedBytesLength != bytesFromPreviousBlock) {
        // Example: 30080 bytes taken and 30000 decrypted moves decryptIndex back 80.
        source.buffer.decryptIndex += decryptedBytesLength - bytesFromPreviousBlock
      }

      if (decryptedBytesLength != -1) {

        // Rewrite buffer
        val copyOffset = source.buffer.decryptIndex - decryptedBytesLength

        if (copyOffset < 0) {
          throw IllegalStateException()
        }

        System.arraycopy(segmentData, 0, source.buffer.innerArray, copyOffset, decryptedBytesLength)
      }
    }
  }

  /**
   * Returns -1 when no decrypted bytes are left unread, the same end marker the upstream read
   * uses.
   */
  fun send(outBuffer: ByteArray, outOffset: Int, outLength: Int): Int {
    val bytesToSend = min(buffer.decryptIndex - buffer.readIndex, outLength)

    if (bytesToSend == 0) {
      return -1
    }

    System.arraycopy(buffer.innerArray, buffer.readIndex, outBuffer, outOffset, bytesToSend)
    buffer.readIndex += bytesToSend

    return bytesToSend
  }

  companion object {
    /**
     * Only STATUS_FINISHED is ever compared against.
     */
    const val STATUS_FILLING = -4
    const val STATUS_FINISHED = -1
    const val MPEGTS_PACKET_SIZE = 188
    const val CRYPTO_BLOCK_SIZE = 16
    const val AES_128_CBC_METHOD = "AES-128-CBC"
  }
}
