/*
 * Contract for segment decryptors: open prepares from upstream with key URI and IV, then read
 * returns decrypted bytes.
 */
package com.quadenex.viewrightplayer2.hls.source.vmx.decrypt

import android.net.Uri
import com.google.android.exoplayer2.upstream.DataSource
import java.io.IOException

interface Decryptor {
  @Throws(IOException::class)
  fun open(dataSource: DataSource, encryptionKeyUri: Uri, encryptionIv: ByteArray)

  @Throws(IOException::class)
  fun read(buffer: ByteArray, outOffset: Int, outLength: Int): Int
}
