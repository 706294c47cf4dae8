/*
 * Shows the change-setting wizard in a dialog and relays events between ChangeSettingLayout, a
 * Next button and ChangeSettingPresenter. The arguments carry the setting type and the account
 * settings. The presenter binder reads them together with presenterFactory, which onCreate injects
 * before Moxy runs. The ChangeSettingsView methods hand off to changeSettingsLayout or
 * settingsMenuHelper, while the layout's listener callbacks go straight to the presenter.
 * settingsMenuHelper holds the Next button only between onViewCreated and onDestroyView.
 */
package com.tordaria.zabava.v4.ui.settings.change.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.arellomobile.mvp.MvpAppCompatDialogFragment
import com.arellomobile.mvp.presenter.InjectPresenter
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.common.BaseActivity
import com.tordaria.zabava.v4.ui.settings.change.StepInfo
import com.tordaria.zabava.v4.ui.settings.change.presenters.ChangeSettingPresenter
import java.util.Date
import javax.inject.Inject
import ru.rt.video.app.di.settings.change.ChangeSettingModule
import ru.rt.video.app.di.settings.change.ChangeSettingPresenterFactory
import ru.rt.video.app.ext.content.showErrorToast
import ru.rt.video.app.ext.content.showToast
import ru.rt.video.app.networkdata.data.AccountSettings
import ru.rt.video.app.networkdata.data.SettingType

/**
 * Tablet variant of ChangeSettingFragment: the same wizard in a dialog, with a Next/Done button
 * (SettingsMenuHelper.nextButton) in place of the toolbar actions.
 */
class ChangeSettingTabletFragment : MvpAppCompatDialogFragment(), ChangeSettingLayout.ChangeSettingsListener, ChangeSettingsView {

    companion object {
        /**
         * The bundle must contain "setting_type" and "profile_settings". The lazy properties below
         * throw if either key is missing or holds the wrong type.
         */
        fun newInstance(bundle: Bundle) = ChangeSettingTabletFragment().apply { arguments = bundle }
    }

    /**
     * Read once, on first access. Later changes to the arguments are not seen. A missing bundle
     * fails at arguments!!.
     */
    val settingType: SettingType by lazy { arguments!!.getSerializable("setting_type") as SettingType }

    val accountSettings: AccountSettings by lazy { arguments!!.getSerializable("profile_settings") as AccountSettings }

    @InjectPresenter
    lateinit var presenter: ChangeSettingPresenter

    @Inject lateinit var presenterFactory: ChangeSettingPresenterFactory
    @Inject lateinit var settingsMenuHelper: SettingsMenuHelper

    /**
     * The view is looked up on every access, so this works only while the view exists. requireView
     * throws before onCreateView and after onDestroyView.
     */
    private val changeSettingsLayout: ChangeSettingLayout
        get() = requireView().findViewById(R.id.changeSettingsLayout)!!

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must precede super.onCreate, because the presenter binder uses presenterFactory.
        (activity as BaseActivity).getActivityComponent().plus(ChangeSettingModule).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Sets the dialog width from tablet_dialog_width and lets the height wrap the content.
        // This runs on every resume, and does nothing if there is no dialog or window.
        dialog?.window?.setLayout(resources.getDimensionPixelSize(R.dimen.tablet_dialog_width), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.change_settings_tablet_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        changeSettingsLayout.setSettingsListener(this)
        // The button is stored in settingsMenuHelper so that enableNext and changeMenuItems can
        // change it. A click sends the current form text to the presenter as the next step.
        settingsMenuHelper.nextButton = view.findViewById<Button>(R.id.changeSettingsNext)!!.apply {
            setOnClickListener { presenter.onNextStepClick(changeSettingsLayout.formText) }
        }
        // Gives the button its starting state from the presenter's current step.
        settingsMenuHelper.changeMenuItems(presenter.getStepInfo().isEnabled)
    }

    override fun onDestroyView() {
        // Cleared before super.onDestroyView so the helper does not keep a button from a view that
        // is being destroyed.
        settingsMenuHelper.nextButton = null
        super.onDestroyView()
    }

    override fun showErrorToast(message: CharSequence) = showErrorToast(activity, message)

    override fun showInfoToast(message: CharSequence) = showToast(activity, message)

    override fun showError(message: String) = changeSettingsLayout.showError(message)

    override fun onSettingChanged(message: String) {
        changeSettingsLayout.onSettingChanged(message)
        // A blank message skips the toast. The dialog closes in either case.
        if (message.isNotBlank()) showToast(activity, message)
        dismiss()
    }

    override fun showSuccess(message: String, caption: String?) {
        // Hides Next once success is shown, so it cannot be pressed again on that screen.
        settingsMenuHelper.nextButton?.visibility = View.GONE
        changeSettingsLayout.showSuccess(message, caption)
    }

    override fun enableMenuActions(enabled: Boolean) = settingsMenuHelper.enableNext(enabled)

    override fun showNextStep(stepInfo: StepInfo) = changeSettingsLayout.showNextStep(stepInfo)

    override fun changeMenuItems(stepInfo: StepInfo) = settingsMenuHelper.changeMenuItems(stepInfo.isEnabled)

    override fun showResendCodeButton(seconds: Int, temporaryLockStartTime: Date?) =
        changeSettingsLayout.showResendCodeButton(seconds, temporaryLockStartTime)

    override fun hideResendCodeButton() = changeSettingsLayout.hideResendCodeButton()

    override fun showResetPassButton() = changeSettingsLayout.showResetPassButton()

    override fun hideResetPassButton() = changeSettingsLayout.hideResetPassButton()

    override fun showProgress() = changeSettingsLayout.showProgress()

    override fun hideProgress() = changeSettingsLayout.hideProgress()

    /**
     * Resend and code-complete from the layout reach the presenter as resendConfirmCode and
     * onNextStepClick. The second is the same path the Next button takes.
     */
    override fun onCodeRepeat(currentText: String) = presenter.resendConfirmCode(currentText)

    override fun onCodeDone(currentText: String) = presenter.onNextStepClick(currentText)

    /**
     * Confirming an alert only closes the dialog and does not notify the presenter.
     */
    override fun onAlertConfirm() = dismiss()

    override fun onCodeChanged(code: String) = presenter.updateSubmitState(code)

    override fun onResetPasswordClick() = presenter.openResetPasswordScreen()
}
