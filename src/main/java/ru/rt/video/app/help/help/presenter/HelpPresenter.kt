/*
 * Collects diagnostic rows for the help screen and lets the user phone or e-mail support. Five
 * rows are built at construction. On the first view attach the system info is loaded once, extra
 * rows are merged into the same list and the list is pushed to the view. The loaded SystemInfo is
 * kept for call(), while errorEmailData() mails whatever rows the list holds when it runs.
 */
package ru.rt.video.app.help.help.presenter

import android.content.Intent
import android.net.Uri
import android.os.Build
import com.tordaria.zabava.utils.ErrorMessageResolver
import com.tordaria.zabava.utils.getServerLabel
import com.tordaria.zabava.v4.feature_help.R
import io.reactivex.Single
import ru.rt.video.app.SystemInfoLoader
import ru.rt.video.app.common.ui.moxy.BaseMvpPresenter
import ru.rt.video.app.help.api.preference.IHelpPrefs
import ru.rt.video.app.help.help.view.IHelpView
import ru.rt.video.app.networkdata.data.DiagnosticInfo
import ru.rt.video.app.networkdata.data.SystemInfo
import ru.rt.video.app.profile.api.interactors.auth.ILoginInteractor
import ru.rt.video.app.utils.IConfigProvider
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.rx.RxSchedulersAbs
import ru.rt.video.app.utils.rx.ioToMainSingle

class HelpPresenter(
    val resolver: IResourceResolver,
    val loginInteractor: ILoginInteractor,
    val systemInfoLoader: SystemInfoLoader,
    private val rxSchedulers: RxSchedulersAbs,
    val preference: IHelpPrefs,
    internal val errorMessageResolver: ErrorMessageResolver,
    val configProvider: IConfigProvider
) : BaseMvpPresenter<IHelpView>() {

    /**
     * Values are read once here, so later account or network changes do not update these five
     * rows.
     */
    private var diagnosticInfos: ArrayList<DiagnosticInfo> = arrayListOf(
        DiagnosticInfo(resolver.getStringById(R.string.help_app_version), configProvider.versionName),
        DiagnosticInfo(
            resolver.getStringById(R.string.help_app_authorization_status),
            if (preference.isHelpEnabled) {
                // With help enabled, the authorization row shows the stored account name;
                // otherwise it shows the help_none_authorization text.
                preference.accountName
            } else {
                resolver.getStringById(R.string.help_none_authorization)
            }
        ),
        DiagnosticInfo(resolver.getStringById(R.string.help_android_version), Build.VERSION.RELEASE),
        DiagnosticInfo(
            resolver.getStringById(R.string.help_connection_type),
            systemInfoLoader.getNetworkTypeName() ?: resolver.getStringById(R.string.help_none_connectivity_type)
        ),
        DiagnosticInfo(resolver.getStringById(R.string.help_uid), preference.getDeviceUid())
    )

    var systemInfo: SystemInfo? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // On success the list grows from 5 rows to 9, or to 13 in a debug build. On failure it
        // stays at 5 and an error toast follows.
        systemInfoLoader.getSystemInfo()
            .ioToMainSingle(rxSchedulers)
            .subscribe(
                { res ->
                    if (configProvider.isDebug) {
                        // Inserting at index 0 puts the four debug rows ahead of the five base
                        // rows. The four system info rows are then appended at the end.
                        diagnosticInfos.addAll(
                            0,
                            listOf(
                                DiagnosticInfo(resolver.getStringById(R.string.help_build_time), configProvider.buildDate),
                                DiagnosticInfo(resolver.getStringById(R.string.help_git_sha), configProvider.commitHash),
                                DiagnosticInfo(
                                    resolver.getStringById(R.string.server_type),
                                    getServerLabel(preference.serverUrl, resolver)
                                ),
                                DiagnosticInfo(
                                    resolver.getStringById(R.string.help_session_token),
                                    preference.getSessionId()
                                )
                            )
                        )
                    }
                    diagnosticInfos.addAll(
                        listOf(
                            DiagnosticInfo(resolver.getStringById(R.string.help_user_number), res.san),
                            DiagnosticInfo(resolver.getStringById(R.string.help_home_mrf), res.homeMrf),
                            DiagnosticInfo(resolver.getStringById(R.string.help_current_mrf), res.currentMrf),
                            DiagnosticInfo(resolver.getStringById(R.string.help_ip_address), res.clientIp)
                        )
                    )
                    // The view gets the same mutable list that errorEmailData() later joins into
                    // the mail body.
                    viewState.updateAction(diagnosticInfos)
                    // Set only on success, after the view update. Until then, call() builds a dial
                    // intent with no number.
                    systemInfo = res
                },
                {
                    viewState.updateAction(diagnosticInfos)
                    viewState.showErrorToast(errorMessageResolver.resolveErrorMessage(it))
                }
            ).unsubscribeOnDestroy()
    }

    /**
     * Opens the dialer with the support number from the loaded system info, or empty before it has
     * loaded.
     */
    fun call() {
        // Without a scheduler, the intent is built on the calling thread. A contact 123 becomes
        // tel:123, and an exception while building goes to the error consumer.
        Single.fromCallable { Intent(Intent.ACTION_DIAL, systemInfo?.techsupportInfo?.contact?.let { Uri.parse("tel:" + it) }) }
            .subscribe(HelpPresenterCallIntentConsumer(this), HelpPresenterCallErrorConsumer(this))
            .unsubscribeOnDestroy()
    }

    /**
     * Sends the shown rows to support by e-mail.
     */
    fun errorEmailData() {
        // Each row becomes one body line in the form title: value, so rows A/1 and B/2 give A: 1
        // and B: 2 on two lines.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + resolver.getStringById(R.string.supportEmail)))
            .putExtra(Intent.EXTRA_SUBJECT, resolver.getStringById(R.string.error_email_title))
            .putExtra(Intent.EXTRA_TEXT, diagnosticInfos.joinToString("\n") { "${it.title}: ${it.value}" })
        viewState.sendEmail(intent)
    }

    fun connectionTypeOrDefault(connectionType: String?): String {
        // Only null or empty input falls back. A blank string such as a single space is returned
        // unchanged.
        return connectionType.takeUnless { it.isNullOrEmpty() }
            ?: resolver.getStringById(R.string.help_none_connectivity_type)
    }

    companion object
}
