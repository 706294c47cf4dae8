package ru.rt.video.app.navigation.api

import android.os.Bundle
import java.io.Serializable
import ru.rt.video.app.networkdata.data.MenuItem
import ru.rt.video.app.networkdata.data.mediaview.Target
import ru.rt.video.app.networkdata.data.mediaview.TargetLink
import ru.rt.video.app.pincode.api.IPinCodeNavigator

/**
 * Router intended for navigating to specified screens in the app.
 *
 * @see Screens
 */
interface IRouter : IPinCodeNavigator {
	fun authorizedNavigate(action: (IAuthorizationManager) -> Unit)

	/**
	 * Same as authorizedNavigate, but also takes a fallback lambda alongside the action.
	 */
	fun authorizedNavigateOrElse(action: (IAuthorizationManager) -> Unit, orElse: () -> Unit)

	fun navigateWithData(data: Serializable)

	fun navigateWithBundle(bundle: Bundle, action: (IAuthorizationManager) -> Unit)

	/**
	 * Goes back to the screen with this key in the chain; null goes back to the root.
	 */
	fun backTo(screenKey: String?)

	fun navigateToNamed(name: String, data: Any?)

	fun navigateToScreen(screen: Screens)

	fun navigateToScreenWithData(screen: Screens, data: Any?)

	fun setAuthorizedFlow(isFlow: Boolean)

	fun replaceWithScreen(screen: Screens)

	fun replaceWithScreenData(screen: Screens, data: Any?)

	fun newRootScreen(screen: Screens)

	fun newRootScreenWithData(screen: Screens, data: Any?)

	fun navigateToMenuItem(sourcePageItem: MenuItem)

	fun replaceWithMenuItem(menuItem: MenuItem)

	fun navigateToTarget(target: Target<out TargetLink>?)

	fun finishFlow()

	fun finishAll()

	fun exitToLevel(level: Int)

	/**
	 * Plain back navigation: closes the current screen.
	 */
	fun exit()

	fun getAuthorizationManager(): IAuthorizationManager
}
