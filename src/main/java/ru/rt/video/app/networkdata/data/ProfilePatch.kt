/*
 * Editable profile fields; the factory starts from a profile's own patch and rewrites only its two
 * age-limit ids.
 */
package ru.rt.video.app.networkdata.data

data class ProfilePatch(
    var name: String,
    var isEroticAllowed: Boolean,
    var defaultAgeLimitId: Int,
    var maxAgeLimitId: Int
) {
    companion object {
        fun ageLevelPatch(profile: Profile, ageLevel: AgeLevel, overrideMaxAgePolicy: Boolean, ageLimits: AgeLevelList): ProfilePatch =
            profile.getPatch().apply {
                defaultAgeLimitId = ageLevel.id
                maxAgeLimitId = when {
                    // The override sets max to the highest-age entry in ageLimits, or keeps the
                    // profile's max if the list is empty. Otherwise default and max both equal
                    // ageLevel.id.
                    overrideMaxAgePolicy -> ageLimits.items.maxByOrNull { it.age }?.id ?: profile.maxAgeLimitId
                    else -> ageLevel.id
                }
            }
    }
}
