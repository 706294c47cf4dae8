/*
 * Starts Fabric with the CrashlyticsCore, Crashlytics and Answers kits and reacts to the outcome.
 * initialize() stores the caller's callbacks, then builds and registers a Fabric instance. On
 * success, its InitializationCallback notifies those callbacks and plants a CrashlyticsTree in
 * Timber. On failure, it only logs.
 */
package com.tordaria.zabava.utils.fabric;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.core.CrashlyticsCore;
import com.tordaria.zabava.utils.logs.CrashlyticsTree;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.InitializationCallback;

import timber.log.Timber;

/**
 * Fabric initialization utility.
 */

public class FabricInitializer {
    private Context context;

    /**
     * Set by initialize() before Fabric starts, so the success handler sees the callbacks from the
     * latest call. It may be null, which the success handler checks.
     */
    private IFabricInitializationCallbacks callbacks;

    public FabricInitializer(Context context) {
        this.context = context;
    }

    private InitializationCallback<Fabric> callback = new InitializationCallback<Fabric>() {
        @Override
        public final void success(Fabric fabric) {
            Timber.d("Fabric initialization success");
            if (callbacks != null) callbacks.onInitialized();
            // The tree is planted after onInitialized() returns, so Timber logs written inside
            // that callback do not reach CrashlyticsTree.
            Timber.plant(new CrashlyticsTree());
        }

        @Override
        public final void failure(Exception e) {
            // Failure does not call the callbacks, so a caller waiting on onInitialized() gets no
            // signal.
            Timber.d(e,"Fabric initialization failure");
        }
    };

    public final void initialize(IFabricInitializationCallbacks callbacks) {
        this.callbacks = callbacks;
        Fabric fabric = new Fabric.Builder(context)
                .initializationCallback(callback)
                .kits(new CrashlyticsCore(), new Crashlytics(), new Answers())
                .build();
        Fabric.with(fabric);
    }


    public interface IFabricInitializationCallbacks {
        void onInitialized();
    }
}
