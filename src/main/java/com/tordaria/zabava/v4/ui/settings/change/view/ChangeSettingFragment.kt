/*
 * Hosts a multi-step flow for attaching, changing or deleting an email or phone, or resetting or
 * changing a password or PIN, picked by the setting type in the fragment arguments. Moxy builds a
 * ChangeSettingPresenter from the injected factory and gives it the account settings from the same
 * arguments. The presenter drives the screen through the ChangeSettingsView callbacks here, which
 * forward to changeSettingsLayout and settingsMenuHelper. User input comes back through the layout
 * listener callbacks and the Done/Next menu items. onCreate must inject dependencies before
 * super.onCreate, because presenter creation reads presenterFactory.
 */
package com.tordaria.zabava.v4.ui.settings.change.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.common.FragmentType
import com.tordaria.zabava.v4.ui.common.moxy.BaseMvpFragment
import com.tordaria.zabava.v4.ui.settings.change.StepInfo
import com.tordaria.zabava.v4.ui.settings.change.presenters.ChangeSettingPresenter

import java.util.Date
import javax.inject.Inject

import kotlinx.android.synthetic.main.change_settings_fragment.*

import ru.rt.video.app.di.settings.change.ChangeSettingModule
import ru.rt.video.app.di.settings.change.ChangeSettingPresenterFactory
import ru.rt.video.app.networkdata.data.AccountSettings
import ru.rt.video.app.networkdata.data.SettingType

class ChangeSettingFragment : BaseMvpFragment(), ChangeSettingLayout.ChangeSettingsListener, ChangeSettingsView {
    /**
     * Read lazily from the "setting_type" argument; arguments!! throws if no bundle was set, so
     * the fragment has to be created through newInstance.
     */
    val settingType: SettingType by lazy {
        arguments!!.getSerializable("setting_type") as SettingType
    }

    /**
     * Read lazily from the "profile_settings" argument under the same bundle rule as settingType.
     */
    val accountSettings: AccountSettings by lazy {
        arguments!!.getSerializable("profile_settings") as AccountSettings
    }

    @InjectPresenter
    lateinit var presenter: ChangeSettingPresenter

    @Suppress("unused")
    @ProvidePresenter
    fun providePresenter(): ChangeSettingPresenter {
        // Relies on presenterFactory being injected, which onCreate does before super.onCreate.
        val presenter = presenterFactory.createPresenter(settingType)
        // The presenter gets the account settings before Moxy receives it.
        presenter.accountSettings = accountSettings
        return presenter
    }

    @Inject lateinit var presenterFactory: ChangeSettingPresenterFactory
    @Inject lateinit var settingsMenuHelper: SettingsMenuHelper

    companion object {
        /**
         * The bundle must hold both "setting_type" and "profile_settings", or the lazy properties
         * fail on first use.
         */
        fun newInstance(bundle: Bundle) = ChangeSettingFragment().apply { arguments = bundle }
    }

    override fun onStart() {
        super.onStart()
        // Clears the code field on every start.
        changeSettingsLayout.clearCodeField()
    }

    override fun onStop() {
        // Code state is reset before super.onStop runs.
        changeSettingsLayout.resetCodeState()
        super.onStop()
    }

    override fun hideResendCodeButton() {
        changeSettingsLayout.hideResendCodeButton()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.change_settings_fragment, container, false)

    override fun showResendCodeButton(duration: Int, startDate: Date?) {
        changeSettingsLayout.showResendCodeButton(duration, startDate)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.change_settings_menu, menu)
        // The helper keeps this menu, and the changeMenuItems call on the next line needs it to be
        // set first.
        settingsMenuHelper.menu = menu
        // Goes through the presenter's viewState, so Moxy delivers the command, which reaches
        // changeMenuItems here with the current step's isEnabled.
        presenter.viewState.changeMenuItems(presenter.getStepInfo())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Routes the layout's code and reset-password callbacks to this fragment.
        changeSettingsLayout.setSettingsListener(this)
    }

    override fun showNextStep(stepInfo: StepInfo) {
        changeSettingsLayout.showNextStep(stepInfo)
    }

    override fun showSuccess(message: String, caption: String?) {
        // Menu actions are hidden once the flow has succeeded, so the user cannot submit again.
        settingsMenuHelper.hideActions()
        changeSettingsLayout.showSuccess(message, caption)
    }

    override fun enableMenuActions(isEnabled: Boolean) {
        settingsMenuHelper.enableNext(isEnabled)
        settingsMenuHelper.enableDone(isEnabled)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The form text is read first, and both Done and Next submit it through the same presenter
        // call.
        val text = changeSettingsLayout.formText
        return when (item.itemId) {
            R.id.menu_action_done, R.id.menu_action_next -> {
                presenter.onNextStepClick(text)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onAlertConfirm() {
        router.exit()
    }

    override fun showProgress() {
        changeSettingsLayout.showProgress()
    }

    override fun hideProgress() {
        changeSettingsLayout.hideProgress()
    }

    override fun showResetPassButton() {
        changeSettingsLayout.showResetPassButton()
    }

    override fun hideResetPassButton() {
        changeSettingsLayout.hideResetPassButton()
    }

    override fun onResetPasswordClick() {
        presenter.openResetPasswordScreen()
    }

    override fun getToolbarMenuColor(): Int? = R.drawable.settings_close

    override fun getFragmentType() = FragmentType.NO_MENU_FRAGMENT

    override fun getTitle(): CharSequence {
        // The when is an expression with no else branch, so it must stay exhaustive: a new
        // SettingType value will not compile until it gets a title here.
        return when (settingType) {
            SettingType.ATTACH_EMAIL -> getString(R.string.attach_email_title)
            SettingType.CHANGE_EMAIL -> getString(R.string.change_email_title)
            SettingType.DELETE_EMAIL -> getString(R.string.delete_email_title)
            SettingType.ATTACH_PHONE -> getString(R.string.attach_phone_title)
            SettingType.CHANGE_PHONE -> getString(R.string.change_phone_title)
            SettingType.DELETE_PHONE -> getString(R.string.delete_phone_title)
            SettingType.RESET_PASSWORD -> getString(R.string.login_reset_password)
            SettingType.CHANGE_PASSWORD -> getString(R.string.change_password_title)
            SettingType.RESET_PIN -> getString(R.string.reset_pin_title)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies must be injected before the presenter is created in super.onCreate
        baseActivity.getActivityComponent().plus(ChangeSettingModule).inject(this)
        // Without this, onCreateOptionsMenu is not called and the Done/Next items never appear.
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
    }

    override fun changeMenuItems(stepInfo: StepInfo) {
        settingsMenuHelper.changeMenuItems(stepInfo.isEnabled)
    }

    override fun showError(message: String) {
        changeSettingsLayout.showError(message)
    }

    override fun onSettingChanged(message: String) {
        changeSettingsLayout.onSettingChanged(message)
        // A toast is shown only for a non-blank message, but the screen exits in either case.
        if (message.isNotBlank()) showInfoToast(message)
        router.exit()
    }

    override fun onCodeChanged(text: String) {
        // Every edit of the code field asks the presenter to re-evaluate whether submitting is
        // allowed.
        presenter.updateSubmitState(text)
    }

    override fun onCodeDone(text: String) {
        presenter.onNextStepClick(text)
    }

    override fun onCodeRepeat(text: String) {
        // The current field text is passed along when a new confirmation code is requested.
        presenter.resendConfirmCode(text)
    }
}
