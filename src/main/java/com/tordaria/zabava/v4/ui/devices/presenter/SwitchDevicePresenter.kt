/*
 * Runs the switch-device screen: it lists devices through the base DevicePresenter, deletes the
 * ones the user picks and logs in again with the stored credentials once the device limit is no
 * longer exceeded. The overLimit counter carries state between calls. Each device-list response
 * sets it, DeleteDeviceLoginMapper reads it after the delete call, and DeleteDeviceResultConsumer
 * lowers it. Delete and logout results are handled on the main scheduler, and their subscriptions
 * are passed to unsubscribeOnDestroy.
 */
package com.tordaria.zabava.v4.ui.devices.presenter

import com.tordaria.zabava.interactors.devices.DevicesInteractor
import com.tordaria.zabava.utils.CorePreferences
import com.tordaria.zabava.utils.ErrorMessageResolver
import com.tordaria.zabava.v4.ui.devices.DeviceItem
import com.tordaria.zabava.v4.ui.devices.view.ISwitchDeviceView
import com.tordaria.zabava.v4.ui.menu.MenuManager
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import ru.rt.video.app.analytic.AnalyticManager
import ru.rt.video.app.navigation.api.IAuthorizationManager
import ru.rt.video.app.navigation.api.IRouter
import ru.rt.video.app.networkdata.data.Device
import ru.rt.video.app.networkdata.data.DeviceBody
import ru.rt.video.app.networkdata.data.DevicesListResponse
import ru.rt.video.app.networkdata.data.ServerResponse
import ru.rt.video.app.networkdata.data.SessionResponse
import ru.rt.video.app.networkdata.data.auth.LoginMode
import ru.rt.video.app.pincode.api.utils.IPinCodeHelper
import ru.rt.video.app.profile.api.interactors.auth.ILoginInteractor
import ru.rt.video.app.recycler.uiitem.DevicesLimitItem
import ru.rt.video.app.utils.rx.RxSchedulersAbs
import timber.log.Timber

