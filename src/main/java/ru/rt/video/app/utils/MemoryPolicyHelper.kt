/*
 * Builds Store memory policies whose cached entries expire a fixed time after they are written.
 */
package ru.rt.video.app.utils

import com.nytimes.android.external.store3.base.impl.MemoryPolicy
import java.util.concurrent.TimeUnit

class MemoryPolicyHelper {

    fun createHourPolicy(): MemoryPolicy {
        return MemoryPolicy
                .builder()
                .setExpireAfterWrite(1)
                .setExpireAfterTimeUnit(TimeUnit.HOURS)
                .build()
    }

    /**
     * Expiry counts from each write, so a value of 30 drops an entry 30 seconds after it was
     * stored, even if it was read since.
     */
    fun createSecondsPolicy(seconds: Long): MemoryPolicy {
        return MemoryPolicy
                .builder()
                .setExpireAfterWrite(seconds)
                .setExpireAfterTimeUnit(TimeUnit.SECONDS)
                .build()
    }
}
