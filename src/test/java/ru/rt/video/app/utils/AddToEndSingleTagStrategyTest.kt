/*
 * Checks that the strategy keeps only the newest command for each tag and moves it to the end.
 * With PROGRESS, ERROR and PROGRESS applied in turn, the first PROGRESS is dropped, and the state
 * ends with ERROR followed by the second PROGRESS.
 */
package ru.rt.video.app.utils

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.ViewCommand
import org.junit.Assert.assertEquals
import org.junit.Test

class AddToEndSingleTagStrategyTest {

    private class Command(tag: String) : ViewCommand<MvpView>(tag, AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: MvpView) {}
    }

    @Test
    fun commandReplacesRecordedCommandsWithTheSameTagAndGoesToTheEnd() {
        val strategy = AddToEndSingleTagStrategy()
        val state = mutableListOf<ViewCommand<MvpView>>()
        val showProgress = Command("PROGRESS")
        val showError = Command("ERROR")
        val hideProgress = Command("PROGRESS")

        listOf(showProgress, showError, hideProgress).forEach {
            strategy.beforeApply(state, it)
            strategy.afterApply(state, it)
        }

        assertEquals(listOf(showError, hideProgress), state)
    }
}
