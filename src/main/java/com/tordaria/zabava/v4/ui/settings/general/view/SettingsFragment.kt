/*
 * Shows the account settings screen as a Moxy view: the injected SettingsPresenter drives it
 * through SettingsView calls, and the fragment turns those into row captions, dialogs, bottom
 * sheets and router navigation. Row clicks mostly go back through presenter.viewState or
 * presenter.updateSetting, so the presenter decides what opens next. The auto-play dialog, logout
 * dialog and bottom sheet each get this fragment as their target and report back through the
 * listener interfaces it implements, which forward to the presenter. Dagger injection in onCreate
 * must finish before the presenter is provided, and most row click listeners exist only after
 * showCurrentProfile has run.
 */
package com.tordaria.zabava.v4.ui.settings.general.view

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.tordaria.zabava.utils.PhoneFormatter
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.common.FragmentType
import com.tordaria.zabava.v4.ui.common.moxy.BaseMvpFragment
import com.tordaria.zabava.v4.ui.menu.MenuItemParams
import com.tordaria.zabava.v4.ui.settings.change.ChangeSettingBundleHelper
import com.tordaria.zabava.v4.ui.settings.general.presenter.SettingsPresenter
import com.tordaria.zabava.v4.utils.AutoPlayMode
import com.tordaria.zabava.v4.utils.MobilePreferencesManager

import javax.inject.Inject

import kotlinx.android.synthetic.main.profile_edit_item.view.*
import kotlinx.android.synthetic.main.settings_fragment.*

import ru.rt.video.app.di.settings.general.SettingsModule
import ru.rt.video.app.ext.view.hide
import ru.rt.video.app.ext.view.show
import ru.rt.video.app.navigation.api.Screens
import ru.rt.video.app.networkdata.data.AccountSettings
import ru.rt.video.app.networkdata.data.MenuItem
import ru.rt.video.app.networkdata.data.Profile
import ru.rt.video.app.networkdata.data.SettingType

