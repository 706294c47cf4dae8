/*
 * Assembles a NotificationPopupFactory from five collaborators: the main router, the payments
 * router, the activity holder, a notification time helper and a popup manager. create captures the
 * module with one provider for each. Every get() draws one value from each provider in parameter
 * order, passes them to the module's provideNotificationPopupFactory and checks the result for
 * null. Nothing is stored between calls, so each get() yields whatever the module builds from the
 * providers' current values.
 */
package ru.rt.video.app.di.activity;

import com.tordaria.zabava.utils.PopupManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.common.ui.IActivityHolder;
import ru.rt.video.app.feature.payment.api.navigation.IPaymentsRouter;
import ru.rt.video.app.navigation.api.IRouter;
import ru.rt.video.app.push.api.NotificationPopupFactory;
import ru.rt.video.app.reminders.api.INotificationTimeHelper;

public final class ActivityModule_ProvideNotificationPopupFactory$app4_userReleaseFactory implements Factory<NotificationPopupFactory> {
  private final ActivityModule module;

  private final Provider<IRouter> routerProvider;

  private final Provider<IPaymentsRouter> paymentsRouterProvider;

  private final Provider<IActivityHolder> activityHolderProvider;

  private final Provider<INotificationTimeHelper> notificationTimeHelperProvider;

  private final Provider<PopupManager> popupManagerProvider;

  private ActivityModule_ProvideNotificationPopupFactory$app4_userReleaseFactory(
      ActivityModule module, Provider<IRouter> routerProvider,
      Provider<IPaymentsRouter> paymentsRouterProvider,
      Provider<IActivityHolder> activityHolderProvider,
      Provider<INotificationTimeHelper> notificationTimeHelperProvider,
      Provider<PopupManager> popupManagerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.paymentsRouterProvider = paymentsRouterProvider;
    this.activityHolderProvider = activityHolderProvider;
    this.notificationTimeHelperProvider = notificationTimeHelperProvider;
    this.popupManagerProvider = popupManagerProvider;
  }

  @Override
  public NotificationPopupFactory get() {
    // The five provider calls run left to right before the module method; if any provider throws,
    // the module is never reached, and a null result becomes a NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.provideNotificationPopupFactory(routerProvider.get(), paymentsRouterProvider.get(), activityHolderProvider.get(), notificationTimeHelperProvider.get(), popupManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point for wiring the factory; it only stores the arguments and calls none of the
   * providers, so none of them is used until the first get().
   */
  public static ActivityModule_ProvideNotificationPopupFactory$app4_userReleaseFactory create(
      ActivityModule module, Provider<IRouter> routerProvider,
      Provider<IPaymentsRouter> paymentsRouterProvider,
      Provider<IActivityHolder> activityHolderProvider,
      Provider<INotificationTimeHelper> notificationTimeHelperProvider,
      Provider<PopupManager> popupManagerProvider) {
    return new ActivityModule_ProvideNotificationPopupFactory$app4_userReleaseFactory(module, routerProvider, paymentsRouterProvider, activityHolderProvider, notificationTimeHelperProvider, popupManagerProvider);
  }
}
