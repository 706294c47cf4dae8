/*
 * Turns a session interactor into the ISessionEvents binding: get() pulls an ISessionInteractor
 * from the given provider and passes it to ProfileModule.toSessionEvents. The component supplies
 * its cached session interactor and wraps this factory in DoubleCheck, so there is one result per
 * component.
 */
package ru.rt.video.app.profile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.profile.api.interactors.auth.ISessionInteractor;
import ru.rt.video.app.push.api.events.ISessionEvents;

public final class ProfileModule_ProivideSessionInteractor$profile_userReleaseFactory implements Factory<ISessionEvents> {
  private final ProfileModule module;

  private final Provider<ISessionInteractor> sessionInteractorProvider;

  private ProfileModule_ProivideSessionInteractor$profile_userReleaseFactory(
      ProfileModule module, Provider<ISessionInteractor> sessionInteractorProvider) {
    this.module = module;
    this.sessionInteractorProvider = sessionInteractorProvider;
  }

  public static ProfileModule_ProivideSessionInteractor$profile_userReleaseFactory create(
      ProfileModule module, Provider<ISessionInteractor> sessionInteractorProvider) {
    return new ProfileModule_ProivideSessionInteractor$profile_userReleaseFactory(
        module, sessionInteractorProvider);
  }

  @Override
  public ISessionEvents get() {
    // Resolving the session interactor may build the menu load and service interactors first; a
    // null from toSessionEvents throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        ProfileModule.toSessionEvents(sessionInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
