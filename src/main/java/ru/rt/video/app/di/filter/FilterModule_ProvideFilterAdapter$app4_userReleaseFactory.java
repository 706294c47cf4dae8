/*
 * Wraps a FilterModule and a provider of UiEventsHandler so the dependency-injection graph can
 * build filter pager adapters on demand. create() is the only way to get an instance, and get()
 * pulls one handler and passes it to the module's method.
 */
package ru.rt.video.app.di.filter;

import com.tordaria.zabava.v4.ui.filter.FilterPagerAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.common.ui.UiEventsHandler;

/**
 * Supplies FilterPagerAdapter through FilterModule.provideFilterPagerAdapter. Nothing
 * is cached, so every get() runs that method again.
 */
public final class FilterModule_ProvideFilterAdapter$app4_userReleaseFactory implements Factory<FilterPagerAdapter> {

    private final FilterModule module;

    private final Provider<UiEventsHandler> uiEventsHandlerProvider;

    private FilterModule_ProvideFilterAdapter$app4_userReleaseFactory(FilterModule module,
                                                                      Provider<UiEventsHandler> uiEventsHandlerProvider) {
        this.module = module;
        this.uiEventsHandlerProvider = uiEventsHandlerProvider;
    }

    public static FilterModule_ProvideFilterAdapter$app4_userReleaseFactory create(
            FilterModule module, Provider<UiEventsHandler> uiEventsHandlerProvider) {
        return new FilterModule_ProvideFilterAdapter$app4_userReleaseFactory(module, uiEventsHandlerProvider);
    }

    @Override
    public final FilterPagerAdapter get() {
        // If the module method returns null, this line throws NullPointerException with the
        // message below, so the null never reaches whoever asked for the adapter.
        return Preconditions.checkNotNull(this.module.provideFilterPagerAdapter(uiEventsHandlerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
