/*
 * Combines the age-level list and the profile list from Single.zip into one Pair, age levels
 * first, so the following map step can destructure both results together.
 */
package com.tordaria.zabava.v4.ui.profiles.list.presenter

import io.reactivex.functions.BiFunction
import ru.rt.video.app.networkdata.data.AgeLevelList
import ru.rt.video.app.networkdata.data.ProfileListResponse

internal object ProfilesPresenterGetProfiles1 : BiFunction<AgeLevelList, ProfileListResponse, Pair<AgeLevelList, ProfileListResponse>> {

    override fun apply(
        ageLevelList: AgeLevelList,
        profileListResponse: ProfileListResponse
    ): Pair<AgeLevelList, ProfileListResponse> = Pair(ageLevelList, profileListResponse)
}
