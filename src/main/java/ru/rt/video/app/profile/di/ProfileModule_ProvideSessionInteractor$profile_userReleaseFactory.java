package ru.rt.video.app.profile.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.api.IRemoteApi;
import ru.rt.video.app.api.interceptor.IApiBalancer;
import ru.rt.video.app.billing.api.ISkuPriceInteractor;
import ru.rt.video.app.profile.api.interactors.IMenuLoadInteractor;
import ru.rt.video.app.profile.api.interactors.auth.ISessionInteractor;
import ru.rt.video.app.profile.api.interactors.service.IServiceInteractor;
import ru.rt.video.app.profile.api.preferences.IProfilePrefs;
import ru.rt.video.app.reminders.api.IRemindersInteractor;
import ru.rt.video.app.utils.CacheManager;

/**
 * This class is used to create and provide an instance of the ISessionInteractor interface
 * with all the necessary dependencies.
 */
public final class ProfileModule_ProvideSessionInteractor$profile_userReleaseFactory implements Factory<ISessionInteractor> {
  /**
   * The provider for the remote API interface.
   */
  private final Provider<IRemoteApi> remoteApiProvider;

  /**
   * The provider for the Android context.
   */
  private final Provider<Context> contextProvider;

  /**
   * The provider for the profile preferences interface.
   */
  private final Provider<IProfilePrefs> profilePrefsProvider;

  /**
   * The provider for the menu load interactor interface.
   */
  private final Provider<IMenuLoadInteractor> menuLoadInteractorProvider;

  /**
   * The provider for the SKU price interactor interface.
   */
  private final Provider<ISkuPriceInteractor> skuPriceInteractorProvider;

  /**
   * The provider for the service interactor interface.
   */
  private final Provider<IServiceInteractor> serviceInteractorProvider;

  /**
   * The provider for the cache manager.
   */
  private final Provider<CacheManager> cacheManagerProvider;

  /**
   * The provider for the reminders interactor interface.
   */
  private final Provider<IRemindersInteractor> remindersInteractorProvider;

  /**
   * The provider for the API balancer interface.
   */
  private final Provider<IApiBalancer> apiBalancerProvider;

  /**
   * The module instance from the ProfileModule class.
   */
  private final ProfileModule module;

  /**
   * Constructor for ProfileModule_ProvideSessionInteractor$profile_userReleaseFactory.
   * This constructor sets the module and all the providers as per the parameters.
   *
   * @param module A ProfileModule instance
   * @param remoteApiProvider A Provider for the IRemoteApi interface
   * @param contextProvider A Provider for the Android Context
   * @param profilePrefsProvider A Provider for the IProfilePrefs interface
   * @param menuLoadInteractorProvider A Provider for the IMenuLoadInteractor interface
   * @param skuPriceInteractorProvider A Provider for the ISkuPriceInteractor interface
   * @param serviceInteractorProvider A Provider for the IServiceInteractor interface
   * @param cacheManagerProvider A Provider for the CacheManager
   * @param remindersInteractorProvider A Provider for the IRemindersInteractor interface
   * @param apiBalancerProvider A Provider for the IApiBalancer interface
   */
  private ProfileModule_ProvideSessionInteractor$profile_userReleaseFactory(
      ProfileModule module,
      Provider<IRemoteApi> remoteApiProvider,
      Provider<Context> contextProvider,
      Provider<IProfilePrefs> profilePrefsProvider,
      Provider<IMenuLoadInteractor> menuLoadInteractorProvider,
      Provider<ISkuPriceInteractor> skuPriceInteractorProvider,
      Provider<IServiceInteractor> serviceInteractorProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<IRemindersInteractor> remindersInteractorProvider,
      Provider<IApiBalancer> apiBalancerProvider) {
    // Only references are stored and no provider is called, so constructing the factory does not
    // need any dependency to be ready.
    this.module = module;
    this.remoteApiProvider = remoteApiProvider;
    this.contextProvider = contextProvider;
    this.profilePrefsProvider = profilePrefsProvider;
    this.menuLoadInteractorProvider = menuLoadInteractorProvider;
    this.skuPriceInteractorProvider = skuPriceInteractorProvider;
    this.serviceInteractorProvider = serviceInteractorProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.remindersInteractorProvider = remindersInteractorProvider;
    this.apiBalancerProvider = apiBalancerProvider;
  }

  /**
   * Static method to get an instance of ProfileModule_ProvideSessionInteractor$profile_userReleaseFactory.
   *
   * @param module A ProfileModule instance
   * @param remoteApiProvider A Provider for the IRemoteApi interface
   * @param contextProvider A Provider for the Android Context
   * @param profilePrefsProvider A Provider for the IProfilePrefs interface
   * @param menuLoadInteractorProvider A Provider for the IMenuLoadInteractor interface
   * @param skuPriceInteractorProvider A Provider for the ISkuPriceInteractor interface
   * @param serviceInteractorProvider A Provider for the IServiceInteractor interface
   * @param cacheManagerProvider A Provider for the CacheManager
   * @param remindersInteractorProvider A Provider for the IRemindersInteractor interface
   * @param apiBalancerProvider A Provider for the IApiBalancer interface
   * @return An instance of ProfileModule_ProvideSessionInteractor$profile_userReleaseFactory
   */
  public static ProfileModule_ProvideSessionInteractor$profile_userReleaseFactory create(
      ProfileModule module,
      Provider<IRemoteApi> remoteApiProvider,
      Provider<Context> contextProvider,
      Provider<IProfilePrefs> profilePrefsProvider,
      Provider<IMenuLoadInteractor> menuLoadInteractorProvider,
      Provider<ISkuPriceInteractor> skuPriceInteractorProvider,
      Provider<IServiceInteractor> serviceInteractorProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<IRemindersInteractor> remindersInteractorProvider,
      Provider<IApiBalancer> apiBalancerProvider) {
    // The constructor is private, so this is the only way to obtain the factory. All ten arguments
    // must follow the constructor's order. Adding a dependency means changing this method, the
    // constructor and the get() call together.
    return new ProfileModule_ProvideSessionInteractor$profile_userReleaseFactory(module, remoteApiProvider, contextProvider, profilePrefsProvider, menuLoadInteractorProvider, skuPriceInteractorProvider, serviceInteractorProvider, cacheManagerProvider, remindersInteractorProvider, apiBalancerProvider);
  }

  /**
   * Method to provide an instance of ISessionInteractor using the instance of ProfileModule_ProvideSessionInteractor$profile_userReleaseFactory.
   *
   * @return An instance of ISessionInteractor
   */
  @Override
  public ISessionInteractor get() {
    // Nine providers are resolved left to right on every call, so a session interactor also asks
    // for a service interactor, a menu load interactor and the rest. Unscoped ones are built anew
    // each time. If any provider throws, the build stops before createSessionInteractor runs. A
    // null result fails with a NullPointerException and the message below instead of being
    // returned.
    return Preconditions.checkNotNull(
        ProfileModule.createSessionInteractor(remoteApiProvider.get(), contextProvider.get(), profilePrefsProvider.get(), menuLoadInteractorProvider.get(), skuPriceInteractorProvider.get(), serviceInteractorProvider.get(), cacheManagerProvider.get(), remindersInteractorProvider.get(), apiBalancerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
