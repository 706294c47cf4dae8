/*
 * Serializable pin modes, so a mode can be placed into a Bundle with putSerializable.
 */
package ru.rt.video.app.navigation.profile

import java.io.Serializable

enum class ProfilePinMode : Serializable {
    VERIFY,
    CHANGE
}
