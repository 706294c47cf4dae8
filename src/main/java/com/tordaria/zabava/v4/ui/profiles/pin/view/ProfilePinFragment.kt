/*
 * Hosts a PIN-entry screen for a profile, in a mode read from the "mode" argument that picks both
 * the injected presenter's module and the title shown. The fragment forwards user input from the
 * PIN view (entered PIN, remember toggle, reset, close, back) to the presenter. The presenter
 * answers through the ProfilePinView callbacks: progress, errors, clearing input, opening the
 * reset screen and exiting. The "data" argument is not used here but is read by the presenter
 * binder.
 */
package com.tordaria.zabava.v4.ui.profiles.pin.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.common.FragmentType
import com.tordaria.zabava.v4.ui.common.moxy.BaseMvpFragment
import com.tordaria.zabava.v4.ui.profiles.pin.presenter.ProfilePinPresenter
import com.tordaria.zabava.v4.ui.settings.change.ChangeSettingBundleHelper
import com.tordaria.zabava.v4.ui.settings.change.view.ChangeSettingFragment

import javax.inject.Inject

import kotlinx.android.synthetic.main.profile_pin_fragment.*

import ru.rt.video.app.di.profiles.pin.ProfilePinModule
import ru.rt.video.app.navigation.api.Screens
import ru.rt.video.app.navigation.profile.ProfilePinMode
import ru.rt.video.app.networkdata.data.AccountSettings
import ru.rt.video.app.networkdata.data.SettingType

class ProfilePinFragment : BaseMvpFragment(), PinView.PinListener, ProfilePinView {

    /**
     * Read on first use only; throws if the fragment has no arguments or "mode" is missing or not
     * a ProfilePinMode, since a null cannot be cast to the non-null type.
     */
    private val modeLazy = lazy { arguments!!.getSerializable("mode") as ProfilePinMode }
    /**
     * Internal so the presenter binder can read it; unlike mode it is not cast and may be null
     * when the bundle has no "data".
     */
    internal val dataLazy = lazy { arguments!!.getSerializable("data") }

    private val mode: ProfilePinMode
        get() = modeLazy.value
    @Inject
    lateinit var presenter: ProfilePinPresenter

    companion object {
        /**
         * The bundle must carry a ProfilePinMode under "mode"; "data" is optional.
         */
        fun newInstance(bundle: Bundle): ProfilePinFragment =
                ProfilePinFragment().apply {
                    arguments = bundle
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit presenter is already set if the
        // base class binds presenters there; reading it unset would throw.
        baseActivity.getActivityComponent().plus(ProfilePinModule(mode)).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val result = inflater.inflate(R.layout.profile_pin_fragment, container,
                false)

        return result
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        pinCodeView.setPinListener(this)

        // Other modes leave the title to the presenter through setTitle.
        when (mode) {
            ProfilePinMode.VERIFY -> pinCodeView.setTitle(resourceResolver.getString(R.string.pin_code_screen_access))
            ProfilePinMode.CHANGE -> pinCodeView.setTitle(resourceResolver.getString(R.string.pin_edit_access))
            else -> Unit
        }
    }

    override fun shouldShowToolbar(): Boolean = false

    override fun hasCustomToolbar(): Boolean = true

    override fun getFragmentType(): FragmentType = FragmentType.NO_MENU_FRAGMENT

    override fun setTitle(title: String) {
        pinCodeView.setTitle(title)
    }

    override fun showError(message: String) {
        pinCodeView.showError(message)
    }

    override fun showResetPinScreen(accountSettings: AccountSettings) {
        // Opens the reset screen only when no ChangeSettingFragment is already present, so
        // repeated calls do not stack it; with no fragment manager the lookup yields null and
        // navigation still happens.
        if (fragmentManager?.fragments?.find { it is ChangeSettingFragment } == null) {
            router.replaceWithScreenData(Screens.SETTINGS_CHANGE,
                    ChangeSettingBundleHelper.createSettingBundle(SettingType.RESET_PIN, accountSettings))
        }
    }

    override fun onPinReset() {
        presenter.loadAccountSettings()
    }

    override fun onRememberChanged(remember: Boolean) {
        presenter.shouldSavePin = remember
    }

    override fun closeFragment() {
        router.exit()
    }

    override fun showProgress() {
        pinCodeView.showProgress()
    }

    override fun hideProgress() {
        pinCodeView.hideProgress()
    }

    override fun cleanInputField() {
        pinCodeView.clearPin()
    }

    override fun onPinChangeSuccess() {
        router.exit()
    }

    override fun onPinEntered(pin: String) {
        presenter.submitPin(pin)
    }

    override fun onCloseClicked() {
        // The presenter handles the mode start before the screen is left.
        presenter.handleModeStart()
        router.exit()
    }

    override fun onBackPressed(): Boolean {
        // Back first undoes an entered new PIN and consumes the event; only when there is none
        // does it run the mode start and fall through to the base handling.
        return if (presenter.clearNewPinIfEntered()) {
            true
        } else {
            presenter.handleModeStart()
            super.onBackPressed()
        }
    }
}
