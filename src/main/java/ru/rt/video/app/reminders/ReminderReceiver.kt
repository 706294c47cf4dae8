/*
 * Handles the broadcast fired by a reminder alarm: it injects its dependencies from the reminders
 * DI component, reads the Epg that RemindersAlarmManager put into the intent, and shows a reminder
 * as a push message. The minutes-left text serves as both the panel message and the notification
 * title, while the notification body is the program name.
 */
package ru.rt.video.app.reminders

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import javax.inject.Inject
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import ru.rt.video.app.networkdata.data.ContentType
import ru.rt.video.app.networkdata.data.Epg
import ru.rt.video.app.networkdata.data.mediaview.TargetLink
import ru.rt.video.app.networkdata.data.mediaview.TargetTvPlayer
import ru.rt.video.app.networkdata.data.push.DisplayData
import ru.rt.video.app.networkdata.data.push.EventType
import ru.rt.video.app.networkdata.data.push.Item
import ru.rt.video.app.networkdata.data.push.PopupNotification
import ru.rt.video.app.networkdata.data.push.PushDisplayType
import ru.rt.video.app.networkdata.data.push.PushMessage
import ru.rt.video.app.networkdata.data.push.SoundType
import ru.rt.video.app.push.api.IPushNotificationManager
import ru.rt.video.app.reminders.RemindersAlarmManager.Companion.EXTRA_BUNDLE
import ru.rt.video.app.reminders.RemindersAlarmManager.Companion.EXTRA_EPG
import ru.rt.video.app.reminders.api.INotificationTimeHelper
import ru.rt.video.app.reminders.di.RemindersComponent

class ReminderReceiver : BroadcastReceiver() {

    @Inject
    lateinit var pushNotificationManager: IPushNotificationManager

    @Inject
    lateinit var notificationTimeHelper: INotificationTimeHelper

    /**
     * Injection must come before any use of the lateinit fields below; if the component found is
     * not a RemindersComponent, the cast throws.
     */
    override fun onReceive(context: Context, intent: Intent) {
        // Looks up the reminders DI component among the registered ones
        val component = CompatInjectionManager.getInstance().findComponent(object : (Any) -> Boolean {
            override fun invoke(component: Any): Boolean = component is RemindersComponent

            // Returns the component's simple class name as the predicate's text form.
            override fun toString(): String = RemindersComponent::class.java.simpleName
        }) as RemindersComponent
        component.inject(this)

        // The bundle and Epg are put here by RemindersAlarmManager.createPendingIntent under the
        // same keys; an intent without the bundle throws at this point.
        val bundle = intent.getBundleExtra(EXTRA_BUNDLE)!!
        val epg = bundle.getSerializable(EXTRA_EPG) as Epg
        val messageText = notificationTimeHelper.getNotificationTimeText(epg.getRemainingTimeBeforeStartInSeconds())

        // The panel targets the TV player at this program's channel and epg id and carries the Epg
        // as an EPG item.
        val message = PushMessage(
            eventCode = "reminder",
            eventType = EventType.DISPLAY,
            display = DisplayData(
                displayType = PushDisplayType.PANEL,
                message = messageText,
                subMessage = "",
                target = TargetTvPlayer(
                    link = TargetLink.TvPlayerItem(epg.channelId, epg.id)
                ),
                item = Item(type = ContentType.EPG, epg = epg),
                isCancellable = true,
                duration = 5
            ),
            notification = PopupNotification(title = messageText, sound = SoundType.DEFAULT, body = epg.name)
        )
        pushNotificationManager.showNotification(message)
    }

}
