/*
 * Provides a RemindersPresenter to the injection graph. get() pulls the reminders interactor, Rx
 * schedulers, error message resolver and network status listener from their providers and passes
 * them, in that order, to the static RemindersModule.provideRemindersPresenter. create is the only
 * way to obtain the factory and merely keeps its arguments. Since the factory holds no presenter,
 * each get() runs the module method again, and a null return is turned into a
 * NullPointerException.
 */
package ru.rt.video.app.di.reminders;

import com.tordaria.zabava.utils.ErrorMessageResolver;
import com.tordaria.zabava.utils.NetworkStatusListener;
import com.tordaria.zabava.v4.ui.reminders.presenter.RemindersPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.reminders.api.IRemindersInteractor;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

/**
 * A Dagger Factory, so it doubles as the Provider of RemindersPresenter that consumers call get()
 * on.
 */
public final class RemindersModule_ProvideRemindersPresenter$app4_userReleaseFactory implements Factory<RemindersPresenter> {
    private final RemindersModule module;
    private final Provider<IRemindersInteractor> remindersInteractorProvider;
    private final Provider<RxSchedulersAbs> rxSchedulersAbsProvider;
    private final Provider<ErrorMessageResolver> errorMessageResolverProvider;
    private final Provider<NetworkStatusListener> networkStatusListenerProvider;

    /**
     * Private to force use of create. A null provider is accepted here and only fails when get()
     * calls it.
     */
    private RemindersModule_ProvideRemindersPresenter$app4_userReleaseFactory(RemindersModule module,
                                                                              Provider<IRemindersInteractor> remindersInteractorProvider,
                                                                              Provider<RxSchedulersAbs> rxSchedulersAbsProvider,
                                                                              Provider<ErrorMessageResolver> errorMessageResolverProvider,
                                                                              Provider<NetworkStatusListener> networkStatusListenerProvider) {
        this.module = module;
        this.remindersInteractorProvider = remindersInteractorProvider;
        this.rxSchedulersAbsProvider = rxSchedulersAbsProvider;
        this.errorMessageResolverProvider = errorMessageResolverProvider;
        this.networkStatusListenerProvider = networkStatusListenerProvider;
    }

    @Override
    public RemindersPresenter get() {
        // Arguments are evaluated left to right, so the interactor is resolved first and the
        // network status listener last. An exception from any provider aborts the call before the
        // module runs, and checkNotNull rejects a null presenter with the message below.
        return Preconditions.checkNotNull(RemindersModule.provideRemindersPresenter(remindersInteractorProvider.get(), rxSchedulersAbsProvider.get(), errorMessageResolverProvider.get(), networkStatusListenerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Create provide reminders presenter$ app 4 _ user release factory.
     *
     * @param module                        the module
     * @param remindersInteractorProvider   the reminders interactor provider
     * @param rxSchedulersAbsProvider       the rx schedulers abs provider
     * @param errorMessageResolverProvider  the error message resolver provider
     * @param networkStatusListenerProvider the network status listener provider
     * @return the factory
     */
    public static RemindersModule_ProvideRemindersPresenter$app4_userReleaseFactory create(RemindersModule module,
                                                     Provider<IRemindersInteractor> remindersInteractorProvider,
                                                     Provider<RxSchedulersAbs> rxSchedulersAbsProvider,
                                                     Provider<ErrorMessageResolver> errorMessageResolverProvider,
                                                     Provider<NetworkStatusListener> networkStatusListenerProvider) {
        // Builds the factory without resolving any dependency.
        return new RemindersModule_ProvideRemindersPresenter$app4_userReleaseFactory(module, remindersInteractorProvider, rxSchedulersAbsProvider, errorMessageResolverProvider, networkStatusListenerProvider);
    }

}
