package ru.rt.video.app.profile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.profile.api.interactors.settings.IProfileSettingsInteractor;
import ru.rt.video.app.push.api.events.IProfileSettingsEvents;

/**
 * This class is responsible for creating instances of the IProfileSettingsEvents interface.
 * It implements the dagger.internal.Factory interface in the Dagger dependency injection framework,
 * with a type parameter of IProfileSettingsEvents.
 *
 * The constructor of this class takes in two parameters: a ProfileModule instance, and a Provider of IProfileSettingsInteractor.
 * It simply stores these objects in instance variables.
 *
 * The get() method is where the actual creation of IProfileSettingsEvents instances takes place.
 * This method calls the static toProfileSettingsEvents() method of ProfileModule,
 * passing in the IProfileSettingsInteractor obtained from the Provider instance variable.
 * The result of this call is then returned as an instance of IProfileSettingsEvents.
 *
 * The create() method is a static factory method that creates and returns a new instance of ProfileModule_ProvideProfileSettingsEvents$profile_userReleaseFactory,
 * by simply passing in the two required parameters to its constructor.
 */
public final class ProfileModule_ProvideProfileSettingsEvents$profile_userReleaseFactory implements Factory<IProfileSettingsEvents> {
  private final ProfileModule module;

  private final Provider<IProfileSettingsInteractor> settingsInteractorProvider;

  /**
   * Only references are stored and no provider is called, so the settings interactor is not built
   * until get() runs.
   */
  private ProfileModule_ProvideProfileSettingsEvents$profile_userReleaseFactory(
      ProfileModule module, Provider<IProfileSettingsInteractor> settingsInteractorProvider) {
    this.module = module;
    this.settingsInteractorProvider = settingsInteractorProvider;
  }

  @Override
  public IProfileSettingsEvents get() {
    // The settings interactor is requested on every call, so each events object is built from
    // whatever instance that provider returns at that moment. A null from toProfileSettingsEvents
    // throws a NullPointerException with the message below instead of being returned.
    return Preconditions.checkNotNull(
        ProfileModule.toProfileSettingsEvents(settingsInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProfileModule_ProvideProfileSettingsEvents$profile_userReleaseFactory create(
      ProfileModule module, Provider<IProfileSettingsInteractor> settingsInteractorProvider) {
    // The constructor is private, so this static method is the only way to obtain the factory.
    return new ProfileModule_ProvideProfileSettingsEvents$profile_userReleaseFactory(
        module, settingsInteractorProvider);
  }
}
