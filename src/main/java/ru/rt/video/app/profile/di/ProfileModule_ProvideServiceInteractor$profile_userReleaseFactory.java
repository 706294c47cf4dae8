/*
 * Supplies the service interactor to a Dagger graph. create() stores a module reference plus
 * providers for the remote API, memory policy helper, menu load interactor and cache manager.
 * get() reads all four on each call and passes them to the static
 * ProfileModule.createServiceInteractor, rejecting a null result.
 */
package ru.rt.video.app.profile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.api.IRemoteApi;
import ru.rt.video.app.profile.api.interactors.IMenuLoadInteractor;
import ru.rt.video.app.profile.api.interactors.service.IServiceInteractor;
import ru.rt.video.app.utils.CacheManager;
import ru.rt.video.app.utils.MemoryPolicyHelper;

/**
 * A factory class that provides an instance of the IServiceInteractor interface
 */
public final class ProfileModule_ProvideServiceInteractor$profile_userReleaseFactory implements Factory<IServiceInteractor> {
  private final ProfileModule module;

  private final Provider<IRemoteApi> remoteApiProvider;

  private final Provider<MemoryPolicyHelper> memoryPolicyHelperProvider;

  private final Provider<IMenuLoadInteractor> menuLoadInteractorProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  /**
   * Constructor to initialize the dependencies
   */
  private ProfileModule_ProvideServiceInteractor$profile_userReleaseFactory(
      ProfileModule module,
      Provider<IRemoteApi> remoteApiProvider,
      Provider<MemoryPolicyHelper> memoryPolicyHelperProvider,
      Provider<IMenuLoadInteractor> menuLoadInteractorProvider,
      Provider<CacheManager> cacheManagerProvider) {
    this.module = module;
    this.remoteApiProvider = remoteApiProvider;
    this.memoryPolicyHelperProvider = memoryPolicyHelperProvider;
    this.menuLoadInteractorProvider = menuLoadInteractorProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  /**
   * Static factory method to create an instance of this factory
   */
  public static ProfileModule_ProvideServiceInteractor$profile_userReleaseFactory create(
      ProfileModule module,
      Provider<IRemoteApi> remoteApiProvider,
      Provider<MemoryPolicyHelper> memoryPolicyHelperProvider,
      Provider<IMenuLoadInteractor> menuLoadInteractorProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // The four providers stay unread until get(), so building the factory never constructs any
    // dependency by itself.
    return new ProfileModule_ProvideServiceInteractor$profile_userReleaseFactory(module, remoteApiProvider, memoryPolicyHelperProvider, menuLoadInteractorProvider, cacheManagerProvider);
  }

  /**
   * Method to get the instance of IServiceInteractor
   */
  @Override
  public IServiceInteractor get() {
    // Arguments go in the order remote API, memory policy helper, menu load interactor, cache
    // manager, which must match the parameters of createServiceInteractor. The module method is
    // called again on every get() with no caching here, and a null return is turned into a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        ProfileModule.createServiceInteractor(remoteApiProvider.get(), memoryPolicyHelperProvider.get(), menuLoadInteractorProvider.get(), cacheManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
