/*
 * Serializable base for bitrate choices; a non-empty profile is appended to stream URIs.
 */
package com.quadenex.viewrightplayer2.services

import java.io.Serializable

abstract class Bitrate(val profile: String) : Serializable
