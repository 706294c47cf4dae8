/*
 * Remembers which screen to open once the user is signed in, along with the data that screen
 * needs, and opens it when initialize is called. The authorize* methods store a target such as an
 * id, channel, EPG entry, bundle or offline asset and set actionAfterAuthorization; the
 * show*Screen methods set only the action. checkAuthorization or authorizeTargetLink sets pending,
 * and initialize then dispatches on the action, loading fresh data where needed, navigating
 * through the router and clearing pending. Rx loads are kept in disposables so clear() can cancel
 * them.
 */
package ru.rt.video.app.navigation

import android.content.Context
import android.os.Bundle
import es.dmoral.toasty.Toasty
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.io.Serializable
import timber.log.Timber
import ru.rt.video.app.database.download.entity.OfflineAsset
import ru.rt.video.app.domain.api.mediaitem.IMediaItemInteractor
import ru.rt.video.app.domain.api.tv.ITvInteractor
import ru.rt.video.app.navigation.api.ActionAfterAuthorization
import ru.rt.video.app.navigation.api.IAuthorizationManager
import ru.rt.video.app.navigation.api.IBundleGenerator
import ru.rt.video.app.navigation.api.IRouter
import ru.rt.video.app.navigation.api.Screens
import ru.rt.video.app.networkdata.data.Channel
import ru.rt.video.app.networkdata.data.Epg
import ru.rt.video.app.networkdata.data.MediaItemFullInfo
import ru.rt.video.app.networkdata.data.PurchaseOption
import ru.rt.video.app.networkdata.data.mediaview.TargetLink
import ru.rt.video.app.pincode.api.utils.IPinCodeHelper
import ru.rt.video.app.profile.api.interactors.IMenuLoadInteractor
import ru.rt.video.app.profile.api.interactors.IProfileInteractor
import ru.rt.video.app.profile.api.interactors.service.IServiceInteractor
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.rx.RxSchedulersAbs
import ru.rt.video.app.utils.rx.ioToMain

/**
 * Holds one action at a time: setting a new action replaces the old one. The stored data fields
 * are never reset here, so a later action reads whatever was last stored for its kind.
 */
