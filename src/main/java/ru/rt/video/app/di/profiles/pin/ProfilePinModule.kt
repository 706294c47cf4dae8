/*
 * Holds the PIN mode that the presenter factory reads at build time.
 */
package ru.rt.video.app.di.profiles.pin

import ru.rt.video.app.navigation.profile.ProfilePinMode

class ProfilePinModule(
    internal val mode: ProfilePinMode
)
