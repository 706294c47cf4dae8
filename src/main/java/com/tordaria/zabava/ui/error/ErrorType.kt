/*
 * Lists the error kinds the UI distinguishes; Serializable so values can be serialized.
 */
package com.tordaria.zabava.ui.error

import java.io.Serializable

enum class ErrorType : Serializable {
    COUNTRY_NOT_SUPPORTED,
    PLAYER_ERROR,
    INTERNAL_SERVER_ERROR,
    PLAYBACK_CONNECTION_ERROR,
    NOT_IN_ARCHIVE_ERROR,
    DEFAULT
}
