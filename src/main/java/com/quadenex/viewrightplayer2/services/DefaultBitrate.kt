/*
 * Bitrate with an empty profile, so no profile query parameter is added.
 */
package com.quadenex.viewrightplayer2.services

class DefaultBitrate : Bitrate("")
