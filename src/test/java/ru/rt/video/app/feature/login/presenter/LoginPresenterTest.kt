package ru.rt.video.app.feature.login.presenter

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.MainActivity
import com.tordaria.zabava.v4.ui.mediaview.view.MediaViewFragment
import com.tordaria.zabava.v4.ui.mycollection.view.MyCollectionFragment
import com.tordaria.zabava.v4.ui.profiles.pin.view.ProfilePinFragment
import com.tordaria.zabava.v4.ui.purchases.history.view.PurchaseHistoryFragment
import com.tordaria.zabava.v4.ui.settings.general.view.SettingsFragment
import com.tordaria.zabava.v4.ui.widget.FormEditText
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.rt.video.app.di.login.LoginDependency
import ru.rt.video.app.feature.login.di.LoginModule
import ru.rt.video.app.feature.login.loginstep.view.LoginStep1Fragment
import ru.rt.video.app.feature.login.loginstep.view.LoginStep2Fragment
import ru.rt.video.app.feature.login.loginstep.view.ILoginStep1View
import ru.rt.video.app.feature.login.loginstep.view.ILoginStep2View
import ru.rt.video.app.feature.login.view.ILoginView
import ru.rt.video.app.feature.login.view.LoginFragment
import ru.rt.video.app.profile.api.di.IProfileProvider
import ru.rt.video.app.testing.AppSession
import ru.rt.video.app.testing.RecordingView
import ru.rt.video.app.testing.enterPin
import ru.rt.video.app.testing.enterLoginStep
import ru.rt.video.app.testing.idleUntil
import ru.rt.video.app.testing.screen
import ru.rt.video.app.testing.select

/** The two-step login screen, from the drawer of the main screen and as LoginModule builds it from the main activity's component. */
@RunWith(RobolectricTestRunner::class)
class LoginPresenterTest {
    @get:Rule
    val session = AppSession()

    private val deps: LoginDependency by lazy { Robolectric.buildActivity(MainActivity::class.java).create().get().getActivityComponent() }
    private val login by lazy { deps.getLoginInteractor() }
    private val presenter by lazy { LoginModule.provideLoginPresenter(
        login, deps.getCorePreferences(), deps.getProfileSettingsInteractor(), deps.getRxSchedulers(),
        deps.getErrorMessageResolver(), deps.getAuthorizationManager(), deps.getMenuManager(), deps.getRouter(),
        deps.getPinCodeHelper(), LoginModule.provideLoginStep1Presenter(login), LoginModule.provideLoginStep2Presenter(login),
        deps.getSmartLockManager(), deps.getOfflineAssetAvailabilityChecker(), deps.getAnalyticManager()
    ) }
    private val view = RecordingView(ILoginView::class.java)
    private val step1 = RecordingView(ILoginStep1View::class.java)
    private val step2 = RecordingView(ILoginStep2View::class.java)

    private fun open() {
        presenter.attachView(view.view)
        presenter.loginStep1Presenter.attachView(step1.view)
        presenter.loginStep2Presenter.attachView(step2.view)
        view.await("showStep1")
    }

