/*
 * Drives the profiles list screen: it loads profiles with their age limits, switches, edits,
 * deletes and creates profiles, and reports results and errors through viewState. Switch and
 * delete subscriptions go into actionDisposables. When onFirstViewAttach sees a failed pin
 * validation or pin change, it cancels exactly that pending work and releases clickLocker. Edit
 * and create requests use unsubscribeOnDestroy instead and are not cancelled that way. getProfiles
 * composes the ProfilesPresenterGetProfiles1 to 4 helpers, which rebuild the shared profileItems
 * and ageLevels lists.
 */
package com.tordaria.zabava.v4.ui.profiles.list.presenter

import com.tordaria.zabava.utils.ErrorMessageResolver
import com.tordaria.zabava.utils.MultipleClickLocker
import com.tordaria.zabava.v4.ui.profiles.list.view.ProfilesView
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import ru.rt.video.app.common.ui.moxy.BaseMvpPresenter
import ru.rt.video.app.ext.rx.addTo
import ru.rt.video.app.navigation.api.IRouter
import ru.rt.video.app.navigation.api.Screens
import ru.rt.video.app.networkdata.data.AgeLevel
import ru.rt.video.app.pincode.api.interactor.IPinInteractor
import ru.rt.video.app.pincode.api.utils.IPinCodeHelper
import ru.rt.video.app.profile.api.interactors.IAgeLimitsInteractor
import ru.rt.video.app.profile.api.interactors.IProfileInteractor
import ru.rt.video.app.push.api.IResponseNotificationManager
import ru.rt.video.app.recycler.uiitem.ProfileAction
import ru.rt.video.app.recycler.uiitem.ProfileItem
import ru.rt.video.app.recycler.uiitem.ProfileItemUiEvent
import ru.rt.video.app.utils.rx.RxSchedulersAbs
import ru.rt.video.app.utils.rx.ioToMainObservable
import ru.rt.video.app.utils.rx.ioToMainSingle
import timber.log.Timber

