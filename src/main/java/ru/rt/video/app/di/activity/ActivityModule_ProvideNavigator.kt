/*
 * Supplies NavigatorAbs through a Factory. Each get() pulls the authorization manager and session
 * interceptor from their providers and passes them to the static provideNavigator, which wires the
 * module's shared navigator and returns it.
 */
package ru.rt.video.app.di.activity

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

import ru.rt.video.app.api.interceptor.SessionIdInterceptor
import ru.rt.video.app.navigation.NavigatorAbs
import ru.rt.video.app.navigation.api.IAuthorizationManager

class `ActivityModule_ProvideNavigator$app4_userReleaseFactory`(
    private val module: ActivityModule,
    private val authorizationManagerProvider: Provider<IAuthorizationManager>,
    private val sessionIdInterceptorProvider: Provider<SessionIdInterceptor>
) : Factory<NavigatorAbs> {
    override fun get(): NavigatorAbs {
        return provideNavigator(
            module,
            authorizationManagerProvider.get(),
            sessionIdInterceptorProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun provideNavigator(
            module: ActivityModule,
            authorizationManager: IAuthorizationManager,
            sessionIdInterceptor: SessionIdInterceptor
        ): NavigatorAbs {
            // This reads the module's navigator field and repeats the setParams step directly
            // instead of calling ActivityModule.provideNavigator, so a change made there has to be
            // mirrored here.
            val navigator = module.navigator
            navigator.setParams(authorizationManager, sessionIdInterceptor)
            // Throws with this message if the navigator is null.
            return Preconditions.checkNotNull(
                navigator,
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
