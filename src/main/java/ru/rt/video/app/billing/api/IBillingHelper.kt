/*
 * Declares billing setup tied to a fragment, plus handlers that receive forwarded activity results
 * and permission results.
 */
package ru.rt.video.app.billing.api

import android.app.Activity

interface IBillingHelper {

    fun attachFragment(fragment: IBillingFragment)

    fun handleActivityResult(requestCode: Int, resultCode: Int, fragment: IBillingFragment)

    fun handlePermissionsResult(requestCode: Int, grantResults: IntArray, activity: Activity)
}
