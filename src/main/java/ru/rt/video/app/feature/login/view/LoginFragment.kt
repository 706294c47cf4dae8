/*
 * Shows the login flow as child fragments in currentContentWindow, switching them when ILoginView
 * methods are called. Each step fragment is stored under the tag "main fragment", so back handling
 * and removal can find it. The fragment also keeps the step card above the soft keyboard. Window
 * insets, or a global layout listener below API 20, both lead to updateContentPosition or
 * resetContentPosition. Those methods slide currentContentWindow and hide or show the app bar.
 */
package ru.rt.video.app.feature.login.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.arellomobile.mvp.presenter.InjectPresenter
import com.tordaria.zabava.v4.ui.common.FragmentType
import com.tordaria.zabava.v4.ui.common.moxy.BaseMvpFragment
import com.tordaria.zabava.v4.ui.menu.MenuItemParams

import kotlinx.android.synthetic.main.login_fragment.*

import me.dalvilia.injectionmanager.IHasComponent
import me.dalvilia.injectionmanager.support.CompatInjectionManager

import ru.rt.video.app.di.login.LoginDependency
import ru.rt.video.app.ext.content.showToast
import ru.rt.video.app.ext.view.hide
import ru.rt.video.app.ext.view.show
import ru.rt.video.app.ext.widget.removeUnderlineFromUrls
import ru.rt.video.app.feature.login.R
import ru.rt.video.app.feature.login.di.DaggerLoginComponent
import ru.rt.video.app.feature.login.di.LoginComponent
import ru.rt.video.app.feature.login.loginstep.view.LoginStep1Fragment
import ru.rt.video.app.feature.login.loginstep.view.LoginStep2Fragment
import ru.rt.video.app.feature.login.loginstep.view.LoginStepSuccessFragment
import ru.rt.video.app.feature.login.presenter.LoginPresenter
import ru.rt.video.app.navigation.api.Screens
import ru.rt.video.app.networkdata.data.auth.LoginMode

import timber.log.Timber

class LoginFragment : BaseMvpFragment(), IHasComponent<LoginComponent>, ILoginView {

    companion object {
        fun newInstance(): LoginFragment {
            return LoginFragment()
        }
    }

    /**
     * Passed to the step 1 and step 2 fragments; nothing in this class changes it.
     */
    private var isAnimated = true

    /**
     * Reads presenter.loginMode, so the presenter must already be injected when the title is
     * requested.
     */
    override fun getTitle() = getString(if (presenter.loginMode == LoginMode.REGISTER)
        com.tordaria.zabava.v4.app4.R.string.login_title_register else com.tordaria.zabava.v4.app4.R.string.login_title_auth)

    override fun getToolbar(): Toolbar = loginToolbar

    /**
     * Only tablets use a custom toolbar.
     */
    override fun hasCustomToolbar() = isTablet

    override fun getFragmentType(): FragmentType = FragmentType.NO_MENU_FRAGMENT

    override fun getMenuItemParams(): MenuItemParams = MenuItemParams(Screens.LOGIN, R.id.navigation_menu_login)

    override fun shouldShowToolbar() = false

