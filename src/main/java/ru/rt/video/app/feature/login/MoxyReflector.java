/*
 * Holds three static lookup tables that are filled once, when the class is initialized. They map
 * the login presenters to view state providers, the login fragments to presenter binders, and view
 * state strategy classes to one instance of each. The getters return the tables themselves, so
 * anything a caller puts into or removes from them is seen by every later caller.
 */
package ru.rt.video.app.feature.login;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registry of view state providers, presenter binders and view state strategies of the login feature.
 */
public final class MoxyReflector {

    private static Map<Class<?>, Object> viewStateProviders = new HashMap<Class<?>, Object>();

    /**
     * Each fragment maps to a list made by Arrays.asList, which has a fixed size. Adding or
     * removing a binder throws UnsupportedOperationException, though replacing an element with set
     * still works.
     */
    private static Map<Class<?>, List<Object>> presentersBinders = new HashMap<>();

    /**
     * Keyed by each strategy's own class, so every lookup for a class returns the same shared
     * instance.
     */
    private static Map<Class<?>, Object> strategies = new HashMap<>();

    static {
        // Registers three presenters, three fragments with one binder each, and five strategies.
        // If a class were put twice, only the last value would remain.
        viewStateProviders.put(ru.rt.video.app.feature.login.loginstep.presenter.LoginStep1Presenter.class, new ru.rt.video.app.feature.login.loginstep.presenter.LoginStep1Presenter$$ViewStateProvider());
        viewStateProviders.put(ru.rt.video.app.feature.login.loginstep.presenter.LoginStep2Presenter.class, new ru.rt.video.app.feature.login.loginstep.presenter.LoginStep2Presenter$$ViewStateProvider());
        viewStateProviders.put(ru.rt.video.app.feature.login.presenter.LoginPresenter.class, new ru.rt.video.app.feature.login.presenter.LoginPresenter$$ViewStateProvider());
        presentersBinders.put(ru.rt.video.app.feature.login.loginstep.view.LoginStep1Fragment.class, Arrays.<Object>asList(new ru.rt.video.app.feature.login.loginstep.view.LoginStep1Fragment$$PresentersBinder()));
        presentersBinders.put(ru.rt.video.app.feature.login.loginstep.view.LoginStep2Fragment.class, Arrays.<Object>asList(new ru.rt.video.app.feature.login.loginstep.view.LoginStep2Fragment$$PresentersBinder()));
        presentersBinders.put(ru.rt.video.app.feature.login.view.LoginFragment.class, Arrays.<Object>asList(new ru.rt.video.app.feature.login.view.LoginFragment$$PresentersBinder()));
        strategies.put(com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class, new com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy());
        strategies.put(com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class, new com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy());
        strategies.put(com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy.class, new com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy());
        strategies.put(com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class, new com.arellomobile.mvp.viewstate.strategy.SkipStrategy());
        strategies.put(ru.rt.video.app.utils.AddToEndSingleTagStrategy.class, new ru.rt.video.app.utils.AddToEndSingleTagStrategy());
    }

    /**
     * Returns the live map rather than a copy; the same holds for the other two getters.
     */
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
