/*
 * Checks that ioToMainSingle runs the work on the background scheduler and delivers the result on
 * the main one, by stepping two TestSchedulers by hand.
 */
package ru.rt.video.app.utils.rx

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class IoToMainTest {

    private val background = TestScheduler()
    private val main = TestScheduler()
    private val schedulers = object : RxSchedulersAbs() {
        override fun mainScheduler(): Scheduler = main
        override fun backgroundScheduler(): Scheduler = background
    }

    @Test
    fun workRunsOnBackgroundAndResultArrivesOnMain() {
        var worked = false
        val observer = Single.fromCallable { worked = true; 42 }
            .ioToMainSingle(schedulers)
            .test()

        // Main has nothing to run yet, so the work has not started.
        main.triggerActions()
        assertEquals(false, worked)

        background.triggerActions()
        assertTrue(worked)
        // The result now waits on main and arrives only when main is triggered.
        observer.assertNoValues()

        main.triggerActions()
        observer.assertValue(42)
    }
}
