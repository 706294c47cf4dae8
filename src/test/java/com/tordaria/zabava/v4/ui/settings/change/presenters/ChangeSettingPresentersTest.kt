/*
 * Drives each settings wizard step by step and checks the account afterwards through the profile
 * interactors. wizard() signs in, runs any extra setup and then reads the profile's settings into
 * the bundle. It hands these to a ChangeSettingFragment injected from the activity component and
 * attaches the one shared RecordingView to its presenter. Each step is an onNextStepClick whose
 * effect is read from the next recorded view call. Since next() clears the recorded calls first,
 * only that step's calls count.
 */
package com.tordaria.zabava.v4.ui.settings.change.presenters

import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.MainActivity
import com.tordaria.zabava.v4.ui.settings.change.ChangeSettingBundleHelper
import com.tordaria.zabava.v4.ui.settings.change.StepInfo
import com.tordaria.zabava.v4.ui.settings.change.view.ChangeSettingFragment
import com.tordaria.zabava.v4.ui.settings.change.view.ChangeSettingsView
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.rt.video.app.di.settings.change.ChangeSettingModule
import ru.rt.video.app.networkdata.data.SendEmailAction
import ru.rt.video.app.networkdata.data.SendSmsAction
import ru.rt.video.app.networkdata.data.SettingType
import ru.rt.video.app.networkdata.data.auth.LoginMode
import ru.rt.video.app.pincode.api.di.IPinCodeProvider
import ru.rt.video.app.profile.api.di.IProfileProvider
import ru.rt.video.app.testing.AppSession
import ru.rt.video.app.testing.RecordingView

/** The change-settings wizard's presenters as ChangeSettingFragment provides them. Stand-in codes are the target's last four digits, or 1234. */
@RunWith(RobolectricTestRunner::class)
class ChangeSettingPresentersTest {
    @get:Rule
    val session = AppSession()

    private val profile = CompatInjectionManager.getInstance().findComponent<IProfileProvider>()
    /**
     * One recording view per test, shared by wizard() and every step, so the clearing in next()
     * matters.
     */
    private val view = RecordingView(ChangeSettingsView::class.java)
    private val phone = "+7 912 345-67-89"

    private fun wizard(type: SettingType, login: String = phone, setup: () -> Unit = {}): ChangeSettingPresenter {
        // The default login is the phone. Registering it gives a phone account whose password is
        // set to "secret1", the same as the email accounts.
        if (login == phone) {
            // A phone registers with the code sent to it; the account then gets the password the steps below use.
            profile.loginInteractor.sendSmsCode(phone, SendSmsAction.REGISTER).blockingGet()
            // The SMS code is the phone's last four digits, 6789.
            profile.loginInteractor.login(phone, "6789").blockingGet()
            profile.profileSettingsInteractor.changePassword("6789", "secret1").blockingGet()
        } else {
            profile.loginInteractor.login(login, "secret1").blockingGet()
        }
        // Runs after signing in but before settings are read, so anything it changes is in the
        // wizard's bundle.
        setup()
        val settings = profile.profileInteractor.loadProfileWithSettings().blockingGet().second
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        val fragment = ChangeSettingFragment.newInstance(ChangeSettingBundleHelper.createSettingBundle(type, settings))
        activity.getActivityComponent().plus(ChangeSettingModule).inject(fragment)
        // The presenter comes from the injected fragment; attaching it here starts the first step,
        // which for code steps sends the code.
        return fragment.providePresenter().also { it.attachView(view.view) }
    }

    /** Runs [action] and gives the arguments of the next [call] the view gets. */
    private fun next(call: String, action: () -> Unit): List<Any?> {
        view.calls.clear()
        action()
        return view.await(call)
    }

    /**
     * A step that moves on sends showNextStep with a StepInfo; its hint names the step now shown.
     */
    private fun hint(action: () -> Unit) = (next("showNextStep", action)[0] as StepInfo).hint

