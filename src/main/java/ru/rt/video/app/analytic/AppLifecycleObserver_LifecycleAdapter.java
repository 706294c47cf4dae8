package ru.rt.video.app.analytic;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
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
    public final void a(Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // ON_ANY passes are ignored, so each pause or resume reaches its callback through the
        // specific event only.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            // With a logger, the callback runs only if logger.a accepts its name. Without a logger
            // it always runs.
            if (!hasLogger || logger.approveCall("onAppPaused")) {
                mReceiver.onAppPaused();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || logger.approveCall("onAppResumed")) {
                mReceiver.onAppResumed();
            }
            return;
        }
    }
}
