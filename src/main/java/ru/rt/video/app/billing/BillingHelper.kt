/*
 * Guides the user to pick or add a Google account before billing. attachFragment opens the system
 * account chooser on Android 6.0+ with request 1001, or the add-account settings screen on older
 * versions with request 1000. The fragment's activity and permission results are handled here:
 * when a Google account is available the presenter shows progress, otherwise presenter.onRetry is
 * called.
 */
package ru.rt.video.app.billing

import android.Manifest
import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings

import androidx.core.content.PermissionChecker

import ru.rt.video.app.billing.api.IBillingFragment
import ru.rt.video.app.billing.api.IBillingHelper
import ru.rt.video.app.billing.api.IBillingPresenter
import ru.rt.video.app.utils.getGoogleAccounts

class BillingHelper(private val presenter: IBillingPresenter) : IBillingHelper {

    override fun handleActivityResult(requestCode: Int, resultCode: Int, fragment: IBillingFragment) {
        when (requestCode) {
            // Возврат из системных настроек добавления аккаунта
            1000 -> {
                // Without GET_ACCOUNTS on Android 6.0+ the accounts cannot be counted, so the
                // permission is requested and this branch stops without touching the presenter.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && PermissionChecker.checkSelfPermission(fragment.getActivity()!!, Manifest.permission.GET_ACCOUNTS) != PackageManager.PERMISSION_GRANTED) {
                    fragment.requestPermissions(arrayOf(Manifest.permission.GET_ACCOUNTS))
                    return
                }

                // Example: one Google account after returning from settings shows progress; zero
                // accounts calls onRetry.
                val accountCount = getGoogleAccounts(fragment.getActivity()!!).size

                if (accountCount > 0) {
                    presenter.setProgressVisible(true)
                } else {
                    presenter.onRetry()
                }
            }

            // Возврат из выбора аккаунта
            1001 -> {
                // Any result other than RESULT_OK, including a cancelled chooser, leads to a
                // retry.
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        presenter.setProgressVisible(true)
                    }

                    else -> {
                        presenter.onRetry()
                    }
                }
            }
        }
    }

    override fun handlePermissionsResult(requestCode: Int, grantResults: IntArray, activity: Activity) {
        when (requestCode) {
            // Ответ на запрос разрешения GET_ACCOUNTS
            999 -> {
                // firstOrNull treats an empty grantResults array, as after an interrupted request,
                // as denied.
                val isPermissionGranted = grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED

                if (isPermissionGranted) {
                    val accountCount = getGoogleAccounts(activity).size

                    if (accountCount > 0) {
                        presenter.setProgressVisible(true)
                    } else {
                        presenter.onRetry()
                    }
                } else {
                    presenter.onRetry()
                }
            }

            else -> {
                // Any unknown request code also ends in a retry.
                presenter.onRetry()
            }
        }
    }

    override fun attachFragment(billingFragment: IBillingFragment) {
        val intent: Intent
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Limits the chooser to accounts of type com.google.
            intent = AccountManager.newChooseAccountIntent(null, null, arrayOf("com.google"), false, null, null, null, null)
            billingFragment.startActivityForResult(intent, 1001)
        } else {
            // Fallback for versions before 6.0, where this chooser intent is unavailable: opens
            // the add-account screen filtered to com.google.
            intent = Intent(Settings.ACTION_ADD_ACCOUNT).putExtra(Settings.EXTRA_ACCOUNT_TYPES, arrayOf("com.google"))
            billingFragment.startActivityForResult(intent, 1000)
        }
    }

    companion object {

    }

}
