/*
 * Stores the given LoginPresenter in the LoginFragment's presenter field, replacing any earlier
 * value without checks.
 */
package ru.rt.video.app.feature.login.view;

import ru.rt.video.app.feature.login.presenter.LoginPresenter;

public final class LoginFragment_MembersInjector {
    public static void injectPresenter(LoginFragment loginFragment, LoginPresenter loginPresenter) {
        loginFragment.presenter = loginPresenter;
    }
}
