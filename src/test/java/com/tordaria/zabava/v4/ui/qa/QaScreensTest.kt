package com.tordaria.zabava.v4.ui.qa

import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.MainActivity
import com.tordaria.zabava.v4.ui.qa.apilogs.view.ApiLogsFragment
import com.tordaria.zabava.v4.ui.qa.apilogs.view.IApiLogsView
import com.tordaria.zabava.v4.ui.qa.login.view.IQaLoginView
import com.tordaria.zabava.v4.ui.qa.login.view.QaLoginFragment
import com.tordaria.zabava.v4.ui.qa.notifications.view.TestNotificationFragment
import com.tordaria.zabava.v4.ui.qa.notifications.view.TestNotificationView
import com.tordaria.zabava.v4.ui.qa.pushnotifications.view.IQaPushNotificationView
import com.tordaria.zabava.v4.ui.qa.pushnotifications.view.QaPushNotificationsFragment
import com.tordaria.zabava.v4.ui.qa.qa.view.IQaView
import com.tordaria.zabava.v4.ui.qa.qa.view.QaFragment
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.rt.video.app.di.ApiModule
import ru.rt.video.app.di.INetworkProvider
import ru.rt.video.app.di.qa.QaModule
import ru.rt.video.app.di.qa.apilogs.ApiLogsModule
import ru.rt.video.app.di.reminders.RemindersModule
import ru.rt.video.app.networkdata.data.Epg
import ru.rt.video.app.profile.api.di.IProfileProvider
import ru.rt.video.app.push.api.qa.QaPushMessage
import ru.rt.video.app.testing.AppSession
import ru.rt.video.app.testing.RecordingView
import ru.rt.video.app.utils.log.LogApiRecord
import java.util.Date

/** J28: the QA menu's screens (server choice, API log, QA login, test notifications, push log) as their fragments are injected. */
@RunWith(RobolectricTestRunner::class)
class QaScreensTest {
    @get:Rule
    val session = AppSession()

    private val components = CompatInjectionManager.a()
    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).create().get() }
    private val qa by lazy { QaFragment().also { activity.getActivityComponent().plus(QaModule).inject(it) }.presenter }

    /** The stand-in's address is also the demo server's; any other saved address is a custom one. */
    @Test
    fun theServerSwitchShowsTheSavedServer() {
        val first = RecordingView(IQaView::class.java)
        qa.attachView(first.view)
        assertEquals(listOf(R.id.useDemoServer), first.await("setSwitcherCheckedState"))

        qa.corePreferences.serverUrl = "http://127.0.0.2:18085/"
        val next = RecordingView(IQaView::class.java)
        QaFragment().also { activity.getActivityComponent().plus(QaModule).inject(it) }.presenter.attachView(next.view)
        assertEquals(listOf(R.id.useCustomServer), next.await("setSwitcherCheckedState"))
    }

    /** A release build logs no request until API logging is on; the log screen then shows each logged call as it comes. */
    @Test
    fun theApiLogShowsLoggedRequestsAsTheyCome() {
        val rec = RecordingView(IApiLogsView::class.java)
        ApiLogsFragment().also { activity.getActivityComponent().plus(ApiLogsModule).inject(it) }.presenter.attachView(rec.view)
        assertEquals(listOf(emptyList<LogApiRecord>()), rec.await("showApiLogs"))

        val logger = ApiModule.createLoggerInterceptor(qa.corePreferences, components.findComponent<INetworkProvider>().getLogApiManager())
        OkHttpClient.Builder().addInterceptor(logger).build()
            .newCall(Request.Builder().url(session.server.baseUrl() + "api/v2/itv/lifecheck").build()).execute().close()
        assertEquals("GET " + session.server.baseUrl() + "api/v2/itv/lifecheck", (rec.await("addApiLog")[0] as LogApiRecord).url)
    }

    @Test
    fun qaLoginSignsInShowsTheAccountAndSignsOut() {
        val presenter = QaLoginFragment().also { activity.getActivityComponent().plus(QaModule).inject(it) }.presenter
        val rec = RecordingView(IQaLoginView::class.java)
        presenter.attachView(rec.view)
        rec.await("showLoginForm")

        presenter.onSubmit("qa@mail.test", "x")
        assertEquals(1, rec.await("showError").size)
        presenter.onSubmit("qa@mail.test", "secret1")
        assertEquals(listOf("qa@mail.test"), rec.await("showLoggedAccount"))
        rec.calls.clear()
        presenter.onLogout()
        rec.await("showLoginForm")
        rec.await("hideProgress")
    }

    @Test
    fun testNotificationsListComingProgrammesAndToggleTheirReminder() {
        components.findComponent<IProfileProvider>().loginInteractor.login("remind@mail.test", "secret1").blockingGet()
        val presenter = TestNotificationFragment().also { activity.getActivityComponent().plus(RemindersModule).inject(it) }.presenter
        val rec = RecordingView(TestNotificationView::class.java)
        presenter.attachView(rec.view)
        @Suppress("UNCHECKED_CAST")
        val programmes = rec.await("showLoadedData")[0] as List<Epg>
        val starts = programmes.map { it.startTime.time }
        assertTrue(starts.isNotEmpty() && starts.all { it > System.currentTimeMillis() + 120_000 })
        assertEquals(starts.sorted(), starts)

        presenter.updateReminder(programmes[0])
        assertEquals(listOf(qa.resourceResolver.getStringById(R.string.notification_view_add_epg_success)), rec.await("showMessage"))
        rec.calls.clear()
        presenter.updateReminder(programmes[0])
        assertEquals(listOf(qa.resourceResolver.getStringById(R.string.notification_view_remove_epg_success)), rec.await("showMessage"))
    }

    @Test
    fun thePushLogShowsSavedPushesThenNewOnes() {
        val saved = QaPushMessage("m1", Date(), hashMapOf("k" to "v"), null, 0)
        qa.corePreferences.saveQaPushMessage(saved)
        val presenter = QaPushNotificationsFragment().also { activity.getActivityComponent().injectQaPushNotificationsFragment(it) }.presenter
        val rec = RecordingView(IQaPushNotificationView::class.java)
        presenter.attachView(rec.view)
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf("m1"), (rec.await("showPushes")[0] as List<QaPushMessage>).map { it.id })

        qa.corePreferences.saveQaPushMessage(QaPushMessage("m2", Date(), hashMapOf(), null, 0))
        assertEquals("m2", (rec.await("showPush")[0] as QaPushMessage).id)
        rec.await("notifyAboutNewPush")
    }
}