    @InjectPresenter
    lateinit var presenter: LoginPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component is bound and injected before super.onCreate, so dependencies are in place
        // before the base class sets up.
        CompatInjectionManager.getInstance().bindComponent(this).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.login_fragment, container, false) as ViewGroup
        return view
    }

    override fun getComponent(): LoginComponent =
            DaggerLoginComponent.builder()
                    .setDependency(baseActivity.getActivityComponent()).build()

    override fun applyWindowInsets(r: Rect) {
        super.applyWindowInsets(r)
        // A non-zero bottom inset is treated as the keyboard height; zero means the card returns
        // to its resting position.
        if (r.bottom != 0) {
            updateContentPosition(r.bottom)
        } else {
            resetContentPosition()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Below API 20 a global layout listener drives the same two positioning methods that
        // applyWindowInsets uses.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
            keyboardListener = KeyboardDownListener(view)
            view.viewTreeObserver.addOnGlobalLayoutListener(keyboardListener)
        }

        Linkify.addLinks(helpText, Linkify.WEB_URLS)
        // Link taps that find no app to open the URL throw ActivityNotFoundException; it is logged
        // and the touch is reported as handled instead of crashing.
        helpText.movementMethod = object : LinkMovementMethod() {
            override fun onTouchEvent(widget: TextView, buffer: Spannable?, event: MotionEvent?): Boolean {
                return try {
                    super.onTouchEvent(widget, buffer, event)
                } catch (e: ActivityNotFoundException) {
                    Timber.e(e)
                    true //Event is handled
                }
            }
        }
        helpText.removeUnderlineFromUrls()
    }

    override fun onPause() {
        // Closes the keyboard before the fragment leaves the screen.
        hideKeyboard()
        super.onPause()
    }

    override fun onBackPressed(): Boolean {
        // Only step 2 consumes back, by returning to step 1; on any other step false lets the
        // caller handle it.
        val mainFragment = childFragmentManager.findFragmentByTag("main fragment")
        return if (mainFragment is LoginStep2Fragment) {
            presenter.resetToFirstStep()
            true
        } else {
            false
        }
    }

    override fun onDestroyView() {
        // The listener exists only below API 20 and is detached so it stops firing after the view
        // is gone.
        keyboardListener?.let { view?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        super.onDestroyView()
    }

    // Moves the content up when the keyboard would cover it
    private fun updateContentPosition(keyboardHeight: Int) {
        // Example: screen height 1920, card bottom 1500 with no translation gives a gap of 420; a
        // keyboard of 800 moves the card to 420 - 800 - margin, i.e. -380 minus the margin.
        val screenHeight = resourceResolver.getScreenSize().second
        val currentContentStatic = currentContentWindow.bottom.toFloat() + currentContentWindow.translationY
        val gap = screenHeight - currentContentStatic
        val appBarLayout = view?.findViewById<View>(R.id.loginAppBarLayout)
        appBarLayout?.let {
            // The app bar is hidden when the card's laid-out top lies above the app bar's bottom,
            // so the two overlap.
            if (currentContentWindow.top < (it.bottom)) {
                it.hide()
            }
        }
        // When the keyboard fits in the gap below the card, the card stays where it is.
        if (gap < keyboardHeight) {
            val newPos = gap - keyboardHeight - resources.getDimension(R.dimen.login_step_keyboard_margin)
            currentContentWindow.animate().translationY(newPos).start()
        }
    }

    private fun resetContentPosition() {
        // Stops a move that is still running before animating back to 0.
        currentContentWindow.animate().cancel()
        currentContentWindow.animate().translationY(0.0f).start()
        val appBarLayout = view?.findViewById<View>(R.id.loginAppBarLayout)
        appBarLayout?.let { it.show() }
    }

    private fun hideKeyboard() {
        val inputManager: InputMethodManager =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The window token of backContentWindow identifies this fragment's window for the input
        // manager.
        inputManager.hideSoftInputFromWindow(backContentWindow.windowToken, 0)
    }

    override fun showInstructionWasSentMessage() = showToast(context, getString(R.string.login_instruction_was_sent))

    override fun showStep2(account: String) {
        // The old fragments are removed with commitNow first, so they are gone before the new
        // step's replace is queued.
        removeFragments()
        childFragmentManager.beginTransaction()
                .replace(R.id.currentContentWindow,
                        LoginStep2Fragment.newInstance(account, isAnimated),
                        "main fragment")
                .commit()
        mainActivity.updateToolbars()
    }

    override fun showStepSuccess() {
        // Unlike the other steps, success does not call removeFragments, so a fragment tagged
        // "back fragment" stays attached if one exists.
        hideCardShadow()
        hideKeyboard()
        childFragmentManager.beginTransaction()
                .replace(R.id.currentContentWindow,
                        LoginStepSuccessFragment.newInstance(),
                        "main fragment")
                .commit()
    }

    override fun showCardShadow() {
        backContentWindow.show()
    }

    override fun hideCardShadow() {
        backContentWindow.hide()
    }

    private fun removeFragments() {
        // Each removal uses commitNow, so it finishes synchronously; a missing tag is skipped.
        childFragmentManager.findFragmentByTag("main fragment")?.let {
            childFragmentManager.beginTransaction()
                    .remove(it).commitNow()
        }
        childFragmentManager.findFragmentByTag("back fragment")?.let {
            childFragmentManager.beginTransaction()
                    .remove(it)
                    .commitNow()
        }
    }

    override fun showStep1() {
        removeFragments()
        childFragmentManager.beginTransaction()
                .replace(R.id.currentContentWindow,
                        LoginStep1Fragment.newInstance(isAnimated),
                        "main fragment")
                .commit()
    }

    /**
     * Set only below API 20; otherwise it stays null.
     */
    private var keyboardListener: KeyboardDownListener? = null

    /**
     * An inner class, so keyboard changes can call the fragment's private positioning methods.
     */
    private inner class KeyboardDownListener(rootLayout: View) : KeyboardListener(rootLayout) {
        override fun onKeyboardShown(keyboardHeight: Int) {
            updateContentPosition(keyboardHeight)
        }

        override fun onKeyboardHidden() {
            resetContentPosition()
        }
    }
}
