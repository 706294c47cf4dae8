/*
 * Maps main-thread work to Android's main looper and background work to RxJava's io pool.
 */
package ru.rt.video.app.utils.rx;

import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxSchedulers extends RxSchedulersAbs {
    @Override
    public final Scheduler mainScheduler() {
        // true posts messages as asynchronous, so looper sync barriers do not delay them.
        return AndroidSchedulers.from(Looper.getMainLooper(), true);
    }

    @Override
    public final Scheduler backgroundScheduler() {
        return Schedulers.io();
    }
}
