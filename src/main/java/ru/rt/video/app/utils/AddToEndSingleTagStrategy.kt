/*
 * A Moxy state strategy that keeps at most one command per tag in a view state's queue.
 */
package ru.rt.video.app.utils

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.StateStrategy

/**
 * Like AddToEndSingleStrategy, but commands are matched by their tag: a command replaces every
 * recorded command with the same tag and goes to the end of the queue.
 */
class AddToEndSingleTagStrategy : StateStrategy {

    override fun <View : MvpView> beforeApply(currentState: MutableList<ViewCommand<View>>, incomingCommand: ViewCommand<View>) {
        // Removes before adding. For example, queue [a:x, b:y] with an incoming command tagged x
        // becomes [b:y, x]. Commands with a null tag all match one another.
        currentState.removeAll { it.tag == incomingCommand.tag }
        currentState.add(incomingCommand)
    }

    /**
     * Nothing is removed after the command runs, so it stays in the queue for replay to later
     * views.
     */
    override fun <View : MvpView> afterApply(currentState: MutableList<ViewCommand<View>>, incomingCommand: ViewCommand<View>) {
    }
}
