// Stand-in for CrashlyticsCore (com.crashlytics.android.core): the core crash-reporting kit, a plain Fabric kit here.
package com.crashlytics.android.core;

import io.fabric.sdk.android.Kit;

public class CrashlyticsCore extends Kit {
}
