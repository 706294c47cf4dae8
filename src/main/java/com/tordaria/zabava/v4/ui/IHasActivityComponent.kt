package com.tordaria.zabava.v4.ui

import ru.rt.video.app.di.activity.ActivityComponent

/**
 * Интерфейс Активити, которые имеют активити компонент.
 */
interface IHasActivityComponent {

    /**
     * BaseActivity builds this component on the first call and returns the same instance on every
     * later call.
     */
    fun getActivityComponent(): ActivityComponent
}
