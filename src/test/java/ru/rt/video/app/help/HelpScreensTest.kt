package ru.rt.video.app.help

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.tordaria.zabava.utils.CorePreferences
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.MainActivity
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import ru.rt.video.app.help.faq.view.FaqFragment
import ru.rt.video.app.help.help.view.HelpDataEntryView
import ru.rt.video.app.help.help.view.HelpFragment
import ru.rt.video.app.networkdata.data.SendSmsAction
import ru.rt.video.app.profile.api.di.IProfileProvider
import ru.rt.video.app.testing.AppSession
import ru.rt.video.app.testing.tapShown
import ru.rt.video.app.utils.di.IUtilsProvider

/** The help screen's diagnostic rows and the FAQ, as the main screen shows them. */
@RunWith(RobolectricTestRunner::class)
class HelpScreensTest {
    @get:Rule
    val session = AppSession()

    private fun idleUntil(what: String, check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!check()) {
            check(System.currentTimeMillis() < deadline) { "no $what in time" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    private val main by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }

    private fun open(fragment: Fragment): Fragment {
        main.supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragment).commitNow()
        return fragment
    }

    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

    private fun rows(help: Fragment): Map<String, String> =
        help.requireView().findViewById<LinearLayout>(R.id.systemInfoLayout)!!.let { layout ->
            (0 until layout.childCount).map { layout.getChildAt(it) as HelpDataEntryView }.associate { it.getTitle() to it.getValue() }
        }

    @Test
    fun eachHelpRowShowsTheValueItNames() {
        CompatInjectionManager.getInstance().findComponent<IProfileProvider>().loginInteractor.run {
            sendSmsCode("+7 912 345-67-89", SendSmsAction.REGISTER).blockingGet()
            login("+7 912 345-67-89", "6789").blockingGet()
        }
        val wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
            .also { ReflectionHelpers.setField(it, "mTypeName", "WIFI") }
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(wifi)
        val help = open(HelpFragment())
        idleUntil("system info rows") { "IP address" in rows(help) }

        val prefs = CorePreferences.requireInstance()
        assertEquals(
            mapOf(
                "App version" to "1.11.2", "Authorization" to "+7 912 345-67-89", "Android version" to Build.VERSION.RELEASE,
                "Connection type" to "WIFI", "Device ID" to prefs.getDeviceUid(), "Account number" to "100001",
                "Home region" to "mos", "Current region" to "mos", "IP address" to "127.0.0.1"
            ),
            rows(help)
        )
    }

    @Test
    fun withoutTheServerTheLocalRowsStillShow() {
        main.let { CompatInjectionManager.getInstance().findComponent<IUtilsProvider>().cacheManager.clearAll() }
        session.server.stop()
        val help = open(HelpFragment())
        idleUntil("local rows") { rows(help).isNotEmpty() }

        assertEquals(listOf("App version", "Authorization", "Android version", "Connection type", "Device ID"), rows(help).keys.toList())
        assertEquals("Not authorized", rows(help)["Authorization"])
    }

    @Test
    fun theReportMailsTheShownRowsToSupportAndACallWithoutADialerIsRefused() {
        val help = open(HelpFragment())
        idleUntil("system info rows") { "IP address" in rows(help) }

        val report = help.requireView().findViewById<View>(R.id.btnReportProblem)!!
        // Below the fold of a small phone: the user scrolls down to it.
        help.requireView().scrollTo(0, report.top)
        report.tapShown()
        val mail = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("mailto:support@tv-app.example", mail.dataString)
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.lines().containsAll(listOf("App version: 1.11.2", "IP address: 127.0.0.1")))

        help.requireView().scrollTo(0, 0)
        help.requireView().findViewById<View>(R.id.helpCallCard)!!.tapShown()
        idleUntil("refusal") { ShadowToast.getTextOfLatestToast() == "Calls are not available" }
    }

    @Test
    fun theCallCardDialsTheSupportNumberTheServerGives() {
        val dialer = ComponentName("com.example.dialer", "com.example.dialer.DialActivity")
        shadowOf(main.packageManager).run {
            addActivityIfNotPresent(dialer)
            addIntentFilterForActivity(dialer, IntentFilter(Intent.ACTION_DIAL))
            addIntentFilterForActivity(dialer, IntentFilter(Intent.ACTION_DIAL).apply { addDataScheme("tel") })
        }
        val help = open(HelpFragment())
        idleUntil("system info rows") { "IP address" in rows(help) }

        help.requireView().findViewById<View>(R.id.helpCallCard)!!.tapShown()
        val dial = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:8 800 000 00 00", dial.dataString)
    }

    @Test
    fun faqPairsEachQuestionWithItsAnswerAndATapOpensAndClosesIt() {
        val faq = open(FaqFragment()) as FaqFragment
        val list = faq.requireView().findViewById<RecyclerView>(R.id.faqRecyclerView)!!
        idleUntil("questions") { faq.faqAdapter.items.size == 2 }
        idleUntil("question rows") { list.measure(exactly(1080), exactly(1920)); list.layout(0, 0, 1080, 1920); list.childCount == 2 }

        assertEquals(
            listOf("How do I buy a film?" to "Open the film and choose a purchase option."),
            faq.faqAdapter.items.drop(1).map { it.question to it.answer }
        )
        val row = { list.getChildAt(1).findViewById<View>(R.id.faqQuestionBackground)!! }
        row().tapShown()
        idleUntil("open answer") { row().isActivated }
        assertEquals(listOf(1), faq.presenter.selectedIds)

        row().tapShown()
        idleUntil("closed answer") { !row().isActivated }
        assertEquals(emptyList<Int>(), faq.presenter.selectedIds)
    }
}
