/*
 * Exposes only the fragment calls that billing needs: the host activity, starting activities for
 * results, and requesting permissions.
 */
package ru.rt.video.app.billing.api

import android.app.Activity
import android.content.Intent

interface IBillingFragment {

    fun getActivity(): Activity?

    fun startActivityForResult(intent: Intent, requestCode: Int)

    fun requestPermissions(permissions: Array<String>)
}
