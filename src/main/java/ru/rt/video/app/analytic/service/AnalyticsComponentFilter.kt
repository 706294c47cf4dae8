package ru.rt.video.app.analytic.service

import ru.rt.video.app.analytic.di.AnalyticsComponent

/**
 * Проверяет, является ли модуль, объект или компонент Dagger нужным нам [AnalyticsComponent].
 */
class AnalyticsComponentFilter : (Any) -> Boolean {
    /**
     * An `is` check, so any object implementing or extending AnalyticsComponent also matches.
     */
    override fun invoke(component: Any) = component is AnalyticsComponent

    /**
     * Gives the simple class name, e.g. "AnalyticsComponent", as a readable label for this filter.
     */
    override fun toString(): String = AnalyticsComponent::class.java.simpleName
}
