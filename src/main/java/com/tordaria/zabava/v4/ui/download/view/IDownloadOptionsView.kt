/*
 * MVP view contract through which a presenter closes the dialog or runs UI work.
 */
package com.tordaria.zabava.v4.ui.download.view

import com.arellomobile.mvp.MvpView

interface IDownloadOptionsView : MvpView {
    fun closeDialog()
    fun doUIAction(action: () -> Unit)
}
