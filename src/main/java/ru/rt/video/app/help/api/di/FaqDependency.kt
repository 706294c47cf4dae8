/*
 * Lists the five objects FaqComponent takes from its outer dependency. FaqModule draws the Context
 * and both resolvers from here to build the presenter and the adapter delegate.
 */
package ru.rt.video.app.help.api.di

import android.content.Context
import com.tordaria.zabava.utils.ErrorMessageResolver
import ru.rt.video.app.common.ui.IActivityHolder
import ru.rt.video.app.navigation.api.IRouter
import ru.rt.video.app.utils.IResourceResolver

interface FaqDependency {

    fun getErrorMessageResolver(): ErrorMessageResolver

    fun getResourceResolver(): IResourceResolver

    fun getContext(): Context

    fun getActivityHolder(): IActivityHolder

    fun getRouter(): IRouter
}
