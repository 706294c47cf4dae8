package ru.rt.video.app.di.application

import com.tordaria.zabava.dagger.v2.CoreAppComponent
import com.tordaria.zabava.v4.BaseMobileApplication
import com.tordaria.zabava.v4.download.NotificationActionBroadcastReceiver

import ru.rt.video.app.di.activity.ActivityComponent
import ru.rt.video.app.di.activity.ActivityModule

/**
 * Adds the activity subcomponent factory and two injection entry points to the bindings inherited
 * from CoreAppComponent.
 */
interface AppComponent : CoreAppComponent {
    /**
     * Создает компонент для инжекта в активити
     */
    fun createActivityComponent(activityModule: ActivityModule): ActivityComponent

    /**
     * Метод для инжекта зависимостей в приложение
     */
    fun injectApplication(app: BaseMobileApplication)

    /**
     * Метод для инжекта зависимостей в ресивер нотификации
     */
    fun inject(receiver: NotificationActionBroadcastReceiver)
}
