/*
 * Two static setters write a UiCalculator and a LoginTutorialPresenter into the matching fields of
 * a LoginTutorialFragment, one field per method.
 */
package ru.rt.video.app.feature.logintutorial.view;

import ru.rt.video.app.common.ui.UiCalculator;
import ru.rt.video.app.feature.logintutorial.presenter.LoginTutorialPresenter;

public final class LoginTutorialFragment_MembersInjector {
    public static void injectUiCalculator(LoginTutorialFragment loginTutorialFragment, UiCalculator uiCalculator) {
        loginTutorialFragment.uiCalculator = uiCalculator;
    }

    /**
     * Touches only the presenter field, so this method and injectUiCalculator may run in either
     * order.
     */
    public static void injectPresenter(LoginTutorialFragment loginTutorialFragment, LoginTutorialPresenter loginTutorialPresenter) {
        loginTutorialFragment.presenter = loginTutorialPresenter;
    }
}
