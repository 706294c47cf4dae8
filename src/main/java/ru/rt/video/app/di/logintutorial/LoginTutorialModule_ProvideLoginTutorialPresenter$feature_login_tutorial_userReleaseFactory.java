/*
 * Hands out LoginTutorialPresenter instances for the login tutorial component. That component
 * wraps this factory in DoubleCheck, so the factory runs once per component.
 */
package ru.rt.video.app.di.logintutorial;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.rt.video.app.feature.logintutorial.presenter.LoginTutorialPresenter;

public final class LoginTutorialModule_ProvideLoginTutorialPresenter$feature_login_tutorial_userReleaseFactory implements Factory<LoginTutorialPresenter> {

    private final LoginTutorialModule module;

    private LoginTutorialModule_ProvideLoginTutorialPresenter$feature_login_tutorial_userReleaseFactory(LoginTutorialModule module) {
        this.module = module;
    }

    public static LoginTutorialModule_ProvideLoginTutorialPresenter$feature_login_tutorial_userReleaseFactory create(
            LoginTutorialModule module) {
        return new LoginTutorialModule_ProvideLoginTutorialPresenter$feature_login_tutorial_userReleaseFactory(module);
    }

    @Override
    public final LoginTutorialPresenter get() {
        // Calls the module's static provider method, so that method runs again on every get(). A
        // null result throws NullPointerException with the message below.
        return Preconditions.checkNotNull(LoginTutorialModule.provideLoginTutorialPresenter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
