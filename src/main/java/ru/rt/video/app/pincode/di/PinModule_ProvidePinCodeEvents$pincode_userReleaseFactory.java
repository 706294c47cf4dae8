/*
 * Dagger factory that turns the pin interactor into the IPinCodeEvents binding by passing it to
 * PinModule.asPinCodeEvents.
 */
package ru.rt.video.app.pincode.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.pincode.api.interactor.IPinInteractor;
import ru.rt.video.app.push.api.events.IPinCodeEvents;

public final class PinModule_ProvidePinCodeEvents$pincode_userReleaseFactory  implements Factory<IPinCodeEvents> {
  private final PinModule module;

  private final Provider<IPinInteractor> interactorProvider;

  private PinModule_ProvidePinCodeEvents$pincode_userReleaseFactory(PinModule module,
      Provider<IPinInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  public static PinModule_ProvidePinCodeEvents$pincode_userReleaseFactory create(PinModule module,
      Provider<IPinInteractor> interactorProvider) {
    return new PinModule_ProvidePinCodeEvents$pincode_userReleaseFactory(module, interactorProvider);
  }

  @Override
  public IPinCodeEvents get() {
    // The interactor is pulled from its provider on each call; in the component that provider is
    // memoized, so the events wrap the shared interactor. A null from asPinCodeEvents throws
    // NullPointerException instead of being returned.
    return Preconditions.checkNotNull(PinModule.asPinCodeEvents(interactorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