class SwitchDevicePresenter(private val mDevicesInteractor: DevicesInteractor,
                            private val mLoginInteractor: ILoginInteractor,
                            private val mRxSchedulers: RxSchedulersAbs,
                            private val mRouter: IRouter,
                            private val mMenuManager: MenuManager,
                            private val mErrorMessageResolver: ErrorMessageResolver,
                            private val mAuthorizationManager: IAuthorizationManager,
                            private val mPinCodeHelper: IPinCodeHelper,
                            private val mAnalyticManager: AnalyticManager,
                            corePreferences: CorePreferences
) : DevicePresenter<ISwitchDeviceView>(mDevicesInteractor, mRxSchedulers, corePreferences) {

    /**
     * Both must be assigned before deleteDevice runs. The mapper reads both for the re-login and
     * the error consumer reads login, so an unset value throws
     * UninitializedPropertyAccessException inside the stream.
     */
    lateinit var login: String
    lateinit var password: String

    /**
     * Number of devices above the limit. Example: with 2, the first delete checks 2 - 1 = 1 > 0,
     * so there is no login and the counter drops to 1. The second delete checks 1 - 1 = 0, so the
     * login runs.
     */
    private var overLimit: Int = 0

    /**
     * Only the device items reach this view; the limit item is dropped.
     */
    override fun showDevices(deviceItems: List<DeviceItem>, devicesLimitItem: DevicesLimitItem) = viewState.showDevices(deviceItems)

    override fun onDevicesLoaded(devicesResponse: DevicesListResponse) {
        super.onDevicesLoaded(devicesResponse)
        // Set after the base class handles the response, so every reload resets the counter to the
        // server's value.
        overLimit = devicesResponse.limit.overLimit
    }

    /**
     * After the server delete, the mapper turns the response into a flag: true means re-login
     * succeeded, false means the account is still over the limit. A failed delete and a failed
     * login both end in the error consumer.
     */
    fun deleteDevice(device: Device) {
        mDevicesInteractor.deleteDevice(DeviceBody(device.uid))
                .flatMap(DeleteDeviceLoginMapper(this))
                .observeOn(mRxSchedulers.mainScheduler())
                .subscribe(DeleteDeviceResultConsumer(this, device),
                        DeleteDeviceErrorConsumer(this)).unsubscribeOnDestroy()
    }

    /**
     * On success the screen is left and the menu closed; on failure only a toast appears.
     */
    fun logoutToNewSession() {
        mLoginInteractor.logout()
                .observeOn(mRxSchedulers.mainScheduler())
                .subscribe(LogoutSuccessConsumer(this), LogoutErrorConsumer(this)).unsubscribeOnDestroy()
    }

    /**
     * Если после удаления лимит устройств больше не превышен,
     * вызываем метод авторизации с сохранёнными логином и паролем
     */
    private class DeleteDeviceLoginMapper(private val presenter: SwitchDevicePresenter)
        : Function<ServerResponse, Single<Boolean>> {
        override fun apply(t: ServerResponse): Single<Boolean> {
            // The check counts the device just deleted. A counter of 0, whether never set or
            // already under the limit, also gives 0 - 1 <= 0 and triggers the login. The field is
            // not changed here.
            return if (presenter.overLimit - 1 <= 0) {
                // The session itself is discarded; only the fact that login succeeded is passed on
                // as true.
                presenter.mLoginInteractor.loginDefault(presenter.login, presenter.password, LoginMode.AUTHORIZE).map(LoginSessionMapper.instance)
            } else {
                Single.just(false)
            }
        }
    }

    /**
     * Maps any session response to true; the single instance is shared across deletes.
     */
    private class LoginSessionMapper : Function<SessionResponse, Boolean> {
        override fun apply(t: SessionResponse): Boolean {
            return true
        }

        companion object {
            val instance = LoginSessionMapper()
        }
    }

    private class DeleteDeviceResultConsumer(private val presenter: SwitchDevicePresenter,
                                             private val device: Device) : Consumer<Boolean> {
        override fun accept(b: Boolean) {
            // After a re-login, authorization is checked, re-initialized with the router and
            // PIN-code helper, and the menu closes; the list is not touched.
            if (b) {
                presenter.mAuthorizationManager.checkAuthorization()
                presenter.mAuthorizationManager.initialize(presenter.mRouter, presenter.mPinCodeHelper)
                presenter.mMenuManager.notifyClose()
            } else {
                // Still over the limit, so the counter follows the server by one, the row is
                // removed and the user is told which terminal went.
                presenter.overLimit--
                presenter.viewState.onDeleteCompleted(device)
                presenter.viewState.notifyDeleted(device.terminalName)
            }
        }
    }

    private class DeleteDeviceErrorConsumer(private val presenter: SwitchDevicePresenter)
        : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            // A failed re-login also lands here, so the same message is both shown and sent as an
            // authorization analytics event, with the login type derived from the stored login.
            val msg = presenter.mErrorMessageResolver.resolveErrorMessage(throwable)
            presenter.viewState.showErrorToast(msg)
            presenter.mAnalyticManager.sendAuthorizationEvent(
                    presenter.mLoginInteractor.getLoginType(presenter.login),
                    LoginMode.AUTHORIZE,
                    msg
            )
        }
    }

    private class LogoutSuccessConsumer(private val presenter: SwitchDevicePresenter) : Consumer<Any> {
        override fun accept(o: Any) {
            presenter.mRouter.exit()
            presenter.mMenuManager.notifyClose()
        }
    }

    private class LogoutErrorConsumer(private val presenter: SwitchDevicePresenter) : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            // The error is logged and shown, and the screen stays open.
            Timber.e(throwable, "Logout error")
            presenter.viewState.showErrorToast(presenter.mErrorMessageResolver.resolveErrorMessage(throwable))
        }
    }
}