class SettingsFragment : BaseMvpFragment(), SettingsView,
    AutoPlayModeDialogFragment.AutoPlayModeListener, LogoutDialogFragment.LogoutListener,
    SettingsBottomSheet.BottomSheetListener {
    companion object {
        fun newInstance(): SettingsFragment {
            return SettingsFragment()
        }
    }

    /**
     * References to the last dialog shown; each show call replaces the reference instead of
     * reusing the old instance.
     */
    private var logoutDialog: LogoutDialogFragment? = null
    private var autoPlayModeDialog: AutoPlayModeDialogFragment? = null

    @Inject
    @InjectPresenter
    lateinit var presenter: SettingsPresenter

    @Inject
    lateinit var mobilePreferencesManager: MobilePreferencesManager

    /**
     * Created by showProgressDialog and kept so that hideProgressDialog can dismiss the same
     * instance.
     */
    private var progressDialog: ProgressDialog? = null

    // Moxy gets the presenter that Dagger injected
    @ProvidePresenter
    fun providePresenter(): SettingsPresenter = presenter

    override fun showAutoPlayModeChooser() {
        // The dialog opens with the stored mode's position preselected, and the chosen position
        // comes back through onAutoPlayModeSelected.
        autoPlayModeDialog = AutoPlayModeDialogFragment.newInstance(
            mobilePreferencesManager.autoPlayMode.position
        )
        // Making this fragment the target lets the dialog find its AutoPlayModeListener; request
        // code 0 is not checked anywhere here.
        autoPlayModeDialog?.setTargetFragment(this, 0)
        autoPlayModeDialog?.show(requireFragmentManager(), AutoPlayModeDialogFragment::class.java.simpleName)
    }

    override fun showDeleteDeviceScreen() {
        router.navigateToScreen(Screens.DELETE_DEVICE)
    }

    override fun showParentalControlScreen() {
        router.navigateToScreen(Screens.PARENTAL_CONTROL)
    }

    override fun showAddPromoScreen(accountSettings: AccountSettings) {
        router.navigateToScreenWithData(Screens.ACTIVATE_PROMO_CODE, Bundle())
    }

    /**
     * The column value is handed to the dialog unchanged; confirming in the dialog leads to
     * onLogout.
     */
    override fun showLogoutDialog(column: Int) {
        logoutDialog = LogoutDialogFragment.newInstance(column)
        logoutDialog?.setTargetFragment(this, 0)
        logoutDialog?.show(requireFragmentManager(), LogoutDialogFragment::class.java.simpleName)
    }

    override fun showProgress() {
        // Only the phone and email rows get a loading caption; showCurrentProfile or the
        // showUpdated methods replace it later.
        settingsPhoneNumber.setCaptionWithFallback(getString(R.string.settings_loading))
        settingsEmail.setCaptionWithFallback(getString(R.string.settings_loading))
    }

    override fun hideProgress() {}

    override fun showMainScreen(menuItem: MenuItem) {
        router.navigateToMenuItem(menuItem)
    }

    override fun onAutoPlayModeChanged(mode: AutoPlayMode) {
        // Uses the mode passed in rather than rereading preferences, so the caption matches the
        // choice even if it has not been stored yet.
        settingsAutoPlay.setCaptionWithFallback(getAutoPlayModeName(mode))
    }

    /**
     * Fills every row caption and (re)binds the row click listeners; setOnClickListener replaces
     * earlier listeners, so repeated calls do not stack handlers.
     */
    override fun showCurrentProfile(profile: Profile, accountSettings: AccountSettings) {
        settingsCurrentProfile.setCaptionWithFallback(getString(R.string.settings_profile_caption, profile.name))
        settingsEmail.setCaptionWithFallback(
            accountSettings.email,
            getString(R.string.settings_email_not_specified)
        )
        // With no argument, the caption comes from the mode stored in mobilePreferencesManager.
        settingsAutoPlay.setCaptionWithFallback(getAutoPlayModeName())

        // This only hides the row; showPasswordSettings is what brings it back.
        if (accountSettings.isPhoneAdded) hidePasswordSettings()

        // A null phone becomes an empty string, which goes to setCaptionWithFallback together with
        // the not-specified text; a present phone is formatted first.
        val phone = accountSettings.phone?.let { PhoneFormatter.formatPhone(it) } ?: ""
        settingsPhoneNumber.setCaptionWithFallback(
            phone,
            getString(R.string.settings_phone_not_specified)
        )

        // The listener reads presenter.accountSettings at click time, not the accountSettings
        // argument, so it sees later updates and does nothing while they are null.
        settingsPhoneNumber.profileEditItemContainer.setOnClickListener(View.OnClickListener {
            presenter.accountSettings?.let {
                if (it.isPhoneAdded) {
                    // если номер телефона привязан, то показываем окно с его шторкой
                    presenter.viewState.showPhoneBottomSheet(true, it.isEmailAdded)
                } else {
                    presenter.updateSetting(SettingType.ATTACH_PHONE)
                }
            }
        })

        settingsChangePassword.profileEditItemContainer.setOnClickListener(View.OnClickListener {
            presenter.viewState.showPasswordBottomSheet()
        })

        // Same split as the phone row: an attached email opens the EMAIL sheet with the phone flag
        // as context, otherwise the presenter starts ATTACH_EMAIL.
        settingsEmail.profileEditItemContainer.setOnClickListener(View.OnClickListener {
            presenter.accountSettings?.let {
                if (it.isEmailAdded) {
                    presenter.viewState.showEmailBottomSheet(true, it.isPhoneAdded)
                } else {
                    presenter.updateSetting(SettingType.ATTACH_EMAIL)
                }
            }
        })

        settingsDevices.profileEditItemContainer.setOnClickListener(View.OnClickListener {
            presenter.viewState.showDeleteDeviceScreen()
        })

        settingsAddPromoCode.profileEditItemContainer.setOnClickListener(View.OnClickListener {
            presenter.accountSettings?.let {
                presenter.viewState.showAddPromoScreen(it)
            }
        })

        settingsAutoPlay.profileEditItemContainer.setOnClickListener(View.OnClickListener {
            presenter.viewState.showAutoPlayModeChooser()
        })
    }

    /**
     * Called by AutoPlayModeDialogFragment through the target fragment; the presenter stores the
     * mode and reports back via onAutoPlayModeChanged.
     */
    override fun onAutoPlayModeSelected(position: Int) {
        presenter.changeAutoPlayMode(position)
    }

    override fun onLogout() {
        presenter.exitFromMultiScreen()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that the lateinit presenter is assigned before
        // the base class can ask providePresenter for it; reading it earlier would throw.
        baseActivity
            .getActivityComponent()
            .plus(SettingsModule)
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.settings_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Unlike the other rows, this listener is bound as soon as the view exists, so the profile
        // row responds before any profile has loaded.
        settingsCurrentProfile.profileEditItemContainer.setOnClickListener(View.OnClickListener {
            presenter.viewState.showParentalControlScreen()
        })
    }

    /**
     * Receives the option picked in SettingsBottomSheet and lets the presenter decide which
     * setting change to start.
     */
    override fun onOptionSelected(settingType: SettingType) {
        presenter.updateSetting(settingType)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.settings_menu, menu)
    }

    override fun onOptionsItemSelected(item: android.view.MenuItem): Boolean {
        // Returning true consumes the logout item; the presenter decides whether to show the
        // logout dialog.
        if (item.itemId == R.id.menu_logout) {
            presenter.onLogoutClicked()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showProgressDialog() {
        // Not cancelable, so the user cannot dismiss it; only hideProgressDialog closes it.
        progressDialog = ProgressDialog(requireContext()).apply {
            setCancelable(false)
            setMessage(getString(R.string.please_wait))
            show()
        }
    }

    override fun hideProgressDialog() {
        progressDialog?.dismiss()
    }

    override fun showEmailBottomSheet(isEmailAdded: Boolean, isPhoneAdded: Boolean) {
        // Flags go to showBottomSheet by position; each caller puts its own sheet's flag first, so
        // for EMAIL the first flag is the email state.
        showBottomSheet(SettingsBottomSheet.BottomSheetType.EMAIL, isEmailAdded, isPhoneAdded)
    }

    override fun showPasswordBottomSheet() {
        // The password sheet always gets both flags set to true, whatever the account actually
        // has.
        showBottomSheet(SettingsBottomSheet.BottomSheetType.PASSWORD, true, true)
    }

    override fun showUpdatedEmail(email: String) {
        settingsEmail.setCaptionWithFallback(email, getString(R.string.settings_email_not_specified))
    }

    override fun showPhoneBottomSheet(isPhoneAdded: Boolean, isEmailAdded: Boolean) {
        showBottomSheet(SettingsBottomSheet.BottomSheetType.PHONE, isPhoneAdded, isEmailAdded)
    }

    override fun showChangeSettingsScreen(accountSettings: AccountSettings, settingType: SettingType) {
        val bundle = ChangeSettingBundleHelper.createSettingBundle(settingType, accountSettings)
        // The same bundle goes both to authorizeWithBundle and to the SETTINGS_CHANGE navigation,
        // which is the block handed to authorizedNavigateOrElse.
        router.authorizedNavigateOrElse({ it.authorizeWithBundle(bundle) }) {
            router.navigateToScreenWithData(Screens.SETTINGS_CHANGE, bundle)
        }
    }

    /**
     * Paired with showPasswordSettings; hiding is triggered from showCurrentProfile when a phone
     * is attached.
     */
    override fun hidePasswordSettings() {
        settingsChangePassword.hide()
    }

    override fun showUpdatedPhone(phone: String) {
        settingsPhoneNumber.setCaptionWithFallback(
            PhoneFormatter.formatPhone(phone),
            getString(R.string.settings_phone_not_specified)
        )
    }

    override fun showPasswordSettings() {
        settingsChangePassword.show()
    }

    override fun getFragmentType(): FragmentType = FragmentType.MENU_FRAGMENT

    override fun getMenuItemParams(): MenuItemParams =
        MenuItemParams(Screens.SETTINGS, R.id.navigation_menu_settings)

    override fun getTitle(): CharSequence = getString(R.string.navigation_menu_title_settings)

    private fun showBottomSheet(
        type: SettingsBottomSheet.BottomSheetType,
        isPhoneAdded: Boolean,
        isEmailAdded: Boolean
    ) {
        // The parameter names here follow phone-first order, but the values are whatever the
        // caller passed in those positions.
        val fragment = SettingsBottomSheet.newInstance(type, isPhoneAdded, isEmailAdded)
        fragment.setTargetFragment(this, 0)
        // The class name is used as the fragment tag, which lets the fragment manager find the
        // sheet later.
        fragment.show(requireFragmentManager(), SettingsBottomSheet::class.java.name)
    }

    private fun getAutoPlayModeName(mode: AutoPlayMode? = null): String {
        // Example: onAutoPlayModeChanged passes the new mode and it is used directly;
        // showCurrentProfile passes nothing, so the stored preference is read.
        val autoPlayMode = mode ?: mobilePreferencesManager.autoPlayMode
        return getString(autoPlayMode.resId)
    }
}
