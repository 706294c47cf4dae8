/*
 * Wraps a profile for a list row, together with its age limit and a current-profile flag, and maps
 * that age to a restriction badge drawable.
 */
package ru.rt.video.app.recycler.uiitem

import java.io.Serializable

import ru.rt.video.app.networkdata.data.AgeLevelList
import ru.rt.video.app.networkdata.data.Profile
import ru.rt.video.app.recycler.R

data class ProfileItem(var profile: Profile, var age: Int?, var current: Boolean = false) :
    Serializable, UiItem {

    /**
     * Only ages 0, 4, 6, 12, 16 and 18 have a badge. Any other age, including null, gives 0.
     */
    val ageRestrictionIcon: Int
        get() = when (age) {
            0 -> R.drawable.age_restriction_0
            4 -> R.drawable.age_restriction_4
            6 -> R.drawable.age_restriction_6
            12 -> R.drawable.age_restriction_12
            16 -> R.drawable.age_restriction_16
            18 -> R.drawable.age_restriction_18
            else -> 0
        }

    companion object {

        fun create(profile: Profile, ageLevelList: AgeLevelList, current: Boolean = false): ProfileItem {
            // If no age level matches the profile's default limit id, age is null and the badge is
            // 0.
            val ageLevel = ageLevelList.findForId(profile.defaultAgeLimitId)
            return ProfileItem(
                profile = profile,
                age = ageLevel?.age,
                current = current
            )
        }
    }
}
