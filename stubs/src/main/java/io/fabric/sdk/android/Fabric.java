// Stand-in for Fabric (io.fabric.sdk.android): its maker's crash-reporting platform; here it only records that the kits were started.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Fabric {
    private static volatile Fabric singleton;

    private final Context context;
    private final List<Kit> kits;
    private final InitializationCallback<Fabric> initializationCallback;

    Fabric(Context context, List<Kit> kits, InitializationCallback<Fabric> initializationCallback) {
        this.context = context;
        this.kits = kits;
        this.initializationCallback = initializationCallback;
    }

    /** Starts the given instance once; later calls keep the first one. */
    public static Fabric with(Fabric fabric) {
        if (singleton == null) {
            synchronized (Fabric.class) {
                if (singleton == null) {
                    singleton = fabric;
                    if (fabric.initializationCallback != null) {
                        fabric.initializationCallback.success(fabric);
                    }
                }
            }
        }
        return singleton;
    }

    public static boolean isInitialized() {
        return singleton != null;
    }

    public static class Builder {
        private final Context context;
        private List<Kit> kits = Collections.emptyList();
        private InitializationCallback<Fabric> initializationCallback;

        public Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder kits(Kit... kits) {
            this.kits = Arrays.asList(kits);
            return this;
        }

        public Builder initializationCallback(InitializationCallback<Fabric> callback) {
            this.initializationCallback = callback;
            return this;
        }

        public Fabric build() {
            return new Fabric(context, kits, initializationCallback);
        }
    }
}
