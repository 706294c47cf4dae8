package ru.rt.video.app.feature.login.view

import com.arellomobile.mvp.MvpView

import ru.rt.video.app.common.ui.moxy.BaseMvpView

/**
 * Step 1 and step 2 commands use the same tag, LOGIN_STEP_TAG, in ILoginView$$State.
 */
interface ILoginView : MvpView, BaseMvpView {

    fun showStep1() //open first fragment
    fun showStepSuccess()

    fun showCardShadow() // show card shadow as background
    fun hideCardShadow() // hide card shadow
    fun showInstructionWasSentMessage() // show toast with inscription "Instruction was sent"
    fun showStep2(account: String) // open second fragment

    companion object
}
