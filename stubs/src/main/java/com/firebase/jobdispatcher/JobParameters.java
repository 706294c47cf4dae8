// Stand-in for firebase-jobdispatcher's JobParameters (com.firebase.jobdispatcher): what a running job was scheduled with.
package com.firebase.jobdispatcher;

import android.os.Bundle;

public interface JobParameters {
    String getTag();

    Bundle getExtras();
}
