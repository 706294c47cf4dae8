/*
 * Checks that VmxService.isReadyForOnlineDecrypt gives false within a bounded time while another
 * thread holds getLock(). The holder thread takes the lock, counts down held, and keeps the lock
 * until release is counted down.
 */
package com.quadenex.viewrightplayer2.hls.source.vmx.service

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.CountDownLatch

class VmxServiceTest {

    @Test
    fun readinessCheckGivesUpAfterItsTimeoutWhileTheLockIsBusy() {
        val held = CountDownLatch(1)
        val release = CountDownLatch(1)
        val holder = Thread {
            VmxService.getLock().lock()
            held.countDown()
            release.await()
            VmxService.getLock().unlock()
        }
        holder.start()
        held.await()

        val start = System.nanoTime()
        val ready = try {
            VmxService.isReadyForOnlineDecrypt
        } finally {
            // This is in finally so the holder always unlocks and ends, even when the check
            // throws.
            release.countDown()
            holder.join()
        }
        val tookMs = (System.nanoTime() - start) / 1_000_000

        assertFalse(ready)
        // The check waits 20 ms for the lock, not 20 s.
        assertTrue("took $tookMs ms", tookMs < 5_000)
    }
}
