/*
 * Static setters that store a push preferences object and a lazily resolved messaging interactor
 * into an InstanceIdService's fields, so that an injector can fill them after the service is
 * created.
 */
package ru.rt.video.app.push.service;

import dagger.Lazy;

import ru.rt.video.app.push.api.IPushPrefs;
import ru.rt.video.app.push.api.fcm.IFirebaseCloudMessagingInteractor;

/** Member injection for {@link InstanceIdService}. */
public final class InstanceIdService_MembersInjector {
    public static void setPushPrefs(InstanceIdService receiver, IPushPrefs pushPrefs) {
        receiver.preference = pushPrefs;
    }

    public static void setFcmInteractor(InstanceIdService receiver,
            Lazy<IFirebaseCloudMessagingInteractor> fcmInteractor) {
        receiver.firebaseInteractor = fcmInteractor;
    }
}
