/*
 * Rebuilds the presenter's ageLevels and profileItems from the zipped pair and marks the item
 * whose id equals currentProfileId. It returns the presenter's own profileItems list rather than a
 * separate list.
 */
package com.tordaria.zabava.v4.ui.profiles.list.presenter

import io.reactivex.functions.Function
import ru.rt.video.app.networkdata.data.AgeLevelList
import ru.rt.video.app.networkdata.data.ProfileListResponse
import ru.rt.video.app.recycler.uiitem.ProfileItem

internal class ProfilesPresenterGetProfiles2(private val presenter: ProfilesPresenter) : Function<Pair<AgeLevelList, ProfileListResponse>, List<ProfileItem>> {

    override fun apply(pair: Pair<AgeLevelList, ProfileListResponse>): List<ProfileItem> {
        val (ageLimits, profileList) = pair

        presenter.ageLevels.apply {
            clear()
            addAll(ageLimits.items)
        }
        presenter.profileItems.apply {
            clear()

            addAll(profileList.items.map { profile ->
                ProfileItem.create(profile, ageLimits, profileList.currentProfileId == profile.id)
            })

            // Sorting is skipped for zero or one item; sortBy is stable, so profiles of equal type
            // keep their loaded order.
            if (size > 1) {
                sortBy { it.profile.type }
            }
        }

        return presenter.profileItems
    }
}
