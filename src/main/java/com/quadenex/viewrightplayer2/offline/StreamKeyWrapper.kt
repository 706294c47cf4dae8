/*
 * Serializable pair of two integers, a type and a track index.
 */
package com.quadenex.viewrightplayer2.offline

import java.io.Serializable

class StreamKeyWrapper(val type: Int, val trackIndex: Int) : Serializable
