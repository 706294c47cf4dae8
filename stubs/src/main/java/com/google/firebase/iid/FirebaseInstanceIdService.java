// Stand-in for FirebaseInstanceIdService (com.google.firebase.iid; gone from the served firebase-iid 20.x): a service told when the instance token changes.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    /** Each start is one token refresh; the service stops itself afterwards. */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Any start, whatever its intent, calls onTokenRefresh, where the library calls it only
        // when the token has changed.
        onTokenRefresh();
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onTokenRefresh() {
    }
}
