/*
 * Success handler for a system snapshot. It formats the snapshot into an email body and reads the
 * support address and subject from string resources. It then has the EPG view start an email
 * intent built from them.
 */
package com.tordaria.zabava.v4.ui.epg.presenter

import com.tordaria.zabava.interactors.snapshot.SystemSnapshot
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.epg.view.IEpgView
import com.tordaria.zabava.v4.utils.EmailUtils
import com.tordaria.zabava.v4.utils.SnapshotUtils

import io.reactivex.functions.Consumer

class EpgPresenterOnSendReportLogClicked1<T>(private val presenter: EpgPresenter) : Consumer<T> {
    override fun accept(it: T) {
        // The emitted item is cast without a check, so anything other than a SystemSnapshot throws
        // ClassCastException here.
        val systemSnapshot = it as SystemSnapshot
                    val resourceResolver = presenter.resourceResolver
                    val message = SnapshotUtils.formatErrorEmailBody(resourceResolver, systemSnapshot)
                    // The recipient and subject come from resources, so they follow the app's
                    // localized strings.
                    val to = resourceResolver.getStringById(R.string.supportEmail)
                    val title = resourceResolver.getStringById(R.string.service_email_title)
                    (presenter.viewState as IEpgView).startIntent(
                            EmailUtils.createEmailIntent(
                                    to,
                                    title,
                                    message
                            )
                    )
    }
}
