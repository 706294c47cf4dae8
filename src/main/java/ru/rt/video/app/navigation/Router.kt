/*
 * Adapts the Cicerone router to the app's IRouter interface by turning Screens values, menu items,
 * mediaview targets and data objects into a screen name plus payload. These are handed to the base
 * router's navigateTo and newRootScreen, or to custom commands through executeCommands. Menu items
 * and targets pass through resolveTarget, which picks the screen and builds the payload with the
 * injected bundle generator. Login-gated flows share one authorization manager, which the caller
 * configures before LOGIN is shown. A geo-restriction listener is registered with the network
 * interceptor at construction.
 */
package ru.rt.video.app.navigation

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import java.io.Serializable
import java.lang.ref.WeakReference
import ru.rt.video.app.analytic.AnalyticManager
import ru.rt.video.app.api.interceptor.CountryNotSupportedInterceptor
import ru.rt.video.app.navigation.api.IAuthorizationManager
import ru.rt.video.app.navigation.api.IBundleGenerator
import ru.rt.video.app.navigation.api.IRouter
import ru.rt.video.app.navigation.api.Screens
import ru.rt.video.app.navigation.api.preferences.INavigationPrefs
import ru.rt.video.app.navigation.command.Add
import ru.rt.video.app.navigation.command.ExitAppCommand
import ru.rt.video.app.navigation.command.KillAndRestartAppCommand
import ru.rt.video.app.navigation.command.NewScreenChain
import ru.rt.video.app.navigation.command.RestartAppCommand
import ru.rt.video.app.navigation.command.SingleScreenInstance
import ru.rt.video.app.navigation.profile.ProfilePinBundleHelper
import ru.rt.video.app.navigation.profile.ProfilePinMode
import ru.rt.video.app.networkdata.data.Channel
import ru.rt.video.app.networkdata.data.Epg
import ru.rt.video.app.networkdata.data.EpgFromHistory
import ru.rt.video.app.networkdata.data.Episode
import ru.rt.video.app.networkdata.data.MediaItem
import ru.rt.video.app.networkdata.data.MediaItemFullInfo
import ru.rt.video.app.networkdata.data.MenuItem
import ru.rt.video.app.networkdata.data.mediaview.Target
import ru.rt.video.app.networkdata.data.mediaview.TargetChannelTheme
import ru.rt.video.app.networkdata.data.mediaview.TargetCollection
import ru.rt.video.app.networkdata.data.mediaview.TargetExternal
import ru.rt.video.app.networkdata.data.mediaview.TargetLink
import ru.rt.video.app.networkdata.data.mediaview.TargetMediaItem
import ru.rt.video.app.networkdata.data.mediaview.TargetMediaItems
import ru.rt.video.app.networkdata.data.mediaview.TargetMediaView
import ru.rt.video.app.networkdata.data.mediaview.TargetScreen
import ru.rt.video.app.networkdata.data.mediaview.TargetService
import ru.rt.video.app.networkdata.data.mediaview.TargetServices
import ru.rt.video.app.networkdata.data.mediaview.TargetTv

/**
 * Holds no navigation state of its own; every call ends in a base-router method or
 * executeCommands, so ordering and thread rules are those of the Cicerone command buffer.
 */
