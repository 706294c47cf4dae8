/*
 * Tests the app's own login interactor, taken from the IProfileProvider component that the
 * AppSession rule prepares. It covers login, logout and wrong-password handling against the
 * server, plus the local checks for login type, login formatting, and password and code rules.
 * Field initializers run in declaration order, so session exists before the component lookup.
 */
package ru.rt.video.app.profile.interactors.auth

import me.dalvilia.injectionmanager.support.CompatInjectionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.rt.video.app.exception.ApiException
import ru.rt.video.app.networkdata.data.SessionState
import ru.rt.video.app.networkdata.data.auth.LoginMode
import ru.rt.video.app.networkdata.data.auth.LoginType
import ru.rt.video.app.profile.api.di.IProfileProvider
import ru.rt.video.app.testing.AppSession

/** The app's login interactor against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class LoginInteractorTest {
    @get:Rule
    val session = AppSession()

    private val interactor = CompatInjectionManager.getInstance().findComponent<IProfileProvider>().loginInteractor

    @Test
    fun registeredAccountLogsInWithItsPasswordOnlyAndLogsOut() {
        // login returns the session response, and its state must come back NORMAL.
        val registered = interactor.login("anna@mail.ru", "secret1").blockingGet()
        assertEquals(SessionState.NORMAL, registered.correctSessionState)
        assertTrue(interactor.isAuthorized)

        assertTrue(interactor.logout().blockingGet())
        assertFalse(interactor.isAuthorized)

        // test().await() collects the error instead of throwing it; the test expects the server's
        // error code for this rejected password.
        val wrong = interactor.loginDefault("anna@mail.ru", "secret2", LoginMode.AUTHORIZE).test().await()
        wrong.assertError { it is ApiException && it.errorResponse.errorCode == 1_000_004 }
        assertFalse(interactor.isAuthorized)

        // An upper-case variant of the registered login still authorizes, so letter case in the
        // e-mail does not matter on this path.
        interactor.loginDefault("ANNA@mail.ru", "secret1", LoginMode.AUTHORIZE).blockingGet()
        assertTrue(interactor.isAuthorized)
    }

    @Test
    fun loginTypesAndFormatting() {
        // An @ with a dotted domain is an e-mail; +7 or a leading 8 with eleven digits is a phone;
        // a short run of digits is an activation number; an @ whose domain has no dot is invalid.
        assertEquals(LoginType.EMAIL, interactor.getLoginType("Anna.K@mail.ru"))
        assertEquals(LoginType.PHONE, interactor.getLoginType("+7 912 345-67-89"))
        assertEquals(LoginType.PHONE, interactor.getLoginType("89123456789"))
        assertEquals(LoginType.ACTIVATION_NUMBER, interactor.getLoginType("12345"))
        assertEquals(LoginType.INVALID, interactor.getLoginType("anna@mail"))
        // An activation number is recognised as a type but is still not a valid login, and an
        // empty string is not valid either.
        assertFalse(interactor.isLoginValid("12345"))
        assertFalse(interactor.isLoginValid(""))
        // Formatting drops spaces, dashes and the plus sign and turns a leading 8 into 7, so both
        // inputs give the same eleven digits; an e-mail passes through unchanged.
        assertEquals("79123456789", interactor.getFormattedLogin("+7 912 345-67-89"))
        assertEquals("79123456789", interactor.getFormattedLogin("89123456789"))
        assertEquals("anna@mail.ru", interactor.getFormattedLogin("anna@mail.ru"))
    }

    @Test
    fun passwordAndCodeRules() {
        // Six characters pass and five fail; 51 fails, so the upper limit is at most 50.
        assertFalse(interactor.isValidPassword("12345"))
        assertTrue(interactor.isValidPassword("123456"))
        assertFalse(interactor.isValidPassword("x".repeat(51)))
        // A code may contain Cyrillic letters and punctuation but not a space.
        assertTrue(interactor.isCodeValid("Пароль-7!"))
        assertFalse(interactor.isCodeValid("two words"))
        // Three digits are too short for an SMS code.
        assertFalse(interactor.isSmsCodeValid("123"))
        assertTrue(interactor.isPasswordEmpty(""))
    }
}
