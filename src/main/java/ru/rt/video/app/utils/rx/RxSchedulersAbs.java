/*
 * Declares the main and background schedulers that subclasses must supply.
 */
package ru.rt.video.app.utils.rx;

import io.reactivex.Scheduler;

public abstract class RxSchedulersAbs {
    public abstract Scheduler mainScheduler();
    public abstract Scheduler backgroundScheduler();
}
