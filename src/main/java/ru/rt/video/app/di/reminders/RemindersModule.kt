/*
 * Builds the adapters and presenters for the reminders screens and for the test notification
 * screen. Both adapters are built from the same UiEventsHandler and UiCalculator pair. The
 * reminders interactor is passed to all three presenters, and only the test notification presenter
 * also needs TV data. All inputs come from the parent graph, and no provider is scoped, so each
 * injection gets new objects.
 */
package ru.rt.video.app.di.reminders

import com.tordaria.zabava.utils.ErrorMessageResolver
import com.tordaria.zabava.utils.NetworkStatusListener
import com.tordaria.zabava.v4.ui.qa.notifications.TestNotificationAdapter
import com.tordaria.zabava.v4.ui.qa.notifications.presenter.TestNotificationPresenter
import com.tordaria.zabava.v4.ui.reminders.adapters.RemindersAdapter
import com.tordaria.zabava.v4.ui.reminders.presenter.RemindersPresenter
import com.tordaria.zabava.v4.ui.reminders.presenter.RemindersTabPresenter
import dagger.Module
import dagger.Provides
import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.domain.api.tv.ITvInteractor
import ru.rt.video.app.reminders.api.IRemindersInteractor
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.rx.RxSchedulersAbs

@Module
object RemindersModule {

    /**
     * The reminders list adapter sends item events through UiEventsHandler and uses UiCalculator.
     */
    @Provides
    @JvmStatic
    fun provideRemindersAdapter(
        uiEventsHandler: UiEventsHandler,
        uiCalculator: UiCalculator
    ): RemindersAdapter {
        return RemindersAdapter(uiEventsHandler, uiCalculator)
    }

    /**
     * The tab presenter is the only reminders presenter that takes UiCalculator; the argument
     * order matches the parameters.
     */
    @Provides
    @JvmStatic
    fun provideRemindersTabPresenter(
        remindersInteractor: IRemindersInteractor,
        rxSchedulersAbs: RxSchedulersAbs,
        uiCalculator: UiCalculator,
        errorMessageResolver: ErrorMessageResolver
    ): RemindersTabPresenter {
        return RemindersTabPresenter(remindersInteractor, rxSchedulersAbs, uiCalculator, errorMessageResolver)
    }

    /**
     * This adapter is built from the same two dependencies as the reminders adapter, but it serves
     * the test notification screen.
     */
    @Provides
    @JvmStatic
    fun provideTestNotificationAdapter(
        uiEventsHandler: UiEventsHandler,
        uiCalculator: UiCalculator
    ): TestNotificationAdapter {
        return TestNotificationAdapter(uiEventsHandler, uiCalculator)
    }

    /**
     * Unlike the tab presenter, this one takes a NetworkStatusListener and no UiCalculator.
     */
    @Provides
    @JvmStatic
    fun provideRemindersPresenter(
        remindersInteractor: IRemindersInteractor,
        rxSchedulersAbs: RxSchedulersAbs,
        errorMessageResolver: ErrorMessageResolver,
        networkStatusListener: NetworkStatusListener
    ): RemindersPresenter {
        return RemindersPresenter(remindersInteractor, rxSchedulersAbs, errorMessageResolver, networkStatusListener)
    }

    /**
     * This combines TV data with the reminders interactor, so the test notification screen depends
     * on ITvInteractor being bound in the parent graph.
     */
    @Provides
    @JvmStatic
    fun provideTestNotificationPresenter(
        tvInteractor: ITvInteractor,
        remindersInteractor: IRemindersInteractor,
        rxSchedulersAbs: RxSchedulersAbs,
        resourceResolver: IResourceResolver
    ): TestNotificationPresenter {
        return TestNotificationPresenter(tvInteractor, remindersInteractor, rxSchedulersAbs, resourceResolver)
    }
}
