/*
 * Holds three static lookup tables, filled once when the class is initialized, that map a class to
 * the objects registered for it: presenter classes to view-state providers, fragment classes to
 * lists of presenter binders, and strategy classes to one instance of each. Callers read the
 * tables through the getters, which hand out the maps themselves rather than copies. Any change a
 * caller makes is therefore seen by every later caller.
 */
package ru.rt.video.app.feature_help;

import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.rt.video.app.help.faq.presenter.FaqPresenter;
import ru.rt.video.app.help.faq.presenter.FaqPresenter$$ViewStateProvider;
import ru.rt.video.app.help.faq.view.FaqFragment;
import ru.rt.video.app.help.faq.view.FaqFragment$$PresentersBinder;
import ru.rt.video.app.help.help.presenter.HelpPresenter;
import ru.rt.video.app.help.help.presenter.HelpPresenter$$ViewStateProvider;
import ru.rt.video.app.help.help.view.HelpFragment;
import ru.rt.video.app.help.help.view.HelpFragment$$PresentersBinder;

@SuppressWarnings({"ALL", "unchecked"})
public final class MoxyReflector {
    // Values are typed as Object, so readers must cast them to the provider type they expect.
    private static Map<Class<?>, Object> viewStateProviders = new HashMap<>();

    static {
        // Runs after the field above is assigned because static code runs in textual order; a
        // block placed before that declaration would put into a null map.
        viewStateProviders.put(
                FaqPresenter.class,
                new FaqPresenter$$ViewStateProvider()
        );

        viewStateProviders.put(
                HelpPresenter.class,
                new HelpPresenter$$ViewStateProvider()
        );
    }


    public static Map<Class<?>, Object> getViewStateProviders() {
        return viewStateProviders;
    }

    private static Map<Class<?>, List<Object>> presenterBinders = new HashMap<>();

    static {
        // Arrays.asList gives a fixed-size list, so adding or removing binders through the
        // returned map throws UnsupportedOperationException.
        presenterBinders.put(FaqFragment.class, Arrays.asList(
                new FaqFragment$$PresentersBinder()
        ));

        presenterBinders.put(HelpFragment.class, Arrays.asList(
                new HelpFragment$$PresentersBinder()
        ));

    }

    public static Map<Class<?>, List<Object>> getPresenterBinders() {
        return presenterBinders;
    }

    private static Map<Class<?>, Object> strategies = new HashMap<>();

    static {
        // Each key is the class of its own value, so a lookup by strategy class yields one
        // instance shared by all callers.
        strategies.put(SingleStateStrategy.class, new SingleStateStrategy());
        strategies.put(SkipStrategy.class, new SkipStrategy());
    }

    public static Map<Class<?>, Object> getStrategies() {
        return strategies;
    }
}
