/*
 * View callbacks that show and hide a blocking progress dialog.
 */
package ru.rt.video.app.common.ui.moxy

interface MvpProgressDialogView {
    fun showProgressDialog()
    fun hideProgressDialog()
}
