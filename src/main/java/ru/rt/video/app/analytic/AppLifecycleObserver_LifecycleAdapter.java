package ru.rt.video.app.analytic;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Routes lifecycle events to AppLifecycleObserver. Only ON_PAUSE and ON_RESUME reach it, and every
 * other event is dropped.
 */
public class AppLifecycleObserver_LifecycleAdapter implements GeneratedAdapter {

    final AppLifecycleObserver mReceiver;

    AppLifecycleObserver_LifecycleAdapter(AppLifecycleObserver receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public final void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // ON_ANY passes are ignored, so each pause or resume reaches its callback through the
        // specific event only.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            // With a logger, the callback runs only if the logger approves its name (1: a call without arguments). Without a logger
            // it always runs.
            if (!hasLogger || logger.approveCall("onAppPaused", 1)) {
                mReceiver.onAppPaused();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || logger.approveCall("onAppResumed", 1)) {
                mReceiver.onAppResumed();
            }
            return;
        }
    }
}