class ProfilesPresenter(
    private val profilesInteractor: IProfileInteractor,
    private val pinInteractor: IPinInteractor,
    private val ageLimitsInteractor: IAgeLimitsInteractor,
    private val rxSchedulersAbs: RxSchedulersAbs,
    internal val errorMessageResolver: ErrorMessageResolver,
    var pinCodeHelper: IPinCodeHelper,
    internal val responseNotificationManager: IResponseNotificationManager,
    internal val router: IRouter
) : BaseMvpPresenter<ProfilesView>() {

    /**
     * Rebuilt in place on each getProfiles call; showProfileList receives this same instance.
     */
    internal val profileItems = mutableListOf<ProfileItem>()
    internal val ageLevels = mutableListOf<AgeLevel>()
    /**
     * Held while a profile switch runs; freed in doFinally or by disposeAndUnlockClicks.
     */
    internal val clickLocker = MultipleClickLocker()
    /**
     * Holds only switch and delete subscriptions, so they can be cancelled apart from the screen's
     * other streams.
     */
    private val actionDisposables = CompositeDisposable()

    fun onProfileActionClicked(event: ProfileItemUiEvent) {
        when (event.action) {
            ProfileAction.ITEM_CLICK -> clickLocker.tryLock({
                // doFinally unlocks on success, error or disposal, so clearing actionDisposables
                // also frees clicks; observeOn moves results to the main scheduler before
                // viewState is touched.
                pinCodeHelper.switchProfile(event.item.profile)
                    .observeOn(rxSchedulersAbs.mainScheduler())
                    .doFinally(clickLocker::unlock)
                    .subscribe({
                        // An unsuccessful result is dropped without a toast.
                        if (it.success) {
                            viewState.onProfileSwitched(event.item)
                            it.pushMessage?.let(responseNotificationManager::showResponseNotification)
                        }
                    }, {
                        Timber.e(it)
                        viewState.showErrorToast(errorMessageResolver.resolveErrorMessage(it))
                    })
                    .addTo(actionDisposables)
            })

            ProfileAction.EDIT -> {
                pinCodeHelper.requestPinValidation()
                    .filter { it.wasPinValidated }
                    .subscribe({
                        router.replaceWithScreenData(Screens.PROFILE_EDIT, event.item)
                    }, {
                        viewState.showErrorToast(errorMessageResolver.resolveErrorMessage(it))
                    })
                    .unsubscribeOnDestroy()
            }

            // Deletion only starts from the OK callback; Cancel just hides the dialog.
            ProfileAction.DELETE -> {
                viewState.showDeleteConfirmationDialog(
                    profileName = event.item.profile.name,
                    onOkClick = {
                        viewState.hideDeleteConfirmationDialog()
                        deleteProfile(event.item)
                    },
                    onCancelClick = { viewState.hideDeleteConfirmationDialog() }
                )
            }
        }
    }

    /**
     * Non-removable profiles return before any pin request. firstElement ends the pin stream at
     * the first validated result, and that result's pinCode goes into the delete call.
     */
    internal fun deleteProfile(item: ProfileItem) {
        val profile = item.profile
        if (!profile.isRemovable) return

        pinCodeHelper.requestPinValidation()
            .filter { it.wasPinValidated }
            .firstElement()
            .flatMapSingle { profilesInteractor.deleteProfile(profile, it.pinCode).ioToMainSingle(rxSchedulersAbs).withProgress() }
            .observeOn(rxSchedulersAbs.mainScheduler())
            .subscribe({
                // If the pin stream completes with no validated result, the Maybe completes empty
                // and neither callback runs.
                viewState.onProfileDeleted(item)
            }, {
                Timber.e(it)
                viewState.showErrorToast(errorMessageResolver.resolveErrorMessage(it))
            }).addTo(actionDisposables)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Each profile change reloads age limits and pushes a rebuilt item; an error is only
        // logged and ends this stream.
        profilesInteractor.observeProfile()
            .flatMapSingle { profile ->
                ageLimitsInteractor.loadAgeLimits().map { profile to it }
            }
            .ioToMainObservable(rxSchedulersAbs)
            .subscribe({
                val (profile, ageLimits) = it
                viewState.onProfileUpdated(ProfileItem.create(profile, ageLimits))
            }, Timber::e)
            .unsubscribeOnDestroy()

        // Any result with wasPinValidated false cancels pending switch or delete work and frees
        // clicks.
        pinInteractor.getPinValidationResults()
            .subscribe({
                if (!it.wasPinValidated) {
                    disposeAndUnlockClicks()
                }
            }, Timber::e)
            .unsubscribeOnDestroy()

        pinInteractor.getPinChangeResults()
            .subscribe({
                // Same cancellation when a pin change did not happen.
                if (!it.wasPinChanged) {
                    disposeAndUnlockClicks()
                }
            }, Timber::e)
            .unsubscribeOnDestroy()
    }

    // Drops pending pin-protected requests and releases the click lock
    private fun disposeAndUnlockClicks() {
        // clear rather than dispose, so later actions can still be added.
        actionDisposables.clear()
        clickLocker.unlock()
    }

    override fun onDestroy() {
        super.onDestroy()
        // After dispose, anything added to actionDisposables is disposed at once.
        actionDisposables.dispose()
    }

    /**
     * zip needs both loads; if either fails, the toast helper runs and profileItems stays
     * unchanged.
     */
    fun getProfiles() {
        Single.zip(ageLimitsInteractor.loadAgeLimits(), profilesInteractor.loadProfiles(), ProfilesPresenterGetProfiles1)
            .map(ProfilesPresenterGetProfiles2(this))
            .ioToMainSingle(rxSchedulersAbs)
            .withProgress()
            .subscribe(ProfilesPresenterGetProfiles3(this), ProfilesPresenterGetProfiles4(this))
            .unsubscribeOnDestroy()
    }

    fun onProfileCreateClick() {
        // With no current profile, requestPinValidation receives null instead of a master flag.
        profilesInteractor.getCurrentProfile()
            .flatMapObservable { pinCodeHelper.requestPinValidation(it.valueOrNull()?.isMaster) }
            .filter { it.wasPinValidated }
            .observeOn(rxSchedulersAbs.mainScheduler())
            .subscribe({
                router.replaceWithScreen(Screens.PROFILE_CREATE)
            }, {
                Timber.e(it)
                viewState.showErrorToast(errorMessageResolver.resolveErrorMessage(it))
            })
            .unsubscribeOnDestroy()
    }
}
