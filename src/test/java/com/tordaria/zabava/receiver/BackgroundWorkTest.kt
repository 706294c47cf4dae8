/*
 * Exercises the app's background work under Robolectric with an AppSession rule. Jobs go through a
 * FirebaseJobDispatcher on the Google Play driver. started() idles the main looper, takes the next
 * service the shadow application saw started, checks its class and runs its start command; tests
 * then wait for the job to stop itself. Broadcasts go through the application, and results are
 * read back from the analytics queue, preferences, notifications and started services.
 */
package com.tordaria.zabava.receiver

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.os.Looper
import com.firebase.jobdispatcher.FirebaseJobDispatcher
import com.firebase.jobdispatcher.GooglePlayDriver
import com.firebase.jobdispatcher.JobService
import com.tordaria.zabava.utils.CorePreferences
import com.tordaria.zabava.v4.ui.MainActivity
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import ru.rt.video.app.analytic.di.IAnalyticsProvider
import ru.rt.video.app.analytic.events.AnalyticExitTypes
import ru.rt.video.app.analytic.events.AnalyticLaunchTypes
import ru.rt.video.app.analytic.repository.AnalyticsRepository
import ru.rt.video.app.analytic.service.SpyEventsSendService
import ru.rt.video.app.billing.api.data.PurchaseData
import ru.rt.video.app.billing.api.di.IBillingFeatureProvider
import ru.rt.video.app.billing.service.PurchaseSyncService
import ru.rt.video.app.payment.api.utils.BindBankCardService
import ru.rt.video.app.testing.AppSession
import ru.rt.video.app.utils.timesync.SyncedTime
import stub.server.StubServer
import java.time.Duration
import ru.rt.video.app.testing.idleUntil

/** The background work the manifest declares: analytics sending, the time and update receivers, the job services. */
@RunWith(RobolectricTestRunner::class)
class BackgroundWorkTest {
    /**
     * The session supplies session.server, which some tests stop so network calls fail.
     */
    @get:Rule
    val session = AppSession()

    private val app = RuntimeEnvironment.getApplication()

    /** Runs the service the job driver starts next, as the system would. */
    private fun <S : JobService> started(type: Class<S>): S {
        // Lets posted scheduling work run so the service it starts is already recorded.
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(app).nextStartedService
        assertEquals(type.name, intent.component!!.className)
        // Uses start flags 0 and start id 1. get() returns the running service for the shadow
        // checks.
        return Robolectric.buildService(type, intent).create().startCommand(0, 1).get()
    }

    private fun schedule(type: Class<out JobService>, extras: Bundle = Bundle()) = FirebaseJobDispatcher(GooglePlayDriver(app)).let {
        // The job is tagged with the class name. mustSchedule throws rather than returning a
        // failure code.
        it.mustSchedule(it.newJobBuilder().setService(type).setTag(type.name).setExtras(extras).build())
    }

    @Test
    fun analyticsEventsAreQueuedAndTheSendJobKeepsThemWhenTheSendFails() {
        // Reads the queue from the same "preferences_analytic" file, so it sees what the app's
        // analytics manager saved.
        val queue = AnalyticsRepository(app.getSharedPreferences("preferences_analytic", Context.MODE_PRIVATE))
        // With the session server stopped, the geolocation event cannot go out at once and waits
        // in the queue.
        session.server.stop()
        CompatInjectionManager.getInstance().findComponent<IAnalyticsProvider>().getAnalyticManager().sendGeoLocationEvent()
        idleUntil("queued event") { queue.notSentEvents.isNotEmpty() }

        // A separate StubServer on port 18085 with the default content answers while the job runs.
        val spyServer = StubServer(18085, StubServer.loadDefaultContent()).apply { start() }
        try {
            // Takes a snapshot of the queue before the job, to compare with what is left after it.
            val queued = queue.notSentEvents
            schedule(SpyEventsSendService::class.java)
            val service = started(SpyEventsSendService::class.java)
            idleUntil("job finished") { shadowOf(service).isStoppedBySelf }
            // The analytics address is blanked ("="), so the send fails and the batch goes back in the queue.
            assertEquals(queued, queue.notSentEvents)
        } finally {
            spyServer.stop()
        }
    }

    /** The app going to the background and coming back reaches the observer MainActivity adds, which reports both. */
    @Test
    fun leavingTheAppAndComingBackAreReported() {
        val queue = AnalyticsRepository(app.getSharedPreferences("preferences_analytic", Context.MODE_PRIVATE))
        // An event counts as reported when one of its values equals label.
        fun reported(label: String) = queue.notSentEvents.any { label in it.values }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.pause().stop()
        // The process lifecycle sends its stop only after a posted delay, so moving the clock 1 s
        // lets it through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        idleUntil("background event") { reported(AnalyticExitTypes.BACKGROUND.description) }
        main.start().resume()
        idleUntil("return event") { reported(AnalyticLaunchTypes.THE_USER_IS_BACK.description) }
    }

    @Test
    fun aClockChangeSyncsTheTimeWithTheServerAndAnUpdateKeepsTheApp() {
        // Sets the offset one hour off. The time-change broadcast must bring it back within 5 s of
        // the server.
        SyncedTime.timeOffsetMillis = 3_600_000
        app.sendBroadcast(Intent(Intent.ACTION_TIME_CHANGED))
        idleUntil("time sync") { Math.abs(SyncedTime.timeOffsetMillis) < 5_000 }

        app.sendBroadcast(Intent("android.intent.action.MY_PACKAGE_REPLACED"))
        shadowOf(Looper.getMainLooper()).idle()
        // After the package-replaced broadcast, the tutorial is marked as not to be shown.
        assertFalse(CorePreferences.requireInstance().needToShowTutorialPref.value)
    }

    @Test
    fun pendingPurchasesAtStartRunTheSyncJobWhichRetriesWhileTheyStayUnconfirmed() {
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        )
        // Stores one purchase as pending, with a receipt naming this package.
        val pending = PurchaseData("ticket-1", """{"orderId":"o1","packageName":"${app.packageName}","productId":"film","purchaseTime":1,"purchaseToken":"t1"}""")
        CorePreferences.requireInstance().savePurchases(listOf(pending))
        // Blocks so the sync job is scheduled before started() looks for it.
        CompatInjectionManager.getInstance().findComponent<IBillingFeatureProvider>().billingInteractor.checkPendingPurchases().blockingGet()

        val service = started(PurchaseSyncService::class.java)
        idleUntil("job finished") { shadowOf(service).isStoppedBySelf }
        // The purchase is still stored, so it stays unconfirmed after this run.
        assertEquals(listOf(pending), CorePreferences.requireInstance().getPurchases())
        // A minute later the same service is started again, which is the retry.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        assertEquals(PurchaseSyncService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    @Test
    fun aCardBindingThatFailsInTheBackgroundIsToldInANotification() {
        session.server.stop()
        schedule(BindBankCardService::class.java, Bundle().apply { putString("CARD_NUMBER", "4111111111111111"); putLong("CARD_DATE", 0); putString("CARD_CVV", "123") })
        val service = started(BindBankCardService::class.java)

        idleUntil("job finished") { shadowOf(service).isStoppedBySelf }
        // single() fails unless exactly one notification was posted.
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Bank card binding", shown.extras.getString("android.title"))
    }
}
