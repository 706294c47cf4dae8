/*
 * Shared step contract: progress, an error given by resource id or text, success text, and hiding
 * them.
 */
package ru.rt.video.app.feature.login.loginstep.view

import ru.rt.video.app.common.ui.moxy.BaseMvpView

interface ILoginStepView : BaseMvpView {

    fun showProgress()

    fun hideError()

    fun hideSuccess()

    fun showError(errorResId: Int)

    fun showError(errorText: String)

    fun showSuccess(successText: String)
}
