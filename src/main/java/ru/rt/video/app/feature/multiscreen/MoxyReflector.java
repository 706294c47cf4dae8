/*
 * Builds three lookup tables for the Moxy MVP library, once, when the class is initialized: the
 * view-state provider for each presenter class, the presenter binders for each view class, and one
 * shared instance for each state strategy class. Only the login tutorial screen and the
 * one-execution strategy are registered. The getters hand out the live maps rather than copies, so
 * a change made through one is seen by every later caller.
 */
package ru.rt.video.app.feature.multiscreen;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.rt.video.app.feature.logintutorial.presenter.LoginTutorialPresenter;
import ru.rt.video.app.feature.logintutorial.presenter.LoginTutorialPresenter$$ViewStateProvider;
import ru.rt.video.app.feature.logintutorial.view.LoginTutorialFragment;
import ru.rt.video.app.feature.logintutorial.view.LoginTutorialFragment$$PresentersBinder;

public final class MoxyReflector {
    private static Map<Class<?>, Object> viewStateProviders = new HashMap<>();
    private static Map<Class<?>, List<Object>> presentersBinders = new HashMap<>();
    private static Map<Class<?>, Object> strategies = new HashMap<>();

    static {
        viewStateProviders.put(LoginTutorialPresenter.class, new LoginTutorialPresenter$$ViewStateProvider());

        // Arrays.asList gives a fixed-size list, so this entry cannot be extended with add.
        presentersBinders.put(LoginTutorialFragment.class, Arrays.asList(new LoginTutorialFragment$$PresentersBinder()));

        strategies.put(OneExecutionStateStrategy.class, new OneExecutionStateStrategy());
    }

    public static Map<Class<?>, Object> getViewStateProviders() {
        return viewStateProviders;
    }

    public static Map<Class<?>, List<Object>> getPresentersBinders() {
        return presentersBinders;
    }

    public static Map<Class<?>, Object> getStrategies() {
        return strategies;
    }
}
