/*
 * Shows the profile PIN entry as a dialog fragment and passes every user action to
 * ProfilePinPresenter, while the presenter drives the dialog back through the ProfilePinView
 * methods. The arguments bundle supplies a mode and optional data. The mode selects the injected
 * module and the first title. The data reaches the presenter through the presenters binder.
 * Injection must finish in onCreate before Moxy asks for the presenter, and back, close and cancel
 * each let the presenter reset its mode before the dialog goes away.
 */
package com.tordaria.zabava.v4.ui.profiles.pin.view

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.arellomobile.mvp.MvpAppCompatDialogFragment
import com.arellomobile.mvp.presenter.InjectPresenter
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.common.BaseActivity
import com.tordaria.zabava.v4.ui.profiles.pin.presenter.ProfilePinPresenter
import com.tordaria.zabava.v4.ui.settings.change.ChangeSettingBundleHelper
import com.tordaria.zabava.v4.ui.settings.change.view.ChangeSettingTabletFragment
import java.io.Serializable
import javax.inject.Inject
import kotlinx.android.synthetic.main.profile_pin_tablet_fragment.*
import ru.rt.video.app.di.profiles.pin.ProfilePinModule
import ru.rt.video.app.ext.content.showErrorToast
import ru.rt.video.app.ext.content.showToast
import ru.rt.video.app.navigation.api.IRouter
import ru.rt.video.app.navigation.api.Screens
import ru.rt.video.app.navigation.profile.ProfilePinMode
import ru.rt.video.app.networkdata.data.AccountSettings
import ru.rt.video.app.networkdata.data.SettingType

class ProfilePinTabletFragment : MvpAppCompatDialogFragment(), PinView.PinListener, ProfilePinView {

    companion object {
        fun newInstance(bundle: Bundle) = ProfilePinTabletFragment().apply {
            arguments = bundle
        }
    }

    @Inject
    lateinit var router: IRouter

    @Inject
    @InjectPresenter
    lateinit var presenter: ProfilePinPresenter


    /**
     * Read on first use, and onCreate is the first reader, so a bundle without a "mode" entry
     * fails there through the !! or the cast.
     */
    private val mode: ProfilePinMode by lazy { arguments!!.getSerializable("mode") as ProfilePinMode }

    /**
     * Nullable, unlike mode: a missing arguments bundle or "data" entry yields null, which the
     * binder hands to the presenter as pendingData.
     */
    internal val data: Serializable? by lazy { arguments?.getSerializable("data") }

    override fun onStart() {
        super.onStart()
        // Runs in onStart because the dialog window exists by then; the width comes from a
        // dimension resource and the height follows the content.
        dialog?.window?.setLayout(
            resources.getDimensionPixelSize(R.dimen.profile_pin_dialog_width),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // A back press is consumed when the presenter reports that it cleared a partly entered new
        // PIN. Otherwise the presenter resets its mode, and returning false lets the dialog's
        // default back handling proceed.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (event != null && event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                if (presenter.clearNewPinIfEntered()) {
                    return@setOnKeyListener true
                }
                presenter.handleModeStart()
            }
            false
        }
    }

    override fun onPinReset() {
        presenter.loadAccountSettings()
    }

    override fun onCloseClicked() {
        // dismiss() does not invoke onCancel, so the presenter's mode reset is called here
        // explicitly.
        presenter.handleModeStart()
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            // The window starts unfocusable and copies the activity's system UI visibility, so it
            // appears without taking focus. Once shown, the flag is cleared and the new attributes
            // are pushed to the window manager, which the dialog needs before it can receive key
            // input such as the back press handled in onStart.
            setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
            decorView.systemUiVisibility = requireActivity().window.decorView.systemUiVisibility
            dialog.setOnShowListener {
                clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                val wm = requireActivity().getSystemService(Context.WINDOW_SERVICE) as WindowManager
                wm.updateViewLayout(decorView, attributes)
            }
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.profile_pin_tablet_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pinCodeView.setPinListener(this)
        // Only VERIFY and CHANGE get a title here; any other mode keeps what the layout shows
        // until the presenter calls setTitle.
        when (mode) {
            ProfilePinMode.VERIFY -> pinCodeView.setTitle(getString(R.string.pin_code_screen_access))
            ProfilePinMode.CHANGE -> pinCodeView.setTitle(getString(R.string.pin_edit_access))
            else -> {
            }
        }
    }

    override fun showInfoToast(message: CharSequence) {
        showToast(activity, message)
    }

    override fun showResetPinScreen(accountSettings: AccountSettings) {
        // Navigation happens only while no ChangeSettingTabletFragment is in this fragment
        // manager, so a repeated call while that screen is open opens nothing new.
        val canSwitch = (fragmentManager?.fragments?.firstOrNull { it is ChangeSettingTabletFragment }) == null
        if (canSwitch) {
            router.replaceWithScreenData(
                Screens.SETTINGS_CHANGE,
                ChangeSettingBundleHelper.createSettingBundle(SettingType.RESET_PIN, accountSettings)
            )
        }
    }

    override fun onRememberChanged(remember: Boolean) {
        presenter.shouldSavePin = remember
    }

    override fun closeFragment() {
        dismiss()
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
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate because the Moxy delegate requests the presenter
        // there, and the binder reads the lateinit presenter field, which would throw if read
        // uninjected. The module is built from mode, so mode is read this early.
        val appComponent = (activity as BaseActivity).getActivityComponent().plus(ProfilePinModule(mode))
        appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun showErrorToast(errorMessage: CharSequence) {
        showErrorToast(activity, errorMessage)
    }

    override fun setTitle(title: String) {
        pinCodeView.setTitle(title)
    }

    override fun showError(message: String) {
        pinCodeView.showError(message)
    }

    override fun onPinEntered(pin: String) {
        presenter.submitPin(pin)
    }

    /**
     * Any cancel, such as back or an outside touch, resets the presenter's mode before the
     * fragment's own cancel handling.
     */
    override fun onCancel(dialog: DialogInterface) {
        presenter.handleModeStart()
        super.onCancel(dialog)
    }
}
