/*
 * Supplies the ExternalLinkHandler by giving UiEventsModule.provideExternalLinkHandler the
 * IActivityHolder from its provider. The ExternalLinkHandler type is in turn an input to the
 * UiEventsHandler factory in this package. get() keeps no result and repeats the lookup on each
 * call, and a null from the module fails with NullPointerException.
 */
package ru.rt.video.app.di.application;

import com.tordaria.zabava.v4.utils.ExternalLinkHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.common.ui.IActivityHolder;

public final class UiEventsModule_ProvideExternalLinkHandlerFactory
    implements Factory<ExternalLinkHandler> {
  private final UiEventsModule module;

  private final Provider<IActivityHolder> activityHolderProvider;

  private UiEventsModule_ProvideExternalLinkHandlerFactory(UiEventsModule module,
      Provider<IActivityHolder> activityHolderProvider) {
    this.module = module;
    this.activityHolderProvider = activityHolderProvider;
  }

  @Override
  public ExternalLinkHandler get() {
    // The activity holder is fetched on every call, right before the module method runs.
    return Preconditions.checkNotNull(
        module.provideExternalLinkHandler(activityHolderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UiEventsModule_ProvideExternalLinkHandlerFactory create(UiEventsModule module,
      Provider<IActivityHolder> activityHolderProvider) {
    return new UiEventsModule_ProvideExternalLinkHandlerFactory(module, activityHolderProvider);
  }
}
