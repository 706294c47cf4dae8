/*
 * Supplies a ServiceDetailsComplexOptionAdapter built from two delegates. create stores a module
 * with providers for the item delegate and the button delegate, and each get resolves the item
 * delegate first, then the button delegate, and passes both to the module's
 * provideServiceDetailsComplexOptionAdapter. A new pair of delegates is requested on every get, so
 * whether adapters share delegates depends on how those providers are scoped.
 */
package ru.rt.video.app.di.service;

import com.tordaria.zabava.v4.ui.service.adapters.ServiceDetailsComplexButtonDelegate;
import com.tordaria.zabava.v4.ui.service.adapters.ServiceDetailsComplexItemDelegate;
import com.tordaria.zabava.v4.ui.service.adapters.ServiceDetailsComplexOptionAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceComplexOptionsModule_ProvideServiceDetailsComplexOptionAdapter$app4_userReleaseFactory implements Factory<ServiceDetailsComplexOptionAdapter> {
  private final ServiceComplexOptionsModule module;

  private final Provider<ServiceDetailsComplexItemDelegate> itemDelegateProvider;

  private final Provider<ServiceDetailsComplexButtonDelegate> buttonDelegateProvider;

  private ServiceComplexOptionsModule_ProvideServiceDetailsComplexOptionAdapter$app4_userReleaseFactory(
      ServiceComplexOptionsModule module,
      Provider<ServiceDetailsComplexItemDelegate> itemDelegateProvider,
      Provider<ServiceDetailsComplexButtonDelegate> buttonDelegateProvider) {
    this.module = module;
    this.itemDelegateProvider = itemDelegateProvider;
    this.buttonDelegateProvider = buttonDelegateProvider;
  }

  @Override
  public ServiceDetailsComplexOptionAdapter get() {
    // A null adapter from the module becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideServiceDetailsComplexOptionAdapter(itemDelegateProvider.get(), buttonDelegateProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Public entry point, since the constructor is private; the argument order is item delegate,
   * then button delegate.
   */
  public static ServiceComplexOptionsModule_ProvideServiceDetailsComplexOptionAdapter$app4_userReleaseFactory create(
      ServiceComplexOptionsModule module,
      Provider<ServiceDetailsComplexItemDelegate> itemDelegateProvider,
      Provider<ServiceDetailsComplexButtonDelegate> buttonDelegateProvider) {
    return new ServiceComplexOptionsModule_ProvideServiceDetailsComplexOptionAdapter$app4_userReleaseFactory(module, itemDelegateProvider, buttonDelegateProvider);
  }
}
