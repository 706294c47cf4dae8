// Stand-in for Answers (com.crashlytics.android.answers): the analytics kit of its maker's service, a plain Fabric kit here.
package com.crashlytics.android.answers;

import io.fabric.sdk.android.Kit;

public class Answers extends Kit {
}
