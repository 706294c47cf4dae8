/*
 * Supplies a PopupPresenter on demand. Each get() pulls the scheduler set from its provider, hands
 * it to the module's static factory method and rejects a null result.
 */
package ru.rt.video.app.di.notification;

import com.tordaria.zabava.v4.notification.presenter.PopupPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.utils.rx.RxSchedulersAbs;

/**
 * The constructor is private, so instances come only from create.
 */
public final class NotificationModule_ProvidePopupPresenter$app4_userReleaseFactory implements Factory<PopupPresenter> {
    private final NotificationModule module;
    private final Provider<RxSchedulersAbs> rxSchedulersProvider;

    private NotificationModule_ProvidePopupPresenter$app4_userReleaseFactory(NotificationModule module, Provider<RxSchedulersAbs> provider) {
        this.module = module;
        this.rxSchedulersProvider = provider;
    }

    @Override
    public final PopupPresenter get() {
        // A null from providePopupPresenter throws NullPointerException with the quoted message
        // instead of reaching the caller. Nothing is cached here, so every call builds through the
        // module again.
        return (PopupPresenter) Preconditions.checkNotNull(NotificationModule.providePopupPresenter(this.rxSchedulersProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static NotificationModule_ProvidePopupPresenter$app4_userReleaseFactory create(NotificationModule module, Provider<RxSchedulersAbs> rxSchedulers) {
        return new NotificationModule_ProvidePopupPresenter$app4_userReleaseFactory(module, rxSchedulers);
    }
}
