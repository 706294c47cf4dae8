/*
 * Shared base for login step fragments. It inflates one layout and drives its input field and next
 * button through progress, success and error states. After each error or cleared error it scrolls
 * so the form stays in view. While progress or an error is shown the next button is disabled, and
 * success or a cleared error enables it again.
 */
package ru.rt.video.app.feature.login.loginstep.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.tordaria.zabava.v4.ui.common.FragmentType
import com.tordaria.zabava.v4.ui.common.moxy.BaseMvpFragment
import kotlinx.android.synthetic.main.login_step_fragment.*
import ru.rt.video.app.ext.view.hideView
import ru.rt.video.app.ext.view.scrollToY
import ru.rt.video.app.feature.login.R

abstract class BaseLoginStepFragment : BaseMvpFragment() {

    private fun fragmentHeight(): Int =
        resourceResolver.getDimensionPixelSize(R.dimen.login_step_fragment_height)

    final override fun shouldShowToolbar(): Boolean = false

    final override fun getFragmentType(): FragmentType = FragmentType.INNER_FRAGMENT

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.login_step_fragment, container, false)
    }

    fun showProgress() {
        loginNext.isEnabled = false
        loginInput.showProgress()
    }

    fun showSuccess(message: String) {
        loginNext.isEnabled = true
        loginInput.showSuccess()
    }

    fun showError(message: String) {
        loginNext.isEnabled = false
        loginInput.showError(message, true)
        // Error texts longer than three lines push the scroll position further down
        postOnMainHandler {
            // Example: with a 5-line error 100px tall, the offset is fragmentHeight() + (2 * 100 /
            // 5) = fragmentHeight() + 40. Multiplying before dividing keeps integer truncation
            // small.
            val loginErrorHeight = loginInput.getFormError().lineCount.let {
                if (it <= 3) {
                    fragmentHeight()
                } else {
                    fragmentHeight() + ((it - 3) * loginInput.getFormError().height / it)
                }
            }
            // The work is posted with postOnMainHandler so that lineCount and height are read
            // after the new error text has been set on the view.
            view?.scrollToY(loginErrorHeight)
        }
    }

    fun showError(messageResId: Int) {
        showError(getString(messageResId))
    }

    fun hideError() {
        loginNext.isEnabled = true
        loginInput.clearError()
        // Scrolling back to the base height undoes any extra offset that showError added for a
        // long error.
        view?.scrollToY(fragmentHeight())
    }

    fun hideSuccess() {
        with(loginInput) {
            hideProgress()
            // The !! makes loginInput throw if it has no formStatus view, rather than skipping the
            // hide.
            findViewById<ImageView>(com.tordaria.zabava.v4.app4.R.id.formStatus)!!.hideView()
            clearError()
        }
    }
}
