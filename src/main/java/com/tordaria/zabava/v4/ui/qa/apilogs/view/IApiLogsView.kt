/*
 * Declares the screen contract for showing a full API log list, appending one log record and
 * sending an email intent.
 */
package com.tordaria.zabava.v4.ui.qa.apilogs.view

import android.content.Intent
import com.arellomobile.mvp.MvpView
import ru.rt.video.app.common.ui.moxy.BaseMvpView
import ru.rt.video.app.utils.log.LogApiRecord

interface IApiLogsView : MvpView, BaseMvpView {

    fun showApiLogs(logs: List<LogApiRecord>)

    fun addApiLog(record: LogApiRecord)

    fun sendEmail(intent: Intent)

}
