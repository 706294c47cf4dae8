/*
 * Derives the IProfileEvents binding by passing a profile interactor to
 * ProfileModule.toProfileEvents. The component passes its cached profile interactor provider, so
 * the events come from the same instance that the login interactor and getProfileInteractor
 * receive.
 */
package ru.rt.video.app.profile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.profile.api.interactors.IProfileInteractor;
import ru.rt.video.app.push.api.events.IProfileEvents;

public final class ProfileModule_ProvideProfileEvents$profile_userReleaseFactory implements Factory<IProfileEvents> {
  private final ProfileModule module;

  private final Provider<IProfileInteractor> profileInteractorProvider;

  private ProfileModule_ProvideProfileEvents$profile_userReleaseFactory(ProfileModule module,
      Provider<IProfileInteractor> profileInteractorProvider) {
    this.module = module;
    this.profileInteractorProvider = profileInteractorProvider;
  }

  public static ProfileModule_ProvideProfileEvents$profile_userReleaseFactory create(
      ProfileModule module, Provider<IProfileInteractor> profileInteractorProvider) {
    return new ProfileModule_ProvideProfileEvents$profile_userReleaseFactory(module, profileInteractorProvider);
  }

  @Override
  public IProfileEvents get() {
    // Resolving the interactor may trigger its first construction; a null from toProfileEvents
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        ProfileModule.toProfileEvents(profileInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