    private val main: MainActivity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }

    /** The step's input shows an error (a refused value leaves the step in place). */
    private fun refused(step: Fragment) = step.view?.findViewById<FormEditText>(R.id.loginInput)?.getFormError()?.let { it.visibility == View.VISIBLE && it.text.isNotEmpty() } == true

    /** max@mail.ru registered and signed in on another device; gives that device's session. */
    private fun maxOnAnotherDevice(): String {
        val credentials = """{"login":"max@mail.ru","password":"secret1","login_type":"email"}"""
        session.post("user/accounts", credentials, session.otherDeviceSession("tv"))
        return session.post("user/sessions", credentials, session.otherDeviceSession("tv"))["session_id"].asString
    }

    private fun isHome() = (main.screen() as? MediaViewFragment)?.getTitle() == "Home"

    /** A new phone is registered only with the code sent to it; then the asked-for screen opens over Home. */
    @Test
    fun newPhoneFromMyCollectionIsRegisteredOnlyWithTheSentSmsCode() {
        idleUntil("home showcase") { isHome() }
        main.select(R.id.navigation_menu_my_collection)
        main.enterLoginStep("+7 912 345-67-89", LoginStep1Fragment::class.java)
        val step2 = main.enterLoginStep("1111", LoginStep2Fragment::class.java)
        idleUntil("wrong code refused") { refused(step2) }
        assertFalse(CompatInjectionManager.getInstance().findComponent<IProfileProvider>().loginInteractor.isAuthorized)

        main.enterLoginStep("6789", LoginStep2Fragment::class.java)
        idleUntil("my collection") { main.screen() is MyCollectionFragment }
        main.onBackPressed()
        idleUntil("home showcase again") { isHome() }
    }

    /** A phone added to an e-mail account later logs in with the SMS code sent for the login, not with the password. */
    @Test
    fun phoneAddedLaterLogsInWithTheSentCodeOnly() {
        val sid = maxOnAnotherDevice()
        session.post("user/send_sms_code", """{"phone":"79005551234","action":"add_phone"}""", sid)
        session.post("user/phone", """{"phone":"79005551234","password":"secret1","confirmation_code":"1234"}""", sid)

        main.select(R.id.navigation_menu_settings)
        main.enterLoginStep("+7 900 555-12-34", LoginStep1Fragment::class.java)
        val step2 = main.enterLoginStep("4321", LoginStep2Fragment::class.java)
        idleUntil("wrong code refused") { refused(step2) }
        main.enterLoginStep("1234", LoginStep2Fragment::class.java)
        idleUntil("settings") { main.screen() is SettingsFragment }
    }

    /**
     * Logging in from Payments on a profile that needs the PIN finishes the authorization once: the PIN
     * closes over the login screen, Payments opens, and back from it leads Home, not to the login again.
     */
    @Test
    fun loginFromPaymentsAsksThePinOnceAndBackLeadsHome() {
        val sid = maxOnAnotherDevice()
        val kids = session.post("user/profiles", """{"name":"Kids"}""", sid)["id"].asInt
        session.post("user/profiles/switch", """{"id":$kids}""", sid)

        idleUntil("home showcase") { isHome() }
        main.select(R.id.navigation_menu_payments)
        main.enterLoginStep("max@mail.ru", LoginStep1Fragment::class.java)
        main.enterLoginStep("secret1", LoginStep2Fragment::class.java)
        val pin = idleUntil("PIN screen") { (main.screen() as? ProfilePinFragment)?.view }
        enterPin(pin, "0000")
        idleUntil("payments") { main.screen() is PurchaseHistoryFragment }
        main.onBackPressed()
        idleUntil("home showcase again") { isHome() }
    }

    /** Asked to show the keyboard, step 1 opens it on the login field and keeps what the user typed there. */
    @Test
    fun showingTheKeyboardKeepsTheTypedLogin() {
        idleUntil("home showcase") { isHome() }
        main.select(R.id.navigation_menu_my_collection)
        val step1 = idleUntil("login step 1") {
            ((main.screen() as? LoginFragment)?.childFragmentManager?.findFragmentByTag("main fragment") as? LoginStep1Fragment)?.takeIf { it.view != null }
        }
        val input = step1.requireView().findViewById<FormEditText>(R.id.loginInput)!!
        input.setText("anna@mail.ru")

        step1.loginStep1Presenter.viewState.showKeyboard()

        assertEquals("anna@mail.ru", input.getFormEditText().text.toString())
        assertTrue(shadowOf(main.getSystemService(InputMethodManager::class.java)).isSoftInputVisible)
    }

    @Test
    fun wrongPasswordOfAnExistingAccountIsShownAndCleared() {
        login.login("anna@mail.ru", "secret1").blockingGet()
        login.logout().blockingGet()
        open()
        presenter.checkAccountWithDefaultCallback("anna@mail.ru")
        view.await("showStep2")

        presenter.submitPassword("secret2")

        step2.await("clearPassword")
        assert(step2.calls.any { it.first == "showError" && it.second.single() is String })
    }

    @Test
    fun malformedInputIsRefusedBeforeTheServer() {
        open()
        presenter.checkAccountWithDefaultCallback("")
        assertEquals(listOf(R.string.login_auth_empty), step1.await("showError"))
        presenter.checkAccountWithDefaultCallback("+7 912")
        assertEquals(listOf(R.string.wrong_phone_number), step1.await("showError"))
        presenter.checkAccountWithDefaultCallback("anna@mail")
        assertEquals(listOf(R.string.wrong_email), step1.await("showError"))

        presenter.checkAccountWithDefaultCallback("new@mail.ru")
        view.await("showStep2")
        presenter.submitPassword("12345")
        assertEquals(listOf(R.string.login_password_incorrect_length), step2.await("showError"))
        presenter.submitPassword("two words")
        assertEquals(listOf(R.string.login_password_incorrect_letters), step2.await("showError"))
    }
}