class Router(
    private val preference: INavigationPrefs,
    private val authorizationManager: IAuthorizationManager,
    private val analyticManager: AnalyticManager,
    private val countryNotSupportedInterceptor: CountryNotSupportedInterceptor,
    private val bundleGenerator: IBundleGenerator
) : ru.terrakok.cicerone.Router(), IRouter {

    /**
     * Kept in a field so the WeakReference handed to the interceptor stays reachable as long as
     * this router lives. The callback can come from whatever thread runs the interceptor, so
     * exit() is posted to the main looper rather than called directly.
     */
    private val countryNotSupportedListener = object : CountryNotSupportedInterceptor.CountryNotSupportedListener {
        override fun onCountryNotSupported() {
            analyticManager.sendGeoRestrictionEvent()
            Handler(Looper.getMainLooper()).post { exit() }
        }
    }

    /**
     * Registers the geo-restriction listener as soon as the router is built;
     * setAuthorizedFlow(false) later detaches it.
     */
    init {
        setAuthorizedFlow(true)
    }

    /**
     * Maps each target subtype to a screen and payload. Some kinds pass the raw link, others a
     * Bundle from the generator. A non-null header wins over the target's own title for
     * MEDIA_VIEW, and a null or unmatched target yields ERROR with no data.
     */
    private fun resolveTarget(target: Target<out TargetLink>?, header: String?): Pair<Screens, Any?> =
        when (target) {
            is TargetMediaView -> Screens.MEDIA_VIEW to bundleGenerator.createTargetLinkBundle(target.link, header ?: target.title.orEmpty())
            is TargetScreen -> resolveScreen(target)
            is TargetMediaItems -> Screens.VOD_CATALOG to target.link
            is TargetService -> Screens.SERVICE to bundleGenerator.createServiceIdBundle(target.link.id)
            is TargetServices -> Screens.SERVICES to target.link
            is TargetMediaItem -> Screens.MEDIA_ITEM to bundleGenerator.createMediaItemBundle(target.link.id)
            is TargetCollection -> Screens.VOD_CATALOG to target.link
            is TargetTv -> Screens.MULTI_EPG to target.link
            is TargetChannelTheme -> Screens.MULTI_EPG to target.link
            is TargetExternal -> Screens.WEB to Uri.parse(target.link.url.orEmpty())
            else -> Screens.ERROR to null
        }

    /**
     * Example: a PARENTAL_CONTROL link while isAuthorized() is false becomes LOGIN with a null
     * bundle. A PIN_CHANGE link gets a CHANGE-mode pin bundle with no follow-up screen.
     */
    private fun resolveScreen(target: TargetScreen): Pair<Screens, Any?> {
        var screen = Screens.fromScreenItem(target.link)
        var bundle: Bundle? = null
        if (screen == Screens.PARENTAL_CONTROL && !isAuthorized()) {
            screen = Screens.LOGIN
        } else if (screen == Screens.PIN_CHANGE) {
            bundle = ProfilePinBundleHelper.createBundle(ProfilePinMode.CHANGE, null)
        }
        return screen to bundle
    }

    /**
     * The menu item's title is passed as the header, so it overrides a mediaview target's own
     * title.
     */
    private fun resolveMenuItem(menuItem: MenuItem): Pair<Screens, Any?> = resolveTarget(menuItem.target, menuItem.title)

    /**
     * Reads isHelpEnabled from the navigation preferences; resolveScreen and
     * authorizedNavigateOrElse both branch on this value.
     */
    private fun isAuthorized(): Boolean = preference.isHelpEnabled

    private fun addScreen(screenKey: String, data: Any?) {
        executeCommands(Add(screenKey, data))
    }

    override fun exitToLevel(level: Int) {
        executeCommands(RestartAppCommand(level))
    }

    /**
     * Always opens PIN_CHANGE in VERIFY mode, carrying targetScreen inside the pin bundle.
     */
    override fun navigate(bundle: Bundle, targetScreen: Serializable?) {
        replaceWithScreenData(Screens.PIN_CHANGE, ProfilePinBundleHelper.createBundle(
            ProfilePinMode.VERIFY,
            targetScreen
        ))
    }

    /**
     * Only when isAuthorized() is true is BILLING_SCREEN added with the given bundle; otherwise
     * the caller's setup lambda runs and LOGIN is shown.
     */
    override fun navigateWithBundle(bundle: Bundle, setupAuthorizationManagerParams: (IAuthorizationManager) -> Unit) =
        authorizedNavigateOrElse(setupAuthorizationManagerParams) { addScreen(Screens.BILLING_SCREEN.name, bundle) }

    /**
     * Each supported type is forwarded to CHANNEL or MEDIA_ITEM with its own bundle; any other
     * Serializable is ignored without navigating.
     */
    override fun navigateWithData(data: Serializable) = when (data) {
        is Channel -> navigateTo(Screens.CHANNEL.name, bundleGenerator.createChannelIdBundle(data))
        is Epg -> navigateTo(Screens.CHANNEL.name, bundleGenerator.createEpgBundle(data))
        is EpgFromHistory -> navigateTo(Screens.CHANNEL.name, bundleGenerator.createEpgFromHistoryBundle(data))
        is MediaItem -> navigateTo(Screens.MEDIA_ITEM.name, bundleGenerator.createMediaItemDetailsBundle(data))
        is MediaItemFullInfo -> navigateTo(Screens.MEDIA_ITEM.name, bundleGenerator.createMediaItemFullInfoBundle(data))
        is Episode -> navigateTo(Screens.MEDIA_ITEM.name, bundleGenerator.createEpisodeBundle(data))
        else -> {
        }
    }

    override fun navigateToNamed(screenName: String, data: Any?) {
        executeCommands(SingleScreenInstance(screenName, data))
    }

    /**
     * The setup lambda runs before LOGIN is pushed, so the login screen finds the authorization
     * manager already configured.
     */
    override fun authorizedNavigate(setupAuthorizationManagerParams: (IAuthorizationManager) -> Unit) {
        setupAuthorizationManagerParams(authorizationManager)
        replaceWithScreen(Screens.LOGIN)
    }

    override fun authorizedNavigateOrElse(setupAuthorizationManagerParams: (IAuthorizationManager) -> Unit, action: () -> Unit) {
        if(isAuthorized()) {
            action()
        } else {
            authorizedNavigate(setupAuthorizationManagerParams)
        }
    }

    override fun navigateToScreen(screen: Screens) =
        navigateToScreenWithData(screen, null)

    override fun navigateToScreenWithData(screen: Screens, data: Any?) {
        executeCommands(NewScreenChain(screen.name, data))
    }

    /**
     * Makes the resolved screen the new root, while replaceWithMenuItem starts a NewScreenChain
     * for the same pair instead.
     */
    override fun navigateToMenuItem(menuItem: MenuItem) {
        val (screen, data) = resolveMenuItem(menuItem)
        newRootScreen(screen.name, data)
    }

    /**
     * Forwards to the resolved screen; a null target lands on ERROR.
     */
    override fun navigateToTarget(target: Target<out TargetLink>?) {
        val (screen, data) = resolveTarget(target, null)
        navigateTo(screen.name, data)
    }

    /**
     * Only a weak reference is given to the interceptor, so the field above is what keeps the
     * listener alive.
     */
    override fun setAuthorizedFlow(isAuthorized: Boolean) {
        val listener = if (isAuthorized) countryNotSupportedListener else null
        if (listener != null) {
            countryNotSupportedInterceptor.listener = WeakReference(listener)
        } else {
            countryNotSupportedInterceptor.listener = null
        }
    }

    override fun getAuthorizationManager(): IAuthorizationManager = authorizationManager

    /**
     * Despite the name, this forwards through navigateTo with no data rather than replacing the
     * current screen.
     */
    override fun replaceWithScreen(screen: Screens) =
        navigateTo(screen.name)

    override fun replaceWithScreenData(screen: Screens, data: Any?) {
        navigateTo(screen.name, data)
    }

    override fun replaceWithMenuItem(menuItem: MenuItem) {
        val (screen, data) = resolveMenuItem(menuItem)
        navigateToScreenWithData(screen, data)
    }

    /**
     * finishAll sends a kill-and-restart command, while finishFlow below sends ExitAppCommand.
     */
    override fun finishAll() {
        executeCommands(KillAndRestartAppCommand())
    }

    override fun newRootScreen(screen: Screens) {
        newRootScreen(screen.name)
    }

    override fun newRootScreenWithData(screen: Screens, data: Any?) {
        newRootScreen(screen.name, data)
    }

    override fun finishFlow() {
        executeCommands(ExitAppCommand())
    }

    companion object
}
