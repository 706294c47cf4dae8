/*
 * Base for the player's error types; subclasses choose recoverability, which toString reports with
 * the class.
 */
package com.quadenex.viewrightplayer2.util

/**
 * Base ExoPlayer Exception
 */
abstract class PlayerException(
        cause: Throwable?,
        private val isRecoverable: Boolean = true
) : Throwable(cause) {

    override fun toString(): String {
        return "${this::class.java}: isRecoverable = $isRecoverable"
    }
}
