/*
 * Supplies an AgeLevelAdapter for Dagger injection: each get() takes the current UiEventsHandler
 * from its provider, passes it to the static AgeLevelModule.createAgeLevelAdapter, and returns the
 * adapter only when it is not null.
 */
package ru.rt.video.app.di.profiles.agelevel;

import com.tordaria.zabava.v4.ui.profiles.agelevel.view.AgeLevelAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.rt.video.app.common.ui.UiEventsHandler;

public final class AgeLevelModule_ProvideAgeLevelAdapterFactory implements Factory<AgeLevelAdapter> {
    private final AgeLevelModule module;
    private final Provider<UiEventsHandler> uiEventsHandler;

    private AgeLevelModule_ProvideAgeLevelAdapterFactory(AgeLevelModule module, Provider<UiEventsHandler> uiEventsHandler) {
        this.module = module;
        this.uiEventsHandler = uiEventsHandler;
    }

    @Override // javax.inject.Provider
    public final AgeLevelAdapter get() {
        // Each get() asks the provider again and builds a new adapter through the module method,
        // so nothing is cached in this class.
        UiEventsHandler handler = this.uiEventsHandler.get();
        AgeLevelAdapter adapter = AgeLevelModule.createAgeLevelAdapter(handler);
        // A null adapter is turned into a NullPointerException here, so a faulty module method
        // fails at lookup instead of reaching the view.
        if (adapter != null) {
            return adapter;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The constructor is private, so this is the only way to build the factory; the provider is
     * only stored here, and nothing is resolved until get() runs.
     */
    public static AgeLevelModule_ProvideAgeLevelAdapterFactory create(AgeLevelModule module, Provider<UiEventsHandler> uiEventsHandler) {
        return new AgeLevelModule_ProvideAgeLevelAdapterFactory(module, uiEventsHandler);
    }
}
