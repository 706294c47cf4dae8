/*
 * Supplies the MyCollectionAdapter through Dagger by passing a UI events handler and a UI
 * calculator to MyCollectionModule.provideMyCollectionAdapter. create stores the module and both
 * providers. Each get() resolves the handler first and then the calculator, calls the module
 * method and throws on a null adapter.
 */
package ru.rt.video.app.di.mycollection;

import com.tordaria.zabava.v4.ui.mycollection.view.adapter.MyCollectionAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.common.ui.UiCalculator;
import ru.rt.video.app.common.ui.UiEventsHandler;

public final class MyCollectionModule_ProvideMyCollectionAdapter$app4_userReleaseFactory implements Factory<MyCollectionAdapter> {
  private final MyCollectionModule module;
  private final Provider<UiEventsHandler> uiEventsHandlerProvider;
  private final Provider<UiCalculator> uiCalculatorProvider;

  private MyCollectionModule_ProvideMyCollectionAdapter$app4_userReleaseFactory(
      MyCollectionModule module,
      Provider<UiEventsHandler> uiEventsHandlerProvider,
      Provider<UiCalculator> uiCalculatorProvider) {
    this.module = module;
    this.uiEventsHandlerProvider = uiEventsHandlerProvider;
    this.uiCalculatorProvider = uiCalculatorProvider;
  }

  /**
   * Both providers are asked again on every call, so whether two adapters share one events handler
   * or calculator depends on those providers rather than on this class.
   */
  @Override
  public final MyCollectionAdapter get() {
    return Preconditions.checkNotNull(
        this.module.provideMyCollectionAdapter(uiEventsHandlerProvider.get(), uiCalculatorProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The only way to build the factory, since the constructor is private. The arguments are stored
   * unchecked.
   */
  public static MyCollectionModule_ProvideMyCollectionAdapter$app4_userReleaseFactory create(
      MyCollectionModule module,
      Provider<UiEventsHandler> uiEventsHandlerProvider,
      Provider<UiCalculator> uiCalculatorProvider) {
    return new MyCollectionModule_ProvideMyCollectionAdapter$app4_userReleaseFactory(
        module, 
        uiEventsHandlerProvider, 
        uiCalculatorProvider);
  }
}
