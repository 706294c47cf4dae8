/*
 * Declares the two commands the main presenter sends to its screen; the interface-level strategy
 * delivers each call once.
 */
package com.tordaria.zabava.v4.ui

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

/**
 * View для главного экрана активити
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface IMainView : MvpView {

    fun showTutorial()

    fun handleIntent()
}
