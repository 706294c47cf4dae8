package ru.rt.video.app.push.service

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.google.firebase.messaging.RemoteMessage
import com.tordaria.zabava.utils.CorePreferences
import com.tordaria.zabava.v4.notification.view.PopupFragment
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.MainActivity
import com.tordaria.zabava.v4.ui.splash.SplashActivity
import com.tordaria.zabava.v4.ui.vod.view.MediaItemFragment
import com.tordaria.zabava.v4.utils.MobilePopupManager
import androidx.appcompat.app.AlertDialog
import ru.rt.video.app.common.ui.IActivityHolder
import ru.rt.video.app.networkdata.data.mediaview.Target
import ru.rt.video.app.networkdata.data.mediaview.TargetGooglePlay
import ru.rt.video.app.networkdata.data.mediaview.TargetLink
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.rt.video.app.push.api.di.IPushProvider
import ru.rt.video.app.testing.AppSession
import ru.rt.video.app.testing.idleUntil

/** A push message handed to the app's MessagingService (the manifest's MESSAGING_EVENT service). */
@RunWith(RobolectricTestRunner::class)
class MessagingServiceTest {
    @get:Rule
    val session = AppSession()

    private val context = RuntimeEnvironment.getApplication()
    private val notifications by lazy { shadowOf(context.getSystemService(NotificationManager::class.java)) }
    private val note = """{"title":"News","body":"A new film is out"}"""

    private fun deliver(vararg data: Pair<String, String>) =
        Robolectric.buildService(MessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("app@fcm").setMessageId("m1").setData(mapOf(*data)).build())

    @Test
    fun aPlainMessageIsShownAsANotification() {
        deliver("notification" to note)

        val shown = notifications.allNotifications.single()
        assertEquals("News", shown.extras.getString("android.title"))
        assertEquals("A new film is out", shown.extras.getString("android.text"))
    }

    @Test
    fun aPopupMessageReachesThePopupOfTheOpenScreenAndPostsNoNotification() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        deliver(
            "event_code" to "marketing_message", "event_type" to "display", "notification" to note,
            "display" to """{"display_type":"popup","message":"Watch it now","submessage":"","is_cancellable":true,"duration":5}"""
        )

        idleUntil("popup") { main.supportFragmentManager.findFragmentByTag(PopupFragment::class.java.simpleName) != null }
        val popup = main.supportFragmentManager.findFragmentByTag(PopupFragment::class.java.simpleName)!!
        assertEquals("Watch it now", popup.requireArguments().getString("MESSAGE"))
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun aTargetMessageOpensItsScreen() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        deliver("event_code" to "marketing_message", "event_type" to "target", "target" to """{"type":"media_item","link":{"id":1006}}""")

        idleUntil("media item screen") { main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is MediaItemFragment }
    }

    @Test
    fun tappingTheNotificationOfAMessageThatCameWhileClosedOpensItsTargetAfterStart() {
        deliver(
            "event_code" to "marketing_message", "event_type" to "display", "notification" to note,
            "display" to """{"display_type":"popup","message":"New","submessage":"","is_cancellable":true,"duration":5,"target":{"type":"media_item","link":{"id":1006}}}"""
        )
        val tap = shadowOf(notifications.allNotifications.single().contentIntent).savedIntent

        val splash = Robolectric.buildActivity(SplashActivity::class.java, tap).setup().get()
        idleUntil("main screen start") { shadowOf(splash).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        idleUntil("media item screen") { main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is MediaItemFragment }
    }

    @Test
    fun tappingTheOlderOfTwoNotificationsOpensItsOwnTarget() {
        for ((title, id) in listOf("Older" to 1006, "Newer" to 1002)) deliver(
            "event_code" to "marketing_message", "event_type" to "display", "notification" to """{"title":"$title","body":"A new film is out"}""",
            "display" to """{"display_type":"popup","message":"New","submessage":"","is_cancellable":true,"duration":5,"target":{"type":"media_item","link":{"id":$id}}}"""
        )
        val older = notifications.allNotifications.single { it.extras.getString("android.title") == "Older" }

        val splash = Robolectric.buildActivity(SplashActivity::class.java, shadowOf(older.contentIntent).savedIntent).setup().get()
        idleUntil("main screen start") { shadowOf(splash).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        idleUntil("the older push's film") { (main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? MediaItemFragment)?.presenter?.mediaItemId == 1006 }
    }

    @Test
    fun withPushesTurnedOffOnlyAForcedDisplayMessageIsShown() {
        context.getSharedPreferences("preferences_core", Context.MODE_PRIVATE).edit().putBoolean("notifications_allowed", false).commit()
        deliver("notification" to note)
        deliver(
            "event_code" to "emergency", "event_type" to "display", "notification" to note,
            "display" to """{"display_type":"panel","message":"Alert","submessage":"","is_cancellable":true,"duration":5,"force_display":true}"""
        )

        assertEquals(1, notifications.allNotifications.size)
        assertTrue(notifications.allNotifications.single().contentIntent.let { shadowOf(it).savedIntent.getBooleanExtra("is_opened_from_notification", false) })
    }

    @Test
    fun aNewTokenIsSentAndClearedOrKeptForLaterWhenTheServerIsDown() {
        val prefs = CorePreferences.requireInstance()
        val fcm = CompatInjectionManager.getInstance().findComponent<IPushProvider>().getFirebaseCloudMessagingInteractor()

        fcm.processToken("token-1")
        idleUntil("token sent") { prefs.pushToken == "" }

        session.server.stop()
        fcm.processToken("token-2")
        Thread.sleep(1000)
        assertEquals("token-2", prefs.pushToken)
    }

    @Test
    fun theTokenRefreshEventReachesInstanceIdServiceWhichStoresTheCurrentTokenAsLastPushId() {
        val prefs = CorePreferences.requireInstance()
        prefs.setLastPushId("old-token")
        val event = Intent("com.google.firebase.INSTANCE_ID_EVENT").setPackage(context.packageName)
        val service = context.packageManager.resolveService(event, 0)!!.serviceInfo
        assertEquals(InstanceIdService::class.java.name, service.name)

        // The app has no token yet (no Play services here), so the refresh clears the last one.
        Robolectric.buildService(InstanceIdService::class.java, event).create().startCommand(0, 1)
        assertEquals(null, prefs.lastPushToken.getValue())
    }

    /** A popup shown with a store target, as the app's update popup is: tapping its action runs the caller's handler. */
    @Test
    fun aStorePopupsActionRunsTheCallersHandler() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val target = TargetGooglePlay(TargetLink.GooglePlay, "Update")
        var clicked: Target<*>? = null
        MobilePopupManager(object : IActivityHolder { override fun getActivity() = main }).show("A new version is out", 0, false, target, false, true) { clicked = it }
        val popup = idleUntil("popup") { main.supportFragmentManager.findFragmentByTag(PopupFragment::class.java.simpleName) as? PopupFragment }
        shadowOf(Looper.getMainLooper()).idle()
        (popup.requireDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(target, clicked)
    }
}
