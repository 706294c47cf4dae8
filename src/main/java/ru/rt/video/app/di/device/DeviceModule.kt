/*
 * Supplies the presenters of the two device screens through static functions on a companion
 * object, so DeviceModule itself holds no state. Each function takes its dependencies as plain
 * arguments, not Providers, and passes them straight into the presenter constructor in declaration
 * order.
 */
package ru.rt.video.app.di.device

import com.tordaria.zabava.interactors.devices.DevicesInteractor
import com.tordaria.zabava.utils.CorePreferences
import com.tordaria.zabava.utils.ErrorMessageResolver
import com.tordaria.zabava.v4.ui.devices.presenter.DeleteDevicePresenter
import com.tordaria.zabava.v4.ui.devices.presenter.SwitchDevicePresenter
import com.tordaria.zabava.v4.ui.menu.MenuManager
import ru.rt.video.app.analytic.AnalyticManager
import ru.rt.video.app.navigation.api.IAuthorizationManager
import ru.rt.video.app.navigation.api.IRouter
import ru.rt.video.app.pincode.api.utils.IPinCodeHelper
import ru.rt.video.app.profile.api.interactors.auth.ILoginInteractor
import ru.rt.video.app.utils.rx.RxSchedulersAbs

class DeviceModule {

    companion object {
        /**
         * The switch presenter needs the wider set of collaborators, adding login, routing, menu,
         * authorization and analytics to the shared device inputs. Argument order must match
         * SwitchDevicePresenter's constructor.
         */
        @JvmStatic
        fun provideSwitchDevicePresenter(
            devicesInteractor: DevicesInteractor,
            loginInteractor: ILoginInteractor,
            rxSchedulersAbs: RxSchedulersAbs,
            router: IRouter,
            menuManager: MenuManager,
            errorMessageResolver: ErrorMessageResolver,
            authorizationManager: IAuthorizationManager,
            pinCodeHelper: IPinCodeHelper,
            analyticManager: AnalyticManager,
            corePreferences: CorePreferences
        ): SwitchDevicePresenter =
            SwitchDevicePresenter(devicesInteractor, loginInteractor, rxSchedulersAbs, router, menuManager, errorMessageResolver, authorizationManager, pinCodeHelper, analyticManager, corePreferences)

        /**
         * The delete presenter uses only five of the switch presenter's ten inputs: the devices
         * interactor, schedulers, error resolver, pin code helper and core preferences.
         */
        @JvmStatic
        fun provideDeleteDevicePresenter(
            devicesInteractor: DevicesInteractor,
            rxSchedulersAbs: RxSchedulersAbs,
            errorMessageResolver: ErrorMessageResolver,
            pinCodeHelper: IPinCodeHelper,
            corePreferences: CorePreferences
        ): DeleteDevicePresenter =
            DeleteDevicePresenter(devicesInteractor, rxSchedulersAbs, errorMessageResolver, pinCodeHelper, corePreferences)
    }
}
