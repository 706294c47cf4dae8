/*
 * Checks PinCodeHelper.canSwitchProfile, which decides whether a profile switch may skip the PIN.
 * It compares the two profiles' age levels through the ageLevels table and looks at their
 * ProfileType. It also covers the case where there is no current profile.
 */
package ru.rt.video.app.pincode.utils

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.rt.video.app.networkdata.data.AgeLevel
import ru.rt.video.app.networkdata.data.Profile
import ru.rt.video.app.networkdata.data.ProfileType

class PinCodeHelperTest {

    private val ageLevels = listOf(AgeLevel(1, "12+", 12), AgeLevel(2, "16+", 16), AgeLevel(3, "18+", 18))

    /**
     * Only defaultAgeId, maxAgeId and type vary; the ids refer to the AgeLevel ids 1 to 3, which
     * are 12, 16 and 18.
     */
    private fun profile(defaultAgeId: Int, maxAgeId: Int, type: ProfileType) =
        Profile(7, "p", true, defaultAgeId, maxAgeId, false, null, type, null, null)

    @Test
    fun switchWithoutPinOnlyToProfileWithinCurrentAgeLimits() {
        val current = profile(2, 3, ProfileType.DEFAULT)

        // The current default id 2 is 16. The target with id 1 (12) is within it, so no PIN is
        // needed; the target with id 3 (18) is above it, so a PIN is needed. Both targets share
        // max id 3, so the default age decides.
        assertTrue(PinCodeHelper.canSwitchProfile(current, profile(1, 3, ProfileType.DEFAULT), ageLevels))
        assertFalse(PinCodeHelper.canSwitchProfile(current, profile(3, 3, ProfileType.DEFAULT), ageLevels))
    }

    @Test
    fun childProfileOrMasterTargetOrUnknownCurrentAlwaysNeedsPin() {
        val target = profile(1, 1, ProfileType.DEFAULT)

        // Each case fails on a single rule: a CHILD current profile, a MASTER target, or no
        // current profile. The target's 12+ age is below every current limit, so age is not what
        // blocks these switches.
        assertFalse(PinCodeHelper.canSwitchProfile(profile(3, 3, ProfileType.CHILD), target, ageLevels))
        assertFalse(PinCodeHelper.canSwitchProfile(profile(3, 3, ProfileType.DEFAULT), profile(1, 1, ProfileType.MASTER), ageLevels))
        assertFalse(PinCodeHelper.canSwitchProfile(null, target, ageLevels))
    }
}
