/*
 * Declares the FAQ screen's view contract. Besides the toasts it inherits, its only own command
 * replaces the whole shown question list.
 */
package ru.rt.video.app.help.faq.view

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

import ru.rt.video.app.common.ui.moxy.BaseMvpView

interface IFaqView : MvpView, BaseMvpView {
    @StateStrategyType(value = SingleStateStrategy::class)
    fun showQuestions(questions: List<FaqQuestion>)
}
