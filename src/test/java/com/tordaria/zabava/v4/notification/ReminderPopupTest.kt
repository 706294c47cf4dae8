/*
 * Tests reminders with the main activity open, and the popup presenter's auto-dismiss timer.
 * Alarms are set through the app's reminders alarm manager and read back from the shadow of the
 * injected AlarmManager. They are fired by calling ReminderReceiver.onReceive directly and then
 * idling the main looper. Results are read from the application's latest popup window and the
 * notification manager.
 */
package com.tordaria.zabava.v4.notification

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import com.tordaria.zabava.dagger.v2.application.IUtilitiesProvider
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.notification.view.IPopupView
import com.tordaria.zabava.v4.notification.view.PopupFragment
import com.tordaria.zabava.v4.ui.MainActivity
import com.tordaria.zabava.v4.ui.reminders.notification.NotificationPopup
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.rt.video.app.di.notification.NotificationModule
import ru.rt.video.app.networkdata.data.Epg
import ru.rt.video.app.reminders.ReminderReceiver
import ru.rt.video.app.reminders.api.di.IRemindersProvider
import ru.rt.video.app.testing.AppSession
import ru.rt.video.app.testing.RecordingView
import java.util.Date
import java.util.concurrent.TimeUnit
import ru.rt.video.app.testing.tapShown

/** A reminder alarm that fires while the app is open shows the in-app reminder popup. */
@RunWith(RobolectricTestRunner::class)
class ReminderPopupTest {
    @get:Rule
    val session = AppSession()

    private val context = RuntimeEnvironment.getApplication()

    /** Sets the programme's reminder alarms through the app's own alarm manager and gives their intents. */
    private fun alarmsFor(epg: Epg): List<Intent> {
        CompatInjectionManager.getInstance().findComponent<IRemindersProvider>().remindersAlarmManager.setAlarm(epg)
        val alarmManager = CompatInjectionManager.getInstance().findComponent<IUtilitiesProvider>().alarmManager
        // Sorting by trigger time makes the first intent the earlier alarm. Each PendingIntent's
        // saved intent is what the receiver is given.
        return shadowOf(alarmManager).scheduledAlarms.sortedBy { it.triggerAtTime }.map { shadowOf(it.operation).savedIntent }
    }

    private fun fire(alarm: Intent) {
        ReminderReceiver().onReceive(context, alarm)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun firingWhileTheAppIsOpenShowsOnePopupPerProgrammeAtATime() {
        // The activity is set up so the app counts as open when the alarms fire.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The programme starts 20 minutes ahead and lasts an hour. The destructuring below needs
        // at least two alarms for it.
        val start = Date(System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(20))
        val epg = Epg.generateFakeEpg(start, Date(start.time + TimeUnit.HOURS.toMillis(1)), channelId = 101, id = 1010050)
        val (early, late) = alarmsFor(epg)

        fire(early)
        val popup = shadowOf(context).latestPopupWindow as NotificationPopup
        assertEquals(epg.id, popup.epg.id)
        assertTrue(popup.isShowing)
        val notifications = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // With the app open, the reminder is a popup only and no system notification is posted.
        assertTrue(shadowOf(notifications).allNotifications.isEmpty())

        // The second alarm for the same programme adds no popup while the first one is open...
        fire(late)
        assertSame(popup, shadowOf(context).latestPopupWindow)
        // ...but once it is closed, the programme's next reminder shows again.
        popup.contentView.findViewById<View>(R.id.close)!!.tapShown()
        fire(late)
        assertNotSame(popup, shadowOf(context).latestPopupWindow)
    }

    @Test
    fun aPopupMessageWithADurationDismissesItselfThen() {
        // The activity is only created, which is enough to reach its activity component for
        // injection.
        val main = Robolectric.buildActivity(MainActivity::class.java).create().get()
        val fragment = PopupFragment()
        main.getActivityComponent().plus(NotificationModule).inject(fragment)
        // view.view is the IPopupView the presenter drives, and await returns once dismiss was
        // called on it.
        val view = RecordingView(IPopupView::class.java)
        fragment.presenter.attachView(view.view)
        val started = System.currentTimeMillis()
        // The duration is 1, and the check below treats it as one second, so dismiss must not come
        // before 1000 ms.
        fragment.presenter.initAutoDismissTimer(1)
        view.await("dismiss")
        assertTrue(System.currentTimeMillis() - started >= 1000)
    }
}
