/*
 * Backing array and three cursors shared by BlockDecryptor, marking bytes that were filled,
 * decrypted and consumed.
 */
package com.quadenex.viewrightplayer2.hls.source.vmx.decrypt

class DynamicByteBuffer {
  var innerArray = ByteArray(188 * 1024) // MPEGTS_PACKET_SIZE(188) * 1024
  var readIndex = 0
  var encryptedIndex = 0
  var decryptIndex = 0

  override fun toString(): String {
    var result = ""
    result += "innerArrayLength ${innerArray.size} \n"
    result += "readIndex $readIndex \n"
    result += "encryptedIndex $encryptedIndex \n"
    result += "decryptIndex $decryptIndex \n"
    return result
  }
}
