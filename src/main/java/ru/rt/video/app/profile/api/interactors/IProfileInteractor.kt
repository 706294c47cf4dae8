/*
 * Profile operations as RxJava streams: list, create, switch, delete and patch profiles, and
 * observe profile changes. The current profile is an Optional, so it may be empty. Switching and
 * deleting need a PIN along with the profile.
 */
package ru.rt.video.app.profile.api.interactors

import io.reactivex.Observable
import io.reactivex.Single
import kotlin.Pair
import ru.rt.video.app.networkdata.data.AccountSettings
import ru.rt.video.app.networkdata.data.CreateProfileParams
import ru.rt.video.app.networkdata.data.NotificationResponse
import ru.rt.video.app.networkdata.data.Profile
import ru.rt.video.app.networkdata.data.ProfileListResponse
import ru.rt.video.app.networkdata.data.ProfilePatch
import ru.rt.video.app.networkdata.data.ServerResponse
import ru.rt.video.app.utils.Optional

interface IProfileInteractor {

    /**
     * Emits each profile switched to.
     */
    fun observeActiveProfile(): Observable<Profile>

    /**
     * Pairs the current profile, which may be empty, with the account settings in one Single.
     */
    fun loadProfileWithSettings(): Single<Pair<Optional<Profile>, AccountSettings>>

    fun getCurrentProfile(): Single<Optional<Profile>>

    fun loadProfiles(): Single<ProfileListResponse>

    fun switchProfile(profile: Profile, pin: String): Single<NotificationResponse>

    fun createProfile(params: CreateProfileParams): Single<Profile>

    fun deleteProfile(profile: Profile, pin: String): Single<ServerResponse>

    fun observeProfile(): Observable<Profile>

    fun patchProfile(profile: Profile, patch: ProfilePatch): Single<ServerResponse>
}
