package com.tordaria.zabava.v4.ui.qa

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.MainActivity
import com.tordaria.zabava.v4.ui.qa.apilogs.view.ApiLogsFragment
import com.tordaria.zabava.v4.ui.qa.apilogs.view.IApiLogsView
import com.tordaria.zabava.v4.ui.qa.login.view.IQaLoginView
import com.tordaria.zabava.v4.ui.qa.login.view.QaLoginFragment
import com.tordaria.zabava.v4.ui.qa.notifications.view.TestNotificationFragment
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
import ru.rt.video.app.navigation.api.Screens
import ru.rt.video.app.networkdata.data.ContentType
import ru.rt.video.app.profile.api.di.IProfileProvider
import ru.rt.video.app.push.api.qa.QaPushMessage
import ru.rt.video.app.recycler.uiitem.EpgItem
import ru.rt.video.app.recycler.uiitem.UiItemsAdapter
import ru.rt.video.app.reminders.api.di.IRemindersProvider
import ru.rt.video.app.testing.AppSession
import ru.rt.video.app.testing.RecordingView
import ru.rt.video.app.testing.idleUntil
import ru.rt.video.app.testing.tapShown
import ru.rt.video.app.utils.log.LogApiRecord
import java.util.Date

/** The QA menu reached by a test login through the drawer, and its screens (server choice, API log, QA login, push log) as their fragments are injected. */
@RunWith(RobolectricTestRunner::class)
class QaScreensTest {
    @get:Rule
    val session = AppSession()

    private val components = CompatInjectionManager.getInstance()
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

    /**
     * A test user's drawer holds the QA item; the QA menu opens its screens, and in the test notifications (coming
     * programmes, soonest first) tapping a programme sets its reminder and tapping it again removes it; back from a screen
     * opened over them, they show each programme once.
     */
    @Test
    fun aTestLoginReachesTheQaMenuWhoseScreensOpen() {
        components.findComponent<IProfileProvider>().loginInteractor.login("tester@mail.test", "secret1").blockingGet()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val menu = main.findViewById<NavigationView>(R.id.navigationView)!!.menu
        idleUntil("QA menu item") { menu.findItem(R.id.navigation_menu_qa_build)?.isVisible }
        fun screen() = main.supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        fun open(button: Int, type: Class<out Fragment>): View {
            menu.performIdentifierAction(R.id.navigation_menu_qa_build, 0)
            idleUntil("QA menu") { (screen() as? QaFragment)?.view }.requireViewById<View>(button).tapShown()
            return idleUntil(type.simpleName) { screen()?.takeIf { type.isInstance(it) }?.view }
        }
        open(R.id.apiLogs, ApiLogsFragment::class.java)
        open(R.id.login, QaLoginFragment::class.java)
        open(R.id.pushNotifications, QaPushNotificationsFragment::class.java)

        val list = open(R.id.notifications, TestNotificationFragment::class.java).requireViewById<RecyclerView>(R.id.notificationsRecyclerView)
        val programmes = idleUntil("programmes") { (list.adapter as UiItemsAdapter).items.takeIf { it.isNotEmpty() } }.map { (it as EpgItem).epg }
        val starts = programmes.map { it.startTime.time }
        assertTrue(starts.all { it > System.currentTimeMillis() + 120_000 })
        assertEquals(starts.sorted(), starts)
        val reminders = components.findComponent<IRemindersProvider>().remindersInteractor
        fun reminded() = programmes[0].id in reminders.getDefaultReminders(ContentType.EPG).blockingGet().items.mapNotNull { it.epg?.id }
        idleUntil("first row") { list.findViewHolderForAdapterPosition(0) }.itemView.tapShown()
        idleUntil("reminder set") { reminded() }
        list.findViewHolderForAdapterPosition(0)!!.itemView.tapShown()
        idleUntil("reminder removed") { !reminded() }

        // Back from a screen opened over them, the test notifications show each programme once, as before.
        (main.router as ru.terrakok.cicerone.Router).navigateTo(Screens.QA_API_LOGS.name)
        idleUntil("API log") { (screen() as? ApiLogsFragment)?.view }
        main.onBackPressed()
        val again = idleUntil("notifications again") { (screen() as? TestNotificationFragment)?.view }.requireViewById<RecyclerView>(R.id.notificationsRecyclerView)
        assertEquals(programmes.map { it.id }, idleUntil("programmes again") { (again.adapter as UiItemsAdapter).items.takeIf { it.isNotEmpty() } }.map { (it as EpgItem).epg.id })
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
