/*
 * Describes what the navigation module needs from its host: an Android context, the screen bundle
 * factory, and interactors for services, profiles, menus, TV and media items. It also needs
 * resources, Rx schedulers, analytics, preferences and the interceptor for unsupported countries.
 * All are read-only properties, so the host decides how each instance is created and shared.
 */
package ru.rt.video.app.navigation.api.di

import android.content.Context
import ru.rt.video.app.analytic.AnalyticManager
import ru.rt.video.app.api.interceptor.CountryNotSupportedInterceptor
import ru.rt.video.app.domain.api.mediaitem.IMediaItemInteractor
import ru.rt.video.app.domain.api.tv.ITvInteractor
import ru.rt.video.app.navigation.api.IBundleGenerator
import ru.rt.video.app.navigation.api.preferences.INavigationPrefs
import ru.rt.video.app.profile.api.interactors.IMenuLoadInteractor
import ru.rt.video.app.profile.api.interactors.IProfileInteractor
import ru.rt.video.app.profile.api.interactors.service.IServiceInteractor
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.rx.RxSchedulersAbs

interface INavigationDependency {
	val context: Context
	val bundleGenerator: IBundleGenerator
	val serviceInteractor: IServiceInteractor
	val profileInteractor: IProfileInteractor
	val menuLoadInteractor: IMenuLoadInteractor
	val resourceResolver: IResourceResolver
	val tvInteractor: ITvInteractor
	val mediaItemInteractor: IMediaItemInteractor
	val rxSchedulers: RxSchedulersAbs
	val analyticManager: AnalyticManager
	val countryNotSupportedInterceptor: CountryNotSupportedInterceptor
	val navigationPrefs: INavigationPrefs
}
