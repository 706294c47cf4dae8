/*
 * Mute states with their boolean flag; DEFAULT carries true, like MUTE.
 */
package com.tordaria.zabava.utils

enum class MuteState(val value: Boolean) {
    MUTE(true),
    UNMUTE(false),
    DEFAULT(true)
}
