/*
 * Supplies the LoginStep1Presenter. create keeps the login interactor provider, and each get reads
 * it and passes the interactor to LoginModule.provideLoginStep1Presenter. A null result is
 * rejected with a NullPointerException. Any caching comes from the DoubleCheck wrapper that
 * DaggerLoginComponent puts around this factory.
 */
package ru.rt.video.app.feature.login.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.feature.login.loginstep.presenter.LoginStep1Presenter;
import ru.rt.video.app.profile.api.interactors.auth.ILoginInteractor;

public final class LoginModule_ProvideStep1Presenter$feature_login_userReleaseFactory
implements Factory<LoginStep1Presenter> {
    private final LoginModule module;
    private final Provider<ILoginInteractor> loginInteractorProvider;

    private LoginModule_ProvideStep1Presenter$feature_login_userReleaseFactory(LoginModule loginModule, Provider<ILoginInteractor> provider) {
        this.module = loginModule;
        this.loginInteractorProvider = provider;
    }

    @Override
    public LoginStep1Presenter get() {
        // Every call reads the interactor provider and calls provideLoginStep1Presenter again.
        // Only a scoping wrapper limits this to one call.
        return Preconditions.checkNotNull(LoginModule.provideLoginStep1Presenter(this.loginInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The constructor is private, so instances come only from here.
     */
    public static LoginModule_ProvideStep1Presenter$feature_login_userReleaseFactory create(LoginModule loginModule, Provider<ILoginInteractor> provider) {
        return new LoginModule_ProvideStep1Presenter$feature_login_userReleaseFactory(loginModule, provider);
    }
}
