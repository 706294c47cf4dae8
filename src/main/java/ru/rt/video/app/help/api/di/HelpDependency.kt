/*
 * Lists the eight objects HelpComponent takes from its outer dependency. HelpModule passes seven
 * of them, all but the router, straight into the HelpPresenter constructor, so any object given to
 * the component builder must implement every getter.
 */
package ru.rt.video.app.help.api.di

import com.tordaria.zabava.utils.ErrorMessageResolver
import ru.rt.video.app.SystemInfoLoader
import ru.rt.video.app.help.api.preference.IHelpPrefs
import ru.rt.video.app.navigation.api.IRouter
import ru.rt.video.app.profile.api.interactors.auth.ILoginInteractor
import ru.rt.video.app.utils.IConfigProvider
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.rx.RxSchedulersAbs

interface HelpDependency {

    fun getErrorMessageResolver(): ErrorMessageResolver

    fun getRxSchedulers(): RxSchedulersAbs

    fun getResourceResolver(): IResourceResolver

    fun getLoginInteractor(): ILoginInteractor

    fun getSystemInfoLoader(): SystemInfoLoader

    fun getHelpPrefs(): IHelpPrefs

    fun getRouter(): IRouter

    fun getConfigProvider(): IConfigProvider
}
