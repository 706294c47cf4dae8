/*
 * Supplies the profile interactor to a Dagger graph. create() stores a module reference and five
 * providers. Each get() pulls one value from every provider, passes them in order to the static
 * ProfileModule.createProfileInteractor, and returns the result after a null check. Nothing is
 * cached here, so each get() asks every provider again and calls the module method again; any
 * reuse of the interactor depends on how the caller wraps this factory.
 */
package ru.rt.video.app.profile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.api.IRemoteApi;
import ru.rt.video.app.billing.api.ISkuPriceInteractor;
import ru.rt.video.app.profile.api.interactors.IProfileInteractor;
import ru.rt.video.app.profile.api.preferences.IProfilePrefs;
import ru.rt.video.app.reminders.api.IRemindersInteractor;
import ru.rt.video.app.utils.CacheManager;

/**
 * This class acts as a factory class for providing instances of IProfileInteractor with the help of a Dagger dependency injection framework.
 */
public final class ProfileModule_ProvideProfileInteractor$profile_userReleaseFactory implements Factory<IProfileInteractor> {
  private final ProfileModule module;

  private final Provider<IRemoteApi> remoteApiProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<IProfilePrefs> profilePrefsProvider;

  private final Provider<ISkuPriceInteractor> skuPriceInteractorProvider;

  private final Provider<IRemindersInteractor> remindersInteractorProvider;

  private ProfileModule_ProvideProfileInteractor$profile_userReleaseFactory(
      ProfileModule module,
      Provider<IRemoteApi> remoteApiProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<IProfilePrefs> profilePrefsProvider,
      Provider<ISkuPriceInteractor> skuPriceInteractorProvider,
      Provider<IRemindersInteractor> remindersInteractorProvider) {
    this.module = module;
    this.remoteApiProvider = remoteApiProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.profilePrefsProvider = profilePrefsProvider;
    this.skuPriceInteractorProvider = skuPriceInteractorProvider;
    this.remindersInteractorProvider = remindersInteractorProvider;
  }

  /**
   * Creates the interactor from the provided dependencies and returns it.
   */
  @Override
  public IProfileInteractor get() {
    // Arguments are drawn in the order remote API, cache manager, profile prefs, SKU price
    // interactor, reminders interactor, and that order must match the parameter list of
    // createProfileInteractor. A null result makes checkNotNull throw a NullPointerException with
    // the given message instead of handing null to the graph.
    return Preconditions.checkNotNull(
        ProfileModule.createProfileInteractor(remoteApiProvider.get(), cacheManagerProvider.get(), profilePrefsProvider.get(), skuPriceInteractorProvider.get(), remindersInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This is the only way to build the factory, because the constructor is private. The providers
   * are kept as given and none is invoked until get() runs.
   */
  public static ProfileModule_ProvideProfileInteractor$profile_userReleaseFactory create(
      ProfileModule module,
      Provider<IRemoteApi> remoteApiProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<IProfilePrefs> profilePrefsProvider,
      Provider<ISkuPriceInteractor> skuPriceInteractorProvider,
      Provider<IRemindersInteractor> remindersInteractorProvider) {
    return new ProfileModule_ProvideProfileInteractor$profile_userReleaseFactory(module, remoteApiProvider, cacheManagerProvider, profilePrefsProvider, skuPriceInteractorProvider, remindersInteractorProvider);
  }
}
