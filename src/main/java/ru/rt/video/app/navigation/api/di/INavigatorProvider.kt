/*
 * Exposes the routing objects that other components use. The router is itself an
 * IPinCodeNavigator, and NavigatorHolder is Cicerone's holder for the active Navigator.
 */
package ru.rt.video.app.navigation.api.di

import ru.rt.video.app.navigation.api.IAuthorizationManager
import ru.rt.video.app.navigation.api.IRouter
import ru.rt.video.app.pincode.api.IPinCodeNavigator
import ru.terrakok.cicerone.NavigatorHolder

interface INavigatorProvider {
	val router: IRouter
	val authorizationManager: IAuthorizationManager
	val pinCodeNavigator: IPinCodeNavigator
	val navigatorHolder: NavigatorHolder
}
