/*
 * Drives the splash error screen. The caller sets errorType, message and additionalMessage before
 * the view first attaches, and onFirstViewAttach turns them into icon, background, title and
 * subtitle. It enables the my-collection button when downloaded content exists and the session has
 * not expired. On request, it collects a system snapshot off the main thread and hands it to the
 * view as an e-mail intent. Every subscription is registered with unsubscribeOnDestroy, so it ends
 * with the presenter.
 */
package com.tordaria.zabava.v4.ui.splash.presenter

import com.tordaria.zabava.interactors.snapshot.SystemSnapshot
import com.tordaria.zabava.interactors.snapshot.SystemSnapshotInteractor
import com.tordaria.zabava.ui.error.ErrorType
import com.tordaria.zabava.utils.CorePreferences
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.splash.view.ISplashErrorView
import com.tordaria.zabava.v4.utils.EmailUtils
import com.tordaria.zabava.v4.utils.SnapshotUtils
import io.reactivex.functions.Consumer
import ru.rt.video.app.common.ui.moxy.BaseMvpPresenter
import ru.rt.video.app.database.download.entity.Loaded
import ru.rt.video.app.database.download.repository.IDownloadRepository
import ru.rt.video.app.utils.IConfigProvider
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.rx.RxSchedulersAbs
import ru.rt.video.app.utils.rx.ioToMainSingle
import javax.inject.Inject

class SplashErrorPresenter @Inject constructor(
    private val snapshotInteractor: dagger.Lazy<SystemSnapshotInteractor>,
    private val rxSchedulersAbs: RxSchedulersAbs,
    private val resolver: IResourceResolver,
    private val corePreferences: CorePreferences,
    private val downloadRepository: IDownloadRepository,
    private val configProvider: IConfigProvider
) : BaseMvpPresenter<ISplashErrorView>() {

    /**
     * These are read only in onFirstViewAttach, so assignments after the first attach do not
     * change the screen. A null errorType is handled the same way as any type other than
     * COUNTRY_NOT_SUPPORTED.
     */
    var errorType: ErrorType? = null
    var message: String = ""
    var additionalMessage: String = ""

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        if (errorType != null) {
            when (errorType) {
                // Geo blocking gets its own icon and background. The e-mail button is enabled only
                // when isSpyEnabled returns true; otherwise this branch makes no enable or disable
                // call.
                ErrorType.COUNTRY_NOT_SUPPORTED -> {
                    viewState.setErrorIcon(R.drawable.error_geo)
                    viewState.setBackground(R.drawable.error_geo_bg)
                    if (corePreferences.isSpyEnabled()) {
                        viewState.enableSendEmailButton()
                    }
                }
                else -> {
                    // Every other error type shows the no-connection icon and keeps sending e-mail
                    // unavailable.
                    viewState.setErrorIcon(R.drawable.error_no_connection)
                    viewState.disableSendEmailButton()
                }
            }
        } else {
            viewState.setErrorIcon(R.drawable.error_no_connection)
            viewState.disableSendEmailButton()
        }

        viewState.setErrorTitle(message)
        viewState.setErrorSubtitle(additionalMessage)

        // Offline content is offered only while the session is not expired. The filter drops empty
        // lists, so the button is enabled only when at least one item in the Loaded state exists.
        if (!corePreferences.hasExpiredSession()) {
            val disposable = downloadRepository.getAllByState(Loaded)
                .ioToMainSingle(rxSchedulersAbs)
                .filter { assets -> assets.isNotEmpty() }
                .subscribe { viewState.enableMyCollectionButton() }
            unsubscribeOnDestroy(disposable)
        }
    }

    fun onSendInfoButtonClick() {
        // snapshotInteractor is a dagger.Lazy, so the interactor is obtained on the first click
        // and reused afterwards. The snapshot is built on the IO scheduler and delivered on the
        // main thread. Its times are formatted as day.month.year hours:minutes:seconds in 24-hour
        // form.
        val disposable = snapshotInteractor.get()
            .createSystemSnapshot(configProvider.versionName, SNAPSHOT_TIME_FORMAT)
            .ioToMainSingle(rxSchedulersAbs)
            .subscribe(SendInfoConsumer(this), SendInfoErrorConsumer(this))
        unsubscribeOnDestroy(disposable)
    }

    fun onShowMyCollectionButtonClick() {
        viewState.navigateToMyCollection()
    }

    /** Sends the collected system snapshot to support by e-mail. */
    class SendInfoConsumer(
        private val mPresenter: SplashErrorPresenter
    ) : Consumer<Any> {
        @Throws(Exception::class)
        override fun accept(o: Any) {
            // The success value is cast to SystemSnapshot; a value of any other type throws
            // ClassCastException inside the Rx callback.
            val emailText = SnapshotUtils.formatErrorEmailBody(mPresenter.resolver, o as SystemSnapshot)
            sendEmail(mPresenter, emailText)
        }
    }

    /** Shows an error message when the system snapshot could not be collected. */
    class SendInfoErrorConsumer(
        private val mPresenter: SplashErrorPresenter
    ) : Consumer<Any> {

        /**
         * The throwable's details are not used; the user only sees the fixed get_system_info_error
         * text.
         */
        @Throws(Exception::class)
        override fun accept(throwable: Any) {
            val resources = mPresenter.resolver
            mPresenter.viewState.showErrorToast(resources.getStringById(R.string.get_system_info_error))
        }
    }

    companion object {
        private const val SNAPSHOT_TIME_FORMAT = "dd.MM.yyyy HH:mm:ss"

        /**
         * Builds an intent addressed to the supportEmail resource, with the error_email_title
         * subject and the formatted snapshot as body, and hands it to the view.
         */
        private fun sendEmail(presenter: SplashErrorPresenter, text: String) {
            val resources = presenter.resolver
            val email = resources.getStringById(R.string.supportEmail)
            val subject = resources.getStringById(R.string.error_email_title)
            val emailText = text
            val intent = EmailUtils.createEmailIntent(email, subject, emailText)
            presenter.viewState.sendEmail(intent)
        }
    }
}
