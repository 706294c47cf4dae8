/*
 * Base presenter that ties Rx streams to the view's progress indicators and disposes every
 * registered subscription when the presenter is destroyed. A subscription is only cleared in
 * onDestroy if it was passed to unsubscribeOnDestroy.
 */
package ru.rt.video.app.common.ui.moxy

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.MvpView
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class BaseMvpPresenter<View : MvpView> : MvpPresenter<View>() {

    private val disposables = CompositeDisposable()

    /**
     * Cast once at construction; null when the view state does not implement the interface, which
     * turns the progress calls into no-ops.
     */
    private val progressView = viewState as? MvpProgressView
    private val progressDialogView = viewState as? MvpProgressDialogView

    protected fun <T> Observable<T>.withProgress(): Observable<T> {
        return this
                .doOnSubscribe { progressView?.showProgress() }
                .doOnTerminate { progressView?.hideProgress() }
    }

    fun <T> Single<T>.withProgress(): Single<T> {
        return this
                .doOnSubscribe { progressView?.showProgress() }
                .doOnEvent { _, _ -> progressView?.hideProgress() }
    }

    fun Disposable.unsubscribeOnDestroy(): Disposable {
        disposables.add(this)
        return this
    }

    /**
     * Without this name the member and the extension compile to the same JVM signature taking one
     * Disposable.
     */
    @JvmName("unsubscribeDisposableOnDestroy")
    fun unsubscribeOnDestroy(disposable: Disposable): Disposable = disposable.unsubscribeOnDestroy()

    fun <T> Single<T>.withProgressDialog(): Single<T> {
        return this
                .doOnSubscribe { progressDialogView?.showProgressDialog() }
                .doOnEvent { _, _ -> progressDialogView?.hideProgressDialog() }
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}
