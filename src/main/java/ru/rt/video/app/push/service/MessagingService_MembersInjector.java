/*
 * Static setters, one per field, that store preferences, a Gson instance, a push notification
 * manager and a config provider into a MessagingService after it is created. Each setter only
 * assigns its argument, so they can be called in any order, and a later call replaces an earlier
 * value.
 */
package ru.rt.video.app.push.service;

import com.google.gson.Gson;

import ru.rt.video.app.push.api.IPushPrefs;
import ru.rt.video.app.push.internal.PushNotificationManager;
import ru.rt.video.app.utils.IConfigProvider;

/** Member injection for {@link MessagingService}. */
public final class MessagingService_MembersInjector {
    public static void setPushPrefs(MessagingService receiver, IPushPrefs preferences) {
        receiver.preferences = preferences;
    }

    public static void setGson(MessagingService receiver, Gson gson) {
        receiver.gson = gson;
    }

    public static void setPushNotificationManager(MessagingService receiver,
            PushNotificationManager pushNotificationManager) {
        receiver.pushNotificationManager = pushNotificationManager;
    }

    public static void setConfigProvider(MessagingService receiver, IConfigProvider configProvider) {
        receiver.configProvider = configProvider;
    }
}
