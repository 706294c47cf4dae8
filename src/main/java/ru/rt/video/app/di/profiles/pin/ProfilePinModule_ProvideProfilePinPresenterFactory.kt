/*
 * Implements a Dagger Factory that builds a ProfilePinPresenter on demand from the mode held in a
 * ProfilePinModule and seven injected providers. Callers obtain an instance through create,
 * because the constructor is private, and then call get whenever a presenter is needed. Each get
 * call pulls every dependency from its provider again and constructs a new presenter, so nothing
 * is cached here. Whether the providers hand back shared instances depends on how they were bound.
 */
package ru.rt.video.app.di.profiles.pin

import com.tordaria.zabava.utils.CorePreferences
import com.tordaria.zabava.utils.ErrorMessageResolver
import com.tordaria.zabava.v4.ui.profiles.pin.presenter.ProfilePinPresenter
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import ru.rt.video.app.navigation.api.IRouter
import ru.rt.video.app.pincode.api.interactor.IPinInteractor
import ru.rt.video.app.profile.api.interactors.IProfileInteractor
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.rx.RxSchedulersAbs

class ProfilePinModule_ProvideProfilePinPresenterFactory private constructor(
    private val module: ProfilePinModule,
    private val rxSchedulersAbsProvider: Provider<RxSchedulersAbs>,
    private val pinInteractorProvider: Provider<IPinInteractor>,
    private val profileInteractorProvider: Provider<IProfileInteractor>,
    private val errorMessageResolverProvider: Provider<ErrorMessageResolver>,
    private val resourceResolverProvider: Provider<IResourceResolver>,
    private val corePreferencesProvider: Provider<CorePreferences>,
    private val routerProvider: Provider<IRouter>,
) : Factory<ProfilePinPresenter> {
    /**
     * The mode is read from the module on every call, so all presenters from one factory share the
     * mode the module was constructed with.
     */
    override fun get(): ProfilePinPresenter {
        // Dependencies are resolved in provider order before the presenter is built
        val rxSchedulersAbs = rxSchedulersAbsProvider.get()
        val pinInteractor = pinInteractorProvider.get()
        val profileInteractor = profileInteractorProvider.get()
        val errorMessageResolver = errorMessageResolverProvider.get()
        val resourceResolver = resourceResolverProvider.get()
        val corePreferences = corePreferencesProvider.get()
        val router = routerProvider.get()
        // checkNotNull returns the presenter unchanged when it is non-null and otherwise throws
        // with the given message. The pin interactor is resolved before the profile interactor but
        // passed after it, to match the constructor's parameter order.
        return Preconditions.checkNotNull(
            ProfilePinPresenter(
                module.mode,
                rxSchedulersAbs,
                profileInteractor,
                pinInteractor,
                errorMessageResolver,
                resourceResolver,
                corePreferences,
                router
            ),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }

    companion object {
        /**
         * Simply forwards its arguments to the private constructor.
         */
        @JvmStatic
        fun create(
            module: ProfilePinModule,
            rxSchedulersAbsProvider: Provider<RxSchedulersAbs>,
            pinInteractorProvider: Provider<IPinInteractor>,
            profileInteractorProvider: Provider<IProfileInteractor>,
            errorMessageResolverProvider: Provider<ErrorMessageResolver>,
            resourceResolverProvider: Provider<IResourceResolver>,
            corePreferencesProvider: Provider<CorePreferences>,
            routerProvider: Provider<IRouter>
        ) = ProfilePinModule_ProvideProfilePinPresenterFactory(
            module,
            rxSchedulersAbsProvider,
            pinInteractorProvider,
            profileInteractorProvider,
            errorMessageResolverProvider,
            resourceResolverProvider,
            corePreferencesProvider,
            routerProvider
        )
    }
}
