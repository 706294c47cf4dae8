/*
 * Provides a TestNotificationPresenter by resolving the TV interactor, reminders interactor, Rx
 * schedulers and resource resolver from their providers. It passes them, in that order, to the
 * static RemindersModule.provideTestNotificationPresenter. Construction goes through create, which
 * only keeps references. get() does the resolving, calls the module method each time it is invoked
 * and throws NullPointerException if the result is null.
 */
package ru.rt.video.app.di.reminders;

import com.tordaria.zabava.v4.ui.qa.notifications.presenter.TestNotificationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.domain.api.tv.ITvInteractor;
import ru.rt.video.app.reminders.api.IRemindersInteractor;
import ru.rt.video.app.utils.IResourceResolver;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

/**
 * A Dagger Factory, and so a Provider of TestNotificationPresenter for whatever injects it.
 */
public final class RemindersModule_ProvideTestNotificationPresenter$app4_userReleaseFactory implements Factory<TestNotificationPresenter> {
    private final RemindersModule module;
    /**
     * Source of the TV interactor, which is the first argument passed to the module method.
     */
    private final Provider<ITvInteractor> tvInteractorProvider;
    private final Provider<IRemindersInteractor> remindersInteractorProvider;
    private final Provider<RxSchedulersAbs> rxSchedulersAbsProvider;
    private final Provider<IResourceResolver> resourceResolverProvider;

    /**
     * Private, so create is the entry point, and null providers are not rejected until get() uses
     * them.
     */
    private RemindersModule_ProvideTestNotificationPresenter$app4_userReleaseFactory(RemindersModule module,
                                                                                     Provider<ITvInteractor> tvInteractorProvider,
                                                                                     Provider<IRemindersInteractor> remindersInteractorProvider,
                                                                                     Provider<RxSchedulersAbs> rxSchedulersAbsProvider,
                                                                                     Provider<IResourceResolver> resourceResolverProvider) {
        this.module = module;
        this.tvInteractorProvider = tvInteractorProvider;
        this.remindersInteractorProvider = remindersInteractorProvider;
        this.rxSchedulersAbsProvider = rxSchedulersAbsProvider;
        this.resourceResolverProvider = resourceResolverProvider;
    }

    @Override
    public TestNotificationPresenter get() {
        // Providers are called left to right, TV interactor first. An exception in any one stops
        // the chain before the module runs, and checkNotNull turns a null presenter into a
        // NullPointerException with the message below.
        return Preconditions.checkNotNull(RemindersModule.provideTestNotificationPresenter(tvInteractorProvider.get(), remindersInteractorProvider.get(), rxSchedulersAbsProvider.get(), resourceResolverProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Create provide test notification presenter$ app 4 _ user release factory.
     *
     * @param module                      the module
     * @param tvInteractorProvider        the tv interactor provider
     * @param remindersInteractorProvider the reminders interactor provider
     * @param rxSchedulersAbsProvider     the rx schedulers abs provider
     * @param resourceResolverProvider    the resource resolver provider
     * @return the factory
     */
    public static RemindersModule_ProvideTestNotificationPresenter$app4_userReleaseFactory create(RemindersModule module,
                                                            Provider<ITvInteractor> tvInteractorProvider,
                                                            Provider<IRemindersInteractor> remindersInteractorProvider,
                                                            Provider<RxSchedulersAbs> rxSchedulersAbsProvider,
                                                            Provider<IResourceResolver> resourceResolverProvider) {
        // Wraps the arguments in a new factory; no dependency is resolved here.
        return new RemindersModule_ProvideTestNotificationPresenter$app4_userReleaseFactory(module, tvInteractorProvider, remindersInteractorProvider, rxSchedulersAbsProvider, resourceResolverProvider);
    }

}
