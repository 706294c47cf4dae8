package ru.rt.video.app.feature.login.presenter

import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.MainActivity
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.rt.video.app.di.login.LoginDependency
import ru.rt.video.app.feature.login.di.LoginModule
import ru.rt.video.app.feature.login.loginstep.view.ILoginStep1View
import ru.rt.video.app.feature.login.loginstep.view.ILoginStep2View
import ru.rt.video.app.feature.login.view.ILoginView
import ru.rt.video.app.profile.api.di.IProfileProvider
import ru.rt.video.app.testing.AppSession
import ru.rt.video.app.testing.RecordingView

/** J19: the two-step login screen, as LoginModule builds it from the main activity's component. */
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

    @Test
    fun newPhoneIsRegisteredWithTheSmsCode() {
        open()
        presenter.checkAccountWithDefaultCallback("+7 912 345-67-89")

        assertEquals(listOf("79123456789"), view.await("showStep2"))
        assertEquals(listOf(R.string.login_sms_was_sent), step2.await("showToast"))
        presenter.submitPassword("6789")

        view.await("showStepSuccess")
        assertEquals(true, CompatInjectionManager.a().findComponent<IProfileProvider>().loginInteractor.isAuthorized)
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
