/*
 * Screen contract for showing a list of diagnostic entries and launching prepared email and dial
 * intents, on top of the BaseMvpView calls.
 */
package ru.rt.video.app.help.help.view

import android.content.Intent
import com.arellomobile.mvp.MvpView
import ru.rt.video.app.common.ui.moxy.BaseMvpView
import ru.rt.video.app.networkdata.data.DiagnosticInfo

interface IHelpView: MvpView, BaseMvpView {

    fun updateAction(warnings: ArrayList<DiagnosticInfo>)

    fun sendEmail(intent: Intent)

    fun startDialActivity(callIntent: Intent)
}
