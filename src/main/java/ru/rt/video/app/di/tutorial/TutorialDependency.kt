/*
 * Declares two getters, for a router and a resource resolver, that an implementer must supply.
 */
package ru.rt.video.app.di.tutorial

import ru.rt.video.app.navigation.api.IRouter
import ru.rt.video.app.utils.IResourceResolver

interface TutorialDependency {
    fun getRouter(): IRouter
    fun getResourceResolver(): IResourceResolver
}
