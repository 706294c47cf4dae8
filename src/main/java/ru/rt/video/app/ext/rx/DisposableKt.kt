@file:JvmName("DisposableKt")

package ru.rt.video.app.ext.rx

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** Adds this disposable to [disposables] and returns it. */
fun <T : Disposable> T.addTo(disposables: CompositeDisposable): T = also { disposables.add(it) }
