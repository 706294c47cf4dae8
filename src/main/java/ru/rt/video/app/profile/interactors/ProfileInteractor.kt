/*
 * Wraps the remote profile API with a single cached current profile and three event streams:
 * updated, deleted and newly active profiles. Creating and patching push the resulting profile to
 * the update stream, and deleting pushes it to the deleted stream. Switching and refreshing go
 * through clearProfileRelatedResources, which resets caches and preferences and announces the new
 * active profile. loadProfiles fills the cache and the stored profile id, and getCurrentProfile
 * serves from the cache or falls back to loadProfiles.
 */
package ru.rt.video.app.profile.interactors

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject
import ru.rt.video.app.api.IRemoteApi
import ru.rt.video.app.billing.api.ISkuPriceInteractor
import ru.rt.video.app.networkdata.data.AccountSettings
import ru.rt.video.app.networkdata.data.CreateProfileParams
import ru.rt.video.app.networkdata.data.DeleteProfileByIDParams
import ru.rt.video.app.networkdata.data.NotificationResponse
import ru.rt.video.app.networkdata.data.Profile
import ru.rt.video.app.networkdata.data.ProfileListResponse
import ru.rt.video.app.networkdata.data.ProfilePatch
import ru.rt.video.app.networkdata.data.ServerResponse
import ru.rt.video.app.networkdata.data.SwitchCurrentProfileParams
import ru.rt.video.app.profile.api.interactors.IProfileInteractor
import ru.rt.video.app.profile.api.preferences.IProfilePrefs
import ru.rt.video.app.push.api.events.IProfileEvents
import ru.rt.video.app.reminders.api.IRemindersInteractor
import ru.rt.video.app.utils.CacheManager
import ru.rt.video.app.utils.None
import ru.rt.video.app.utils.Optional
import ru.rt.video.app.utils.toOptional

class ProfileInteractor(
    private val remoteApi: IRemoteApi,
    private val cacheManager: CacheManager,
    private val preferences: IProfilePrefs,
    private val skuPriceInteractor: ISkuPriceInteractor,
    private val remindersInteractor: IRemindersInteractor
) : IProfileInteractor, IProfileEvents {
    /**
     * Registered with the cache manager, so a cache-wide clear resets it to None, which
     * getCurrentProfile reads as "not loaded yet".
     */
    class ClearableProfile(var profile: Optional<Profile>) : CacheManager.Clearable {
        override fun clear() {
            profile = None
        }
    }

    private val profileCache = ClearableProfile(None)

    /**
     * These are publish subjects, so subscribers only see events emitted after they subscribe; the
     * observe methods expose them through hide() so callers cannot emit.
     */
    private val profileDeletedSubject: PublishSubject<Profile> = PublishSubject.create<Profile>()
    private val updateProfileDataSubject: PublishSubject<Profile> = PublishSubject.create<Profile>()
    private val currentProfileSwitchedSubject: PublishSubject<Profile> = PublishSubject.create<Profile>()

    init {
        cacheManager.register(profileCache)
    }

    override fun observeProfile(): Observable<Profile> {
        return updateProfileDataSubject.hide()
    }

    override fun createProfile(createProfileParams: CreateProfileParams): Single<Profile> {
        // The first component of the create response is used as the id for a second request, so
        // subscribers get the full profile fetched from the server.
        return remoteApi.createProfile(createProfileParams)
            .flatMap { (id) -> remoteApi.getProfile(id) }
            .doOnSuccess { updateProfileDataSubject.onNext(it) }
    }

    override fun deleteProfile(profile: Profile, pin: String): Single<ServerResponse> {
        return remoteApi.deleteProfile(profile.id, DeleteProfileByIDParams(pin))
            .doOnSuccess { profileDeletedSubject.onNext(profile) }
    }

    override fun patchProfile(profile: Profile, patch: ProfilePatch): Single<ServerResponse> {
        return remoteApi.patchProfile(profile.id, patch)
            .doOnSuccess {
                // This also empties profileCache, so the next getCurrentProfile call fetches the
                // profile again.
                cacheManager.clearAll()
                // The emitted profile is the caller's instance after applyPatch, not a copy
                // fetched from the server.
                profile.applyPatch(patch)
                updateProfileDataSubject.onNext(profile)
            }
    }

    override fun observeActiveProfile(): Observable<Profile> {
        return currentProfileSwitchedSubject.hide()
    }

    override fun switchProfile(profile: Profile, pin: String): Single<NotificationResponse> {
        // The server's notification response is passed through unchanged, but only after local
        // state has been reset and the price check has completed.
        return remoteApi.switchProfile(SwitchCurrentProfileParams(profile.id, pin))
            .flatMap { notificationResponse ->
                clearProfileRelatedResources(profile)
                    .toSingle { notificationResponse }
            }
    }

    override fun loadProfiles(): Single<ProfileListResponse> {
        return remoteApi.getProfiles()
            .doOnSuccess { response ->
                preferences.setProfileId(response.currentProfileId)
                profileCache.profile = response.getCurrentProfile()
            }
    }

    override fun getCurrentProfile(): Single<Optional<Profile>> {
        val profile = profileCache.profile
        // None is compared by identity with the empty Optional, so any cached value skips the
        // network call.
        return if (profile != None) Single.just(profile)
        else loadProfiles().map { it.getCurrentProfile() }
    }

    override fun loadProfileWithSettings(): Single<Pair<Optional<Profile>, AccountSettings>> {
        // Both requests run together, and the result fails if either one fails.
        return Single.zip(
            getCurrentProfile(),
            remoteApi.getAccountSettings(),
            BiFunction { profile: Optional<Profile>, accountSettings: AccountSettings ->
                Pair(profile, accountSettings)
            }
        )
    }

    override fun updateProfile(): Completable {
        // Remember the cached profile before the cache is reset, so it can be reported as deleted
        val profileForDelete = profileCache.profile.valueOrNull()
        // Clearing both the stored id and the cache forces getCurrentProfile to reload from the
        // server.
        preferences.setProfileId(null)
        profileCache.clear()
        return getCurrentProfile()
            .doOnEvent { _, _ ->
                when (profileForDelete) {
                    // doOnEvent also runs on error, so the old profile is reported deleted even
                    // when the reload fails. If the reload has no current profile, the !! below
                    // throws and the Completable fails.
                    null -> return@doOnEvent
                    else -> profileDeletedSubject.onNext(profileForDelete)
                }
            }
            .flatMapCompletable { clearProfileRelatedResources(it.valueOrNull()!!) }
    }

    private fun clearProfileRelatedResources(profile: Profile) = Single
        .fromCallable {
            // This clear also empties profileCache, so the new profile must be assigned after it,
            // not before.
            cacheManager.clearAll()

            // The profile preferences are cleared before the new id is written, so the id is not
            // wiped.
            preferences.clearProfile()
            profileCache.profile = profile.toOptional()
            preferences.setProfileId(profile.id)

            // Subscribers are notified only after the cache and preferences hold the new profile,
            // so any reads they make see it.
            currentProfileSwitchedSubject.onNext(profile)

            remindersInteractor.setupAlarms()
            remindersInteractor.setupReminders()
        }
        .flatMapCompletable { skuPriceInteractor.isSubsPriceAvailable().ignoreElement() }
}
