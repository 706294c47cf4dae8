/*
 * Dagger factory for the pin code helper, which needs seven collaborators: profile, pin and age
 * limit interactors, Rx schedulers, a navigator, a resource resolver and pin prefs. The static
 * provideHelper is the core path, passing them all to PinModule.createPinCodeHelper and rejecting
 * a null result; the component calls it directly with values it has already fetched. The instance
 * form keeps one provider per collaborator and routes through the same static method on get.
 */
package ru.rt.video.app.pincode.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.pincode.api.IPinCodeNavigator;
import ru.rt.video.app.pincode.api.interactor.IPinInteractor;
import ru.rt.video.app.pincode.api.preferences.IPinPrefs;
import ru.rt.video.app.pincode.api.utils.IPinCodeHelper;
import ru.rt.video.app.profile.api.interactors.IAgeLimitsInteractor;
import ru.rt.video.app.profile.api.interactors.IProfileInteractor;
import ru.rt.video.app.utils.IResourceResolver;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

public final class PinModule_ProvidePinCodeHelper$pincode_userReleaseFactory implements Factory<IPinCodeHelper>  {

  public static IPinCodeHelper provideHelper(IProfileInteractor profileInteractor,
      IPinInteractor pinInteractor, IAgeLimitsInteractor ageLimitsInteractor,
      RxSchedulersAbs rxSchedulers, IPinCodeNavigator navigator, IResourceResolver resourceResolver,
      IPinPrefs pinPrefs) {

    // A null from createPinCodeHelper throws NullPointerException with this message, so callers
    // never receive a null helper.
    return Preconditions.checkNotNull(
        PinModule.createPinCodeHelper(profileInteractor,  pinInteractor, ageLimitsInteractor,  rxSchedulers,  navigator,  resourceResolver,  pinPrefs),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private Provider<IProfileInteractor> profileInteractorProvider;
  private Provider<IPinInteractor> pinInteractorProvider;
  private Provider<IAgeLimitsInteractor> ageLimitsInteractorProvider;
  private Provider<RxSchedulersAbs> rxSchedulersProvider;
  private Provider<IPinCodeNavigator> navigatorProvider;
  private Provider<IResourceResolver> resourceResolverProvider;
  private Provider<IPinPrefs> pinPrefsProvider;

  /**
   * Unlike the other factories here there is no static create method or module argument; the
   * providers are passed in directly and stored unchanged.
   */
  public PinModule_ProvidePinCodeHelper$pincode_userReleaseFactory(
      Provider<IProfileInteractor> profileInteractorProvider,
      Provider<IPinInteractor> pinInteractorProvider,
      Provider<IAgeLimitsInteractor> ageLimitsInteractorProvider,
      Provider<RxSchedulersAbs> rxSchedulersProvider,
      Provider<IPinCodeNavigator> navigatorProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<IPinPrefs> pinPrefsProvider) {
    this.profileInteractorProvider = profileInteractorProvider;
    this.pinInteractorProvider = pinInteractorProvider;
    this.ageLimitsInteractorProvider = ageLimitsInteractorProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.navigatorProvider = navigatorProvider;
    this.resourceResolverProvider = resourceResolverProvider;
    this.pinPrefsProvider = pinPrefsProvider;
  }

  @Override
  public IPinCodeHelper get() {
    // Each get asks every provider once, in the argument order provideHelper expects, and builds a
    // new helper; nothing is cached here.
    return provideHelper(
        profileInteractorProvider.get(),
        pinInteractorProvider.get(),
        ageLimitsInteractorProvider.get(),
        rxSchedulersProvider.get(),
        navigatorProvider.get(),
        resourceResolverProvider.get(),
        pinPrefsProvider.get());
  }
}
