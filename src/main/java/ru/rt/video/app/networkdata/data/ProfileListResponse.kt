/*
 * Holds a profile list and the active profile's id, and resolves that id against the list.
 */
package ru.rt.video.app.networkdata.data

import ru.rt.video.app.utils.Optional
import ru.rt.video.app.utils.toOptional

data class ProfileListResponse(
    val totalItems: Int,
    val currentProfileId: Int,
    val items: List<Profile>
) {
    /**
     * Empty Optional when no item carries currentProfileId; with duplicates, the first match wins.
     */
    fun getCurrentProfile(): Optional<Profile> = items.find { it.id == currentProfileId }.toOptional()
}
