/*
 * Lists the three outside services the login tutorial needs: the UI calculator, the router and the
 * resource resolver.
 */
package ru.rt.video.app.di.logintutorial

import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.navigation.api.IRouter
import ru.rt.video.app.utils.IResourceResolver

interface LoginTutorialDependency {
    fun getUiCalculator(): UiCalculator
    fun getRouter(): IRouter
    fun getResourceResolver(): IResourceResolver
}
