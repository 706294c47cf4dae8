/*
 * Supplies a RemindersTabPresenter by resolving the reminders interactor, Rx schedulers, UI
 * calculator and error message resolver from their providers. It passes them in that order to the
 * static RemindersModule.provideRemindersTabPresenter. create wraps the providers into a factory,
 * and each get() asks every provider again, calls the module method and throws if it returns null.
 * Nothing is cached between calls.
 */
package ru.rt.video.app.di.reminders;

import com.tordaria.zabava.utils.ErrorMessageResolver;
import com.tordaria.zabava.v4.ui.reminders.presenter.RemindersTabPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.common.ui.UiCalculator;
import ru.rt.video.app.reminders.api.IRemindersInteractor;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

/**
 * Implements Factory, letting the graph treat it as a Provider of RemindersTabPresenter.
 */
public final class RemindersModule_ProvideRemindersTabPresenter$app4_userReleaseFactory implements Factory<RemindersTabPresenter> {
    private final RemindersModule module;
    /**
     * Source of the reminders interactor, passed first to the module method.
     */
    private final Provider<IRemindersInteractor> remindersInteractorProvider;
    private final Provider<RxSchedulersAbs> rxSchedulersAbsProvider;
    /**
     * The same UiCalculator type the adapter factories in this package take; here it is the third
     * argument of provideRemindersTabPresenter.
     */
    private final Provider<UiCalculator> uiCalculatorProvider;
    private final Provider<ErrorMessageResolver> errorMessageResolverProvider;

    /**
     * Private constructor reached only through create. Arguments are stored without checks.
     */
    private RemindersModule_ProvideRemindersTabPresenter$app4_userReleaseFactory(RemindersModule module,
                                                                                 Provider<IRemindersInteractor> remindersInteractorProvider,
                                                                                 Provider<RxSchedulersAbs> rxSchedulersAbsProvider,
                                                                                 Provider<UiCalculator> uiCalculatorProvider,
                                                                                 Provider<ErrorMessageResolver> errorMessageResolverProvider) {
        this.module = module;
        this.remindersInteractorProvider = remindersInteractorProvider;
        this.rxSchedulersAbsProvider = rxSchedulersAbsProvider;
        this.uiCalculatorProvider = uiCalculatorProvider;
        this.errorMessageResolverProvider = errorMessageResolverProvider;
    }

    @Override
    public RemindersTabPresenter get() {
        // Each provider is asked once per get(), in parameter order. If the module hands back
        // null, checkNotNull throws NullPointerException carrying the message on the next line.
        return Preconditions.checkNotNull(RemindersModule.provideRemindersTabPresenter(remindersInteractorProvider.get(), rxSchedulersAbsProvider.get(), uiCalculatorProvider.get(), errorMessageResolverProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Create provide reminders tab presenter$ app 4 _ user release factory.
     *
     * @param module                        the module
     * @param remindersInteractorProvider   the reminders interactor provider
     * @param rxSchedulersAbsProvider       the rx schedulers abs provider
     * @param uiCalculatorProvider          the ui calculator provider
     * @param errorMessageResolverProvider  the error message resolver provider
     * @return the factory
     */
    public static RemindersModule_ProvideRemindersTabPresenter$app4_userReleaseFactory create(RemindersModule module,
                                                        Provider<IRemindersInteractor> remindersInteractorProvider,
                                                        Provider<RxSchedulersAbs> rxSchedulersAbsProvider,
                                                        Provider<UiCalculator> uiCalculatorProvider,
                                                        Provider<ErrorMessageResolver> errorMessageResolverProvider) {
        // Returns a fresh factory; the providers are not invoked until get().
        return new RemindersModule_ProvideRemindersTabPresenter$app4_userReleaseFactory(module, remindersInteractorProvider, rxSchedulersAbsProvider, uiCalculatorProvider, errorMessageResolverProvider);
    }

}