    private fun text(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /**
     * A failed sign-in becomes false instead of an exception.
     */
    private fun signsIn(login: String, password: String) =
        runCatching { profile.loginInteractor.loginDefault(login, password, LoginMode.AUTHORIZE).blockingGet() }.isSuccess

    @Test
    fun passwordIsChangedAfterTheOldOneIsConfirmed() {
        val wizard = wizard(SettingType.CHANGE_PASSWORD)
        assertEquals(R.string.change_password_old_hint, wizard.getStepInfo().hint)
        // The old password "secret1" is accepted, and the wizard moves to the new-password step.
        assertEquals(R.string.change_password_new_hint, hint { wizard.onNextStepClick("secret1") })
        next("onSettingChanged") { wizard.onNextStepClick("secret2") }
        // A phone signs in with an SMS code; the new password is the account's.
        assertTrue(runCatching { profile.profileSettingsInteractor.validatePassword("secret2").blockingGet() }.isSuccess)
    }

    @Test
    fun wrongOldPasswordOffersResetAndTheNewOneMustDifferAndFitTheLength() {
        val wizard = wizard(SettingType.CHANGE_PASSWORD)
        // A wrong old password gives an error and a reset offer, and stays on the step.
        next("showError") { wizard.onNextStepClick("wrong1") }
        assertTrue(view.called("showResetPassButton"))
        // The right password moves on, so the next two errors come from the new-password checks.
        hint { wizard.onNextStepClick("secret1") }
        assertEquals(text(R.string.change_password_new_and_old_password_is_similar), next("showError") { wizard.onNextStepClick("secret1") }[0])
        // "abc" is three characters, outside the allowed length.
        assertEquals(text(R.string.login_password_incorrect_length), next("showError") { wizard.onNextStepClick("abc") }[0])
        assertFalse(view.called("onSettingChanged"))
    }

    @Test
    fun passwordIsResetWithTheCodeSentToTheEmail() {
        val wizard = wizard(SettingType.RESET_PASSWORD, "anna@mail.ru")
        // The code step announces itself with the resend button once the code is sent.
        view.await("showResendCodeButton")
        // An email target has no digits, so its code is 1234.
        assertEquals(R.string.change_password_new_hint, hint { wizard.onNextStepClick("1234") })
        next("onSettingChanged") { wizard.onNextStepClick("secret2") }
        assertTrue(signsIn("anna@mail.ru", "secret2"))
    }

    @Test
    fun phoneIsChangedWithCodesFromTheOldAndTheNewPhone() {
        val wizard = wizard(SettingType.CHANGE_PHONE)
        view.await("showResendCodeButton")
        // "0000" is not the old phone's code and is rejected; 6789 then passes.
        next("showError") { wizard.onNextStepClick("0000") }
        assertEquals(R.string.change_phone_new_hint, hint { wizard.onNextStepClick("6789") })
        assertEquals(R.string.change_phone_confirm_hint, hint { wizard.onNextStepClick("+7 900 000-11-22") })
        view.await("showResendCodeButton")
        // The last four digits of the new phone, 1122, confirm it; onSettingChanged then gets one
        // empty string.
        assertEquals(listOf(""), next("onSettingChanged") { wizard.onNextStepClick("1122") })
        // Only digits are compared, so the stored format does not matter; 79000001122 is the new
        // phone's digits.
        assertEquals("79000001122", profile.profileInteractor.loadProfileWithSettings().blockingGet().second.phone?.filter(Char::isDigit))
    }

    @Test
    fun phoneIsAttachedToAnEmailAccountAfterThePassword() {
        val wizard = wizard(SettingType.ATTACH_PHONE, "anna@mail.ru")
        // An email account confirms with its password first, then enters the phone.
        assertEquals(R.string.attach_phone_hint, hint { wizard.onNextStepClick("secret1") })
        assertEquals(R.string.attach_phone_sms_hint, hint { wizard.onNextStepClick("+7 900 000-11-22") })
        view.await("showResendCodeButton")
        next("onSettingChanged") { wizard.onNextStepClick("1122") }
        // Compared without filtering: the attached phone is stored as digits only.
        assertEquals("79000001122", profile.profileInteractor.loadProfileWithSettings().blockingGet().second.phone)
    }

    @Test
    fun phoneIsDeletedWithTheSmsCodeAndThePassword() {
        val wizard = wizard(SettingType.DELETE_PHONE)
        view.await("showResendCodeButton")
        // The code comes first, then the password finishes the deletion.
        assertEquals(R.string.delete_phone_code_hint, hint { wizard.onNextStepClick("6789") })
        next("onSettingChanged") { wizard.onNextStepClick("secret1") }
        // Deleting leaves the profile with no phone at all, null rather than empty.
        assertEquals(null, profile.profileInteractor.loadProfileWithSettings().blockingGet().second.phone)
    }

    @Test
    fun emailIsAttachedAfterTheSmsCodeButNotOneAlreadyTaken() {
        // Signing in with this email first makes sure an account uses it, so attaching it below is
        // refused.
        profile.loginInteractor.login("anna@mail.ru", "secret1").blockingGet()
        val wizard = wizard(SettingType.ATTACH_EMAIL)
        view.await("showResendCodeButton")
        assertEquals(R.string.attach_email_hint, hint { wizard.onNextStepClick("6789") })
        // The taken address gives an error and keeps the step; a free address then moves on.
        assertEquals(text(R.string.settings_email_exists), next("showError") { wizard.onNextStepClick("anna@mail.ru") }[0])
        assertEquals(R.string.attach_email_code_hint, hint { wizard.onNextStepClick("max@mail.ru") })
        next("onSettingChanged") { wizard.onNextStepClick("1234") }
        assertEquals("max@mail.ru", profile.profileInteractor.loadProfileWithSettings().blockingGet().second.email)
    }

    /** The signed-in phone account given an email, as the attach wizard does it. */
    private fun emailAdded() {
        // An SMS code is sent first, since adding the email also needs it: the update passes the
        // email's code 1234 and the SMS code 6789.
        profile.loginInteractor.sendSmsCode(phone, SendSmsAction.EDIT_SETTINGS).blockingGet()
        profile.profileSettingsInteractor.sendEmail(SendEmailAction.ADD_EMAIL, "max@mail.ru").blockingGet()
        profile.profileSettingsInteractor.updateEmail("1234", "max@mail.ru", "6789").blockingGet()
    }

    @Test
    fun emailIsChangedAfterTheSmsCodeWithTheCodeSentToTheNewEmail() {
        val wizard = wizard(SettingType.CHANGE_EMAIL, setup = ::emailAdded)
        // The first step, before any click, is the SMS code step.
        assertEquals(R.string.change_email_sms_hint, wizard.getStepInfo().hint)
        view.await("showResendCodeButton")
        assertEquals(R.string.change_email_new_hint, hint { wizard.onNextStepClick("6789") })
        // After a new address is entered, the step asks for the code sent to it, 1234 as for any
        // email.
        assertEquals(R.string.change_email_confirm_hint, hint { wizard.onNextStepClick("bob@mail.ru") })
        view.await("showResendCodeButton")
        next("onSettingChanged") { wizard.onNextStepClick("1234") }
        assertEquals("bob@mail.ru", profile.profileInteractor.loadProfileWithSettings().blockingGet().second.email)
    }

    @Test
    fun emailIsDeletedWithTheSmsCode() {
        val wizard = wizard(SettingType.DELETE_EMAIL, setup = ::emailAdded)
        view.await("showResendCodeButton")
        // The SMS code alone completes the deletion.
        next("onSettingChanged") { wizard.onNextStepClick("6789") }
        assertEquals(null, profile.profileInteractor.loadProfileWithSettings().blockingGet().second.email)
    }

    @Test
    fun pinIsResetWithTheSmsCodeSoTheDefaultPinIsValidAgain() {
        val pin = CompatInjectionManager.getInstance().findComponent<IPinCodeProvider>().getPinInteractor()
        val wizard = wizard(SettingType.RESET_PIN)
        view.await("showResendCodeButton")
        // The pin is changed after the wizard reached its code step, so the check below depends on
        // the reset.
        pin.changePin("4321", "0000").blockingGet()
        assertEquals(R.string.reset_pin_enter_sms_hint, wizard.getStepInfo().hint)
        // This wizard ends with showSuccess rather than onSettingChanged.
        next("showSuccess") { wizard.onNextStepClick("6789") }
        assertTrue(pin.validatePin("0000").blockingGet().valid)
    }
}
