/*
 * Static setters that store a notification time helper and a push notification manager into a
 * ReminderReceiver. DaggerRemindersComponent.inject calls both, taking the helper from its cached
 * provider and the manager directly from the dependencies.
 */
package ru.rt.video.app.reminders;

import ru.rt.video.app.push.api.IPushNotificationManager;
import ru.rt.video.app.reminders.api.INotificationTimeHelper;

/** Member injection for {@link ReminderReceiver}. */
public final class ReminderReceiver_MembersInjector {
    public static void setTimeHelper(ReminderReceiver receiver,
            INotificationTimeHelper notificationTimeHelper) {
        receiver.notificationTimeHelper = notificationTimeHelper;
    }

    public static void setPushNotificationManager(ReminderReceiver receiver,
            IPushNotificationManager pushNotificationManager) {
        receiver.pushNotificationManager = pushNotificationManager;
    }
}
