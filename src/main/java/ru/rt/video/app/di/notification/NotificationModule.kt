/*
 * Supplies PopupPresenter, built from nothing but the Rx schedulers of the enclosing graph, with a
 * new one made per request.
 */
package ru.rt.video.app.di.notification

import com.tordaria.zabava.v4.notification.presenter.PopupPresenter
import dagger.Module
import dagger.Provides
import ru.rt.video.app.utils.rx.RxSchedulersAbs

@Module
object NotificationModule {

    @JvmStatic
    @Provides
    fun providePopupPresenter(rxSchedulers: RxSchedulersAbs) = PopupPresenter(rxSchedulers)

}