class AuthorizationManager(
    private val mediaItemInteractor: IMediaItemInteractor,
    private val menuLoadInteractor: IMenuLoadInteractor,
    private val tvInteractor: ITvInteractor,
    private val rxSchedulersAbs: RxSchedulersAbs,
    private val resourceResolver: IResourceResolver,
    private val profileInteractor: IProfileInteractor,
    private val serviceInteractor: IServiceInteractor,
    private val appContext: Context,
    private val bundleGenerator: IBundleGenerator
) : IAuthorizationManager {

    /**
     * Set by checkAuthorization and authorizeTargetLink and reset at the end of initialize. While
     * it is false, initialize does nothing.
     */
    private var pending = false
    private var mediaItemId: Int? = null
    private var serviceId: Int? = null
    private var channel: Channel? = null
    private var epg: Epg? = null
    private var mediaItemInfo: MediaItemFullInfo? = null
    private var bundle: Bundle? = null
    private var targetLink: TargetLink? = null
    private var offlineAsset: OfflineAsset? = null
    /**
     * One-shot flag read by showPurchaseOptions. Every assignment to actionAfterAuthorization
     * resets it, so requestPurchaseOptions must be called after the authorize or show call, not
     * before.
     */
    private var purchaseOptionsRequested = false

    /**
     * SHOW_MAIN_SCREEN is the value hasPendingAction treats as having nothing pending. initialize
     * does not restore it after running an action; only logout does.
     */
    private var actionAfterAuthorization: ActionAfterAuthorization = ActionAfterAuthorization.SHOW_MAIN_SCREEN
        set(value) {
            // A new action cancels a pending request to open the purchase options screen
            purchaseOptionsRequested = false
            field = value
        }

    /**
     * clear() disposes every request held here. The container stays
     * usable for requests added afterwards.
     */
    private val disposables = CompositeDisposable()

    /**
     * Adds the subscription to the shared container and returns the same object, so clear() can
     * cancel it while it is still running.
     */
    private fun unsubscribeOnDestroy(disposable: Disposable): Disposable {
        disposables.add(disposable)
        return disposable
    }

    override fun checkAuthorization() {
        pending = true
    }

    /**
     * Reports the pending flag. It is true from checkAuthorization or authorizeTargetLink until
     * initialize finishes.
     */
    override fun isAuthorized(): Boolean = pending

    override fun logout() {
        // Resets only the action. Stored data, pending and the purchase flag's caller-visible
        // effect stay as they are, although the setter clears purchaseOptionsRequested.
        actionAfterAuthorization = ActionAfterAuthorization.SHOW_MAIN_SCREEN
    }

    override fun initialize(router: IRouter, helper: IPinCodeHelper?) {
        if (!pending) return
        // The two when blocks cover disjoint sets of actions, and each has an empty else branch.
        // Each action is therefore handled by exactly one block: this block handles the service,
        // main screen, multi-EPG, change-settings and buy-channel cases, and the second block
        // handles the rest.
        when (actionAfterAuthorization) {
            ActionAfterAuthorization.SHOW_SERVICE_SCREEN -> {
                val context = appContext
                // If no service id is stored, nothing opens, but pending is still cleared below.
                serviceId?.let { id ->
                    val showScreenDisposable = serviceInteractor.getService(id)
                        .ioToMain(rxSchedulersAbs)
                        .subscribe(
                            { service ->
                                router.navigateToScreenWithData(Screens.SERVICE, bundleGenerator.createServiceBundle(service))
                                // Runs after navigation, so when purchase options were requested,
                                // the purchase screen is placed over the service screen that was
                                // just opened.
                                showPurchaseOptions(router, service, service.purchaseOptions)
                            },
                            {
                                // Any load failure sends the user back and shows a toast saying
                                // they have no rights to open the content.
                                router.backTo(null)
                                Toasty.error(context, resourceResolver.getStringById(R.string.you_dont_have_rights_to_open_this_content)).show()
                            }
                        )

                    unsubscribeOnDestroy(showScreenDisposable)
                }
            }
            ActionAfterAuthorization.SHOW_MAIN_SCREEN -> {
                showMainScreen(router)
            }
            ActionAfterAuthorization.SHOW_MULTI_EPG -> {
                // targetLink is passed on as is, even when it is null.
                router.navigateToScreenWithData(Screens.MULTI_EPG, targetLink)
            }
            ActionAfterAuthorization.SHOW_CHANGE_SETTINGS_SCREEN -> {
                bundle?.let {
                    router.navigateToScreenWithData(Screens.SETTINGS_CHANGE, it)
                }
            }
            ActionAfterAuthorization.SHOW_BUY_CHANNEL_SCREEN -> {
                val context = appContext
                // Only the stored channel's id is used. The channel is reloaded, and the lambda's
                // channel shadows the stored field.
                channel?.let { c ->
                    val channelDisposable = tvInteractor.loadChannel(c.id)
                        .ioToMain(rxSchedulersAbs)
                        .subscribe(
                            { channel ->
                                router.navigateToScreenWithData(Screens.BUY_CHANNEL, bundleGenerator.createChannelBundle(channel))
                                showPurchaseOptions(router, channel, channel.purchaseOptions)
                            },
                            {
                                router.backTo(null)
                                Toasty.error(context, resourceResolver.getStringById(R.string.you_dont_have_rights_to_open_this_content)).show()
                            }
                        )

                    unsubscribeOnDestroy(channelDisposable)
                }
            }
            else -> {
                /* no-op */
            }
        }

        when (actionAfterAuthorization) {
            ActionAfterAuthorization.SHOW_MEDIA_ITEM_DETAILS_SCREEN,
            ActionAfterAuthorization.ADD_MEDIA_ITEM_TO_MY_COLLECTION -> {
                val context = appContext
                // Precondition: helper must be non-null for these two actions. Otherwise this line
                // throws before mediaItemId is checked.
                val pinCodeHelper = helper!!
                // After the item loads, a PIN is requested for its age level. The take(1) below
                // ends the chain after the first PIN result, so later emissions cannot reopen the
                // screen.
                mediaItemId?.let { id ->
                    val mediaItemDisposable = mediaItemInteractor.getMediaItemFullInfo(id)
                        .ioToMain(rxSchedulersAbs)
                        .flatMapObservable { mi: MediaItemFullInfo ->
                            pinCodeHelper.requestPinForAgeLevel(mi.ageLevel.id).map {
                                // A PIN that was not validated is turned into an error, so the
                                // user is sent back with the no-rights toast instead of reaching
                                // the item. ADD_MEDIA_ITEM_TO_MY_COLLECTION only opens the item
                                // screen here.
                                if (!it.wasPinValidated) throw PinCodeCancelException()
                                else {
                                    mi
                                }
                            }
                        }
                        .observeOn(rxSchedulersAbs.mainScheduler())
                        .take(1L)
                        .subscribe(
                            { mediaItemFullInfo ->
                                router.navigateToScreenWithData(Screens.MEDIA_ITEM, bundleGenerator.createMediaItemFullInfoBundle(mediaItemFullInfo))
                                showPurchaseOptions(router, mediaItemFullInfo, mediaItemFullInfo.purchaseOptions)
                            },
                            {
                                router.backTo(null)
                                Toasty.error(context, resourceResolver.getStringById(R.string.you_dont_have_rights_to_open_this_content)).show()
                            }
                        )

                    unsubscribeOnDestroy(mediaItemDisposable)
                }
            }
            // All three EPG actions open the channel screen with the stored EPG entry. If no entry
            // is stored, nothing opens.
            ActionAfterAuthorization.SHOW_EPG_SCREEN,
            ActionAfterAuthorization.ADD_EPG_TO_MY_COLLECTION,
            ActionAfterAuthorization.ADD_EPG_TO_REMINDERS -> {
                epg?.let {
                    router.navigateToScreenWithData(Screens.CHANNEL, bundleGenerator.createEpgBundle(it))
                }
            }
            ActionAfterAuthorization.SHOW_MY_COLLECTION_SCREEN -> {
                router.navigateToScreen(Screens.MY_COLLECTION)
            }
            ActionAfterAuthorization.SHOW_HISTORY_SCREEN -> {
                router.navigateToScreen(Screens.HISTORY)
            }
            ActionAfterAuthorization.SHOW_REMINDER_SCREEN -> {
                router.navigateToScreen(Screens.REMINDERS)
            }
            ActionAfterAuthorization.SHOW_PROFILES_SCREEN -> {
                router.navigateToScreen(Screens.PARENTAL_CONTROL)
            }
            ActionAfterAuthorization.SHOW_SETTINGS_SCREEN -> {
                router.navigateToScreen(Screens.SETTINGS)
            }
            ActionAfterAuthorization.SHOW_PROMO_CODE_SCREEN -> {
                // The promo code screen opens over the default menu screen only after that screen
                // has opened. If no default menu item is found, neither screen opens.
                showMainScreen(router) {
                    router.replaceWithScreen(Screens.ACTIVATE_PROMO_CODE)
                }
            }
            ActionAfterAuthorization.SHOW_PAYMENTS_SCREEN -> {
                // Precondition: helper must be non-null for the payments action, as for the media
                // item actions.
                val pinCodeHelper = helper!!
                // The current profile's isMaster value is passed to the PIN check. When there is
                // no profile, that value is null.
                val disposable = profileInteractor.getCurrentProfile()
                    .ioToMain(rxSchedulersAbs)
                    .flatMapObservable { profileOptional -> pinCodeHelper.requestPinValidation(profileOptional.valueOrNull()?.isMaster) }
                    .take(1L)
                    .subscribe(
                        {
                            // A cancelled or failed PIN check sends the user back instead of
                            // opening payments.
                            if (it.wasPinValidated) {
                                router.navigateToScreen(Screens.PAYMENTS)
                            } else {
                                router.backTo(null)
                            }
                        },
                        {
                            // Unlike the content cases, a failure here is only logged and no toast
                            // is shown.
                            router.backTo(null)
                            Timber.e(it)
                        }
                    )

                unsubscribeOnDestroy(disposable)
            }
            ActionAfterAuthorization.SHOW_SEASON_LIST_SCREEN -> {
                // Uses the stored item directly without reloading it, so purchase options are
                // built from that same object.
                mediaItemInfo?.let { mediaItemInfo ->
                    router.navigateToScreenWithData(Screens.SEASON_LIST, mediaItemInfo)
                    showPurchaseOptions(router, mediaItemInfo, mediaItemInfo.purchaseOptions)
                }
            }
            ActionAfterAuthorization.SHOW_SERVICE_LIST_SCREEN -> {
                router.navigateToScreen(Screens.SERVICES)
            }
            ActionAfterAuthorization.SHOW_OFFLINE_ASSET_SCREEN -> {
                // The navigation stack is reset to the collection screen first, then the offline
                // media screen is shown with a bundle built from the asset's id and media item
                // name.
                offlineAsset?.let { offlineAsset ->
                    router.newRootScreen(Screens.MY_COLLECTION)
                    router.replaceWithScreenData(
                        Screens.OFFLINE_MEDIA,
                        bundleGenerator.createTimedBundle(offlineAsset.id, offlineAsset.mediaItemName)
                    )
                }
            }
            else -> {
                // handled above
            }
        }

        // Cleared right away, before the asynchronous loads above finish, so a repeated initialize
        // call during a load does nothing.
        pending = false
    }

    /**
     * True for every action except SHOW_MAIN_SCREEN, including one that initialize has already
     * carried out.
     */
    override fun hasPendingAction(): Boolean = actionAfterAuthorization != ActionAfterAuthorization.SHOW_MAIN_SCREEN

    /**
     * Acts only once per request: the flag is cleared before the bundle is built. Null options
     * become an empty list, and if the generator returns null, no screen opens.
     */
    private fun showPurchaseOptions(router: IRouter, mediaItemFullInfo: Serializable, purchaseOptions: ArrayList<PurchaseOption>?) {
        if (purchaseOptionsRequested) {
            purchaseOptionsRequested = false
            bundleGenerator.createPurchaseBundle(mediaItemFullInfo, purchaseOptions ?: arrayListOf())?.let {
                router.replaceWithScreenData(Screens.PURCHASE_OPTIONS, it)
            }
        }
    }

    /**
     * Like most setters here, this does not set pending, so the action runs only after
     * checkAuthorization.
     */
    override fun authorizeService(id: Int) {
        serviceId = id
        actionAfterAuthorization = ActionAfterAuthorization.SHOW_SERVICE_SCREEN
    }

    /**
     * Accepts any action, but only the two media item actions read mediaItemId.
     */
    override fun authorizeWithAction(mediaItemId: Int, authorizationAction: ActionAfterAuthorization) {
        this.mediaItemId = mediaItemId
        actionAfterAuthorization = authorizationAction
    }

    override fun authorizeWithBundle(bundle: Bundle) {
        this.bundle = bundle
        actionAfterAuthorization = ActionAfterAuthorization.SHOW_CHANGE_SETTINGS_SCREEN
    }

    override fun authorizeChannel(channel: Channel) {
        this.channel = channel
        actionAfterAuthorization = ActionAfterAuthorization.SHOW_BUY_CHANNEL_SCREEN
    }

    /**
     * A null EPG entry is stored as is, and initialize then opens nothing for the EPG actions.
     */
    override fun authorizeEpgWithAction(epg: Epg?, authorizationAction: ActionAfterAuthorization) {
        this.epg = epg
        actionAfterAuthorization = authorizationAction
    }

    override fun authorizeMediaItemInfo(mediaItemFullInfo: MediaItemFullInfo) {
        this.mediaItemInfo = mediaItemFullInfo
        actionAfterAuthorization = ActionAfterAuthorization.SHOW_SEASON_LIST_SCREEN
    }

    override fun authorizeTargetLink(targetLink: TargetLink?) {
        // Unlike the other authorize methods, this one also marks the action as pending, so the
        // next initialize runs it without checkAuthorization.
        this.pending = true
        this.targetLink = targetLink
        this.actionAfterAuthorization = ActionAfterAuthorization.SHOW_MULTI_EPG
    }

    /**
     * The optional action runs only after navigation to a default menu item that was found. If
     * none is found, or the lookup fails, nothing opens and failures are only logged.
     */
    private fun showMainScreen(router: IRouter, action: (() -> Unit)? = null) {
        val disposable = menuLoadInteractor.findDefaultMenuItem()
            .ioToMain(rxSchedulersAbs)
            .subscribe(
                { menuItem ->
                    menuItem.valueOrNull()?.let { defaultMenuItem ->
                        router.navigateToMenuItem(defaultMenuItem)
                        action?.invoke()
                    }
                },
                { ex ->
                    Timber.e(ex)
                }
            )
        unsubscribeOnDestroy(disposable)
    }

    override fun showMyCollectionScreen() {
        actionAfterAuthorization = ActionAfterAuthorization.SHOW_MY_COLLECTION_SCREEN
    }

    override fun showHistoryScreen() {
        actionAfterAuthorization = ActionAfterAuthorization.SHOW_HISTORY_SCREEN
    }

    override fun showReminderScreen() {
        actionAfterAuthorization = ActionAfterAuthorization.SHOW_REMINDER_SCREEN
    }

    override fun showProfileScreen() {
        actionAfterAuthorization = ActionAfterAuthorization.SHOW_PROFILES_SCREEN
    }

    override fun showSettingsScreen() {
        actionAfterAuthorization = ActionAfterAuthorization.SHOW_SETTINGS_SCREEN
    }

    override fun showPromoCodeScreen() {
        actionAfterAuthorization = ActionAfterAuthorization.SHOW_PROMO_CODE_SCREEN
    }

    override fun showPaymentsScreen() {
        actionAfterAuthorization = ActionAfterAuthorization.SHOW_PAYMENTS_SCREEN
    }

    /**
     * Has an effect only if no later call sets actionAfterAuthorization before initialize runs.
     */
    override fun requestPurchaseOptions() {
        purchaseOptionsRequested = true
    }

    override fun showServiceListScreen() {
        actionAfterAuthorization = ActionAfterAuthorization.SHOW_SERVICE_LIST_SCREEN
    }

    /**
     * Cancels loads that are still running but leaves pending, the action and the stored data
     * untouched, so the container can take new subscriptions.
     */
    override fun clear() {
        disposables.clear()
    }

    override fun authorizeOfflineAsset(offlineAsset: OfflineAsset) {
        this.offlineAsset = offlineAsset
        actionAfterAuthorization = ActionAfterAuthorization.SHOW_OFFLINE_ASSET_SCREEN
    }

    /**
     * Used only to turn an unvalidated PIN into the error path of the media item chain.
     */
    private class PinCodeCancelException : Exception()

}
