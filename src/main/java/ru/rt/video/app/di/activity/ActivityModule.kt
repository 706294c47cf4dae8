/*
 * Supplies activity-bound objects to the dependency graph, all tied to the single
 * AppCompatActivity passed to the constructor. The holder and navigator are created once per
 * module instance, so every provider returns those same objects. Popup, menu and
 * notification-popup objects are built anew on each request around that shared holder. The
 * navigator receives its authorization and session wiring only when provideNavigator runs.
 */
package ru.rt.video.app.di.activity

import androidx.appcompat.app.AppCompatActivity

import com.tordaria.zabava.utils.PopupManager
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.notification.MobileNotificationPopupFactory
import com.tordaria.zabava.v4.ui.menu.MenuManager
import com.tordaria.zabava.v4.ui.menu.delegate.MenuDelegate
import com.tordaria.zabava.v4.ui.menu.delegate.MenuPhoneDelegate
import com.tordaria.zabava.v4.ui.menu.delegate.MenuTabletDelegate
import com.tordaria.zabava.v4.utils.MobilePopupManager

import dagger.Module
import dagger.Provides

import ru.rt.video.app.api.interceptor.SessionIdInterceptor
import ru.rt.video.app.common.ui.IActivityHolder
import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.feature.payment.api.di.IPaymentsProvider
import ru.rt.video.app.feature.payment.api.navigation.IPaymentsRouter
import ru.rt.video.app.navigation.INavigationFactory
import ru.rt.video.app.navigation.NavigatorAbs
import ru.rt.video.app.navigation.api.IAuthorizationManager
import ru.rt.video.app.navigation.api.IRouter
import ru.rt.video.app.push.api.NotificationPopupFactory
import ru.rt.video.app.reminders.api.INotificationTimeHelper

@Module
class ActivityModule(
    private val activity: AppCompatActivity,
    navigationFactory: INavigationFactory,
    private val paymentsProvider: IPaymentsProvider
) {
    private val activityHolder = ActivityHolder(activity)
    /**
     * The navigator is created in the constructor for this activity and the fragmentContainer view
     * id. It is internal so that the factory in this package can read the same instance.
     */
    internal val navigator: NavigatorAbs =
        navigationFactory.createNavigator(activity, R.id.fragmentContainer)

    @Provides
    fun provideActivityHolder(): IActivityHolder {
        return activityHolder
    }

    @Provides
    fun provideNavigator(
        authorizationManager: IAuthorizationManager,
        sessionInterceptor: SessionIdInterceptor
    ): NavigatorAbs {
        // This returns the shared navigator, so setParams runs on it again each time this provider
        // is called.
        val navigator = navigator
        // Registers the navigator's session-expired listener with the interceptor
        navigator.setParams(authorizationManager, sessionInterceptor)
        return navigator
    }

    @Provides
    fun providePaymentsProvider(): IPaymentsProvider {
        return paymentsProvider
    }

    @Provides
    fun providePopupManager(activityHolder: IActivityHolder): PopupManager {
        // Each request gets a fresh MobilePopupManager, and every one wraps the same activity
        // holder.
        return MobilePopupManager(activityHolder)
    }

    @Provides
    fun provideMenuManager(): MenuManager {
        return MenuManager()
    }

    @Provides
    fun provideMenuDelegate(activityHolder: IActivityHolder, uiCalculator: UiCalculator): MenuDelegate {
        // The delegate is chosen by device class: isTablet true gives MenuTabletDelegate and false
        // gives MenuPhoneDelegate. The flag is read on every call.
        return if (uiCalculator.uiData.isTablet) {
            MenuTabletDelegate(activityHolder)
        } else {
            MenuPhoneDelegate(activityHolder)
        }
    }

    @Provides
    fun provideNotificationPopupFactory(
        router: IRouter,
        paymentRouter: IPaymentsRouter,
        activityHolder: IActivityHolder,
        notificationTimeHelper: INotificationTimeHelper,
        popupManager: PopupManager
    ): NotificationPopupFactory {
        // The arguments are passed in a different order from this method's parameters: the time
        // helper comes before the activity holder.
        return MobileNotificationPopupFactory(
            router, paymentRouter, notificationTimeHelper, activityHolder, popupManager
        )
    }
}
