/*
 * Turns a collected system snapshot into a support email. The snapshot is formatted into the body,
 * the support address and subject come from string resources, and the view starts the resulting
 * email intent. The input must be a SystemSnapshot.
 */
package com.tordaria.zabava.v4.ui.vod.presenter

import com.tordaria.zabava.interactors.snapshot.SystemSnapshot
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.utils.EmailUtils
import com.tordaria.zabava.v4.utils.SnapshotUtils
import io.reactivex.functions.Consumer

class SendReportLogConsumer(private val presenter: MediaItemPresenter) : Consumer<Any?> {
    override fun accept(o: Any?) {
        val snapshot = o as SystemSnapshot
        val resolver = presenter.resourceResolver
        val body = SnapshotUtils.formatErrorEmailBody(resolver, snapshot)
        val email = presenter.resourceResolver.getStringById(R.string.supportEmail)
        val title = presenter.resourceResolver.getStringById(R.string.service_email_title)
        val view = presenter.viewState
        view.startIntent(EmailUtils.createEmailIntent(email, title, body))
    }
}
