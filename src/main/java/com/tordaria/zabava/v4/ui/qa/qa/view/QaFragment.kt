/*
 * A debug and testing screen that turns taps on its layout widgets into navigation to other
 * screens, writes to preferences, changes the discovery server URL, clears caches and restarts the
 * app. Every action goes through objects held by the injected presenter: its router, its
 * preference managers, its cache manager and its resource resolver. The presenter in turn calls
 * the view methods at the end of the file to put the stored values back into the widgets.
 */
package com.tordaria.zabava.v4.ui.qa.qa.view

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.tordaria.zabava.utils.getDiscoveryServerName
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.common.moxy.BaseMvpFragment
import com.tordaria.zabava.v4.ui.menu.MenuItemParams
import com.tordaria.zabava.v4.ui.qa.qa.presenter.QaPresenter
import javax.inject.Inject
import ru.rt.video.app.di.qa.QaModule
import ru.rt.video.app.ext.content.showToast
import ru.rt.video.app.navigation.api.Screens

class QaFragment : BaseMvpFragment(), IQaView {

    @Inject
    @InjectPresenter
    lateinit var presenter: QaPresenter

    @ProvidePresenter
    fun providePresenter(): QaPresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that presenter is already set if
        // providePresenter is called there; reading the lateinit property earlier would throw
        // UninitializedPropertyAccessException.
        baseActivity.getActivityComponent().plus(QaModule).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.qa_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.logs)!!
            .setOnClickListener { presenter.router.replaceWithScreen(Screens.QA_LOGS) }

        requireView().findViewById<TextView>(R.id.apiLogs)!!
            .setOnClickListener { presenter.router.replaceWithScreen(Screens.QA_API_LOGS) }

        requireView().findViewById<TextView>(R.id.spyLogs)!!
            .setOnClickListener { presenter.router.replaceWithScreen(Screens.QA_SPY_LOGS) }

        requireView().findViewById<TextView>(R.id.deviceInfo)!!
            .setOnClickListener { presenter.router.replaceWithScreen(Screens.QA_DEVICE_INFO) }

        requireView().findViewById<TextView>(R.id.login)!!
            .setOnClickListener { presenter.router.replaceWithScreen(Screens.QA_LOGIN) }

        requireView().findViewById<TextView>(R.id.billing)!!
            .setOnClickListener { presenter.router.replaceWithScreen(Screens.QA_TEST_BILLING) }

        requireView().findViewById<TextView>(R.id.notifications)!!
            .setOnClickListener { presenter.router.replaceWithScreen(Screens.QA_NOTIFICATIONS) }

        requireView().findViewById<Button>(R.id.applyLargeBannersLimit)!!
            .setOnClickListener {
                // Empty or non-numeric text becomes -1 and falls to the else branch, so "abc", "0"
                // and "-5" all store Int.MAX_VALUE, while "12" stores 12.
                var limit = requireView().findViewById<EditText>(R.id.largeBannersLimit)!!
                    .text.toString().toIntOrNull() ?: -1
                if (limit > 0 && limit < Int.MAX_VALUE) {
                    presenter.mobilePreferencesManager.largeBannersLimitPreference.value = limit
                } else {
                    presenter.mobilePreferencesManager.largeBannersLimitPreference.value = Int.MAX_VALUE
                }
                // The message takes the limit read back from the manager rather than the parsed
                // text, and it is shown through showErrorToast even when the value was accepted.
                presenter.viewState.showErrorToast(presenter.resourceResolver.getString(R.string.qa_large_banners_limit_is_set, presenter.mobilePreferencesManager.largeBannersLimit))
            }

        requireView().findViewById<TextView>(R.id.pushNotifications)!!
            .setOnClickListener { presenter.router.replaceWithScreen(Screens.QA_PUSH_NOTIFICATIONS) }

        requireView().findViewById<TextView>(R.id.crash)!!
            .setOnClickListener {
                AlertDialog.Builder(requireActivity())
                    .setCustomTitle(null)
                    .setMessage(R.string.qa_crash_confirmation_message)
                    .setNegativeButton(R.string.qa_crash_confirmation_message_no) { _, _ ->
                        showToast(requireActivity(), "Спасибо за понимание :)")
                    }
                    .setPositiveButton(R.string.qa_crash_confirmation_message_yes) { dialog, _ ->
                        dialog.dismiss()
                        // The exception is thrown inside the dialog's click listener on the main
                        // thread, with nothing to catch it, so it ends the process.
                        throw Exception("Test Crash exception")
                    }.create().show()
            }

        // This listener also fires when setSwitcherCheckedState calls check, so the enabled state
        // of the custom URL field follows the restored selection too.
        requireView().findViewById<RadioGroup>(R.id.radioGroup)!!
            .setOnCheckedChangeListener { _, checkedId ->
                presenter.viewState.setCustomServerUrlViewEnabledState(
                    checkedId == R.id.useCustomServer
                )
            }

        // Setting isChecked from setLogHttpRequestBodyState fires this listener as well, which
        // writes the same value back to the preference.
        requireView().findViewById<SwitchCompat>(R.id.logHttpRequestBody)!!
            .setOnCheckedChangeListener { _, isChecked ->
                presenter.corePreferences.logHttpRequestBody.value = isChecked
            }

        requireView().findViewById<Button>(R.id.applyServerUrlButton)!!.setOnClickListener {
            // If no button is checked the id is -1, and like useCustomServer it leaves url as the
            // typed text.
            val checkBoxId =
                requireView().findViewById<RadioGroup>(R.id.radioGroup)!!.checkedRadioButtonId
            var url = requireView().findViewById<EditText>(R.id.customServerUrl)!!.text.toString()
            val context = requireContext()
            // A preset server replaces the custom URL entered by the user
            when (checkBoxId) {
                R.id.useDemoServer -> url =
                    presenter.resourceResolver.getString(R.string.discoveryServerName_demo)
                R.id.usePreprodServer -> url =
                    presenter.resourceResolver.getString(R.string.discoveryServerName_preprod)
                R.id.useProdServer -> url =
                    presenter.resourceResolver.getString(R.string.discoveryServerName_prod)
            }
            // Nothing happens unless the chosen URL differs from the current discovery server
            // name, so applying the same server twice does not wipe the cache or the preferences.
            if (url != getDiscoveryServerName(presenter.corePreferences, presenter.resourceResolver)) {
                presenter.cacheManager.clearAll()
                presenter.corePreferences.resetPreferences()
                // The URL is written after resetPreferences, so it is the value this handler
                // leaves in place; finishAll then closes the screens.
                presenter.corePreferences.serverUrl = url
                presenter.router.finishAll()
            }
        }

        requireView().findViewById<Button>(R.id.clearCacheButton)!!.setOnClickListener {
            presenter.cacheManager.clearAll()
        }

        requireView().findViewById<Button>(R.id.restartAppButton)!!.setOnClickListener {
            // Text that does not parse, including an empty field, is passed on as -1.
            presenter.router.exitToLevel(
                requireView().findViewById<EditText>(R.id.restartAppErrorCode)!!
                    .text.toString().toIntOrNull() ?: -1
            )
        }
    }

    /**
     * This screen is shown without a toolbar.
     */
    override fun shouldShowToolbar(): Boolean = false

    /**
     * Ties this screen to the QA_BUILD navigation menu entry.
     */
    override fun getMenuItemParams(): MenuItemParams =
        MenuItemParams(Screens.QA_BUILD, R.id.navigation_menu_qa_build)

    override fun getTitle(): CharSequence = getString(R.string.qa_title)

    override fun setCustomServerUrlViewEnabledState(enabled: Boolean) {
        // Disabled whenever a preset server is selected, because the apply handler ignores this
        // text in that case.
        requireView().findViewById<EditText>(R.id.customServerUrl)!!.isEnabled = enabled
    }

    override fun setSwitcherCheckedState(checkBoxId: Int) {
        // Called by the presenter to restore which server option is selected; the radio listener
        // then updates the custom URL field.
        requireView().findViewById<RadioGroup>(R.id.radioGroup)!!.check(checkBoxId)
    }

    override fun setLogHttpRequestBodyState(checked: Boolean) {
        requireView().findViewById<SwitchCompat>(R.id.logHttpRequestBody)!!.isChecked = checked
    }

    override fun showLargeBannersLimit(largeBannersLimit: Int) {
        // Shows the stored limit, which appears as Int.MAX_VALUE after any invalid entry has been
        // applied.
        requireView().findViewById<EditText>(R.id.largeBannersLimit)!!.setText(largeBannersLimit.toString())
    }
}
