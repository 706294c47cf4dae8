/*
 * Shows the login tutorial: a ViewPager of LoginTutorialAdapter pages that advances every four
 * seconds and wraps around, plus a login button. onCreate binds the stored Dagger component, which
 * injects the presenter and UiCalculator. onDestroyView releases the component and removes every
 * pending auto-scroll callback. The login button goes through the presenter's view state, which
 * calls showLoginScreen back on this fragment to navigate.
 */
package ru.rt.video.app.feature.logintutorial.view

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.ViewPager

import com.tordaria.zabava.v4.ui.common.moxy.BaseMvpFragment

import javax.inject.Inject

import me.dalvilia.injectionmanager.IHasComponent
import me.dalvilia.injectionmanager.customlifecycle.StoredComponent
import me.dalvilia.injectionmanager.support.CompatInjectionManager

import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.di.logintutorial.DaggerLoginTutorialComponent
import ru.rt.video.app.di.logintutorial.LoginTutorialComponent
import ru.rt.video.app.di.logintutorial.LoginTutorialDependency
import ru.rt.video.app.di.logintutorial.LoginTutorialModule
import ru.rt.video.app.ext.view.inflate
import ru.rt.video.app.ext.view.makeVisible
import ru.rt.video.app.feature.logintutorial.R
import ru.rt.video.app.feature.logintutorial.presenter.LoginTutorialPresenter

class LoginTutorialFragment : BaseMvpFragment(), IHasComponent<LoginTutorialComponent>, ILoginTutorialView {
    companion object {
        /**
         * Auto-scroll interval in milliseconds, four seconds per page.
         */
        private const val DELAY_TIME = 4000L
    }

    private var storedComponent: StoredComponent<LoginTutorialComponent>? = null
    @Inject
    lateinit var presenter: LoginTutorialPresenter
    /**
     * Bound to the looper of the thread that constructs the fragment. onDestroyView clears every
     * message it holds.
     */
    private val handler = Handler()

    @Inject
    lateinit var uiCalculator: UiCalculator
    private lateinit var pagerAdapter: LoginTutorialAdapter

    // Moves to the next page after DELAY_TIME, wrapping to the first one after the last
    private fun restartAutoScroll() {
        // Each run schedules the next one, so the loop stops only when onDestroyView clears the
        // handler.
        handler.postDelayed({
            requireView().findViewById<ViewPager>(R.id.tutorialViewPager)!!.run {
                // With 3 pages the sequence is 0 to 1, 1 to 2, then 2 back to 0.
                currentItem = if (currentItem == pagerAdapter.count - 1) 0 else currentItem + 1
                restartAutoScroll()
            }
        }, DELAY_TIME)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // When there is no container this returns null, and the fragment has no view.
        return container?.inflate(R.layout.login_tutorial_fragment)
    }

    override fun getComponent(): LoginTutorialComponent {
        val dependency: LoginTutorialDependency = baseActivity.getActivityComponent()
        return DaggerLoginTutorialComponent.builder()
                .setDependency(dependency)
                .setModule(LoginTutorialModule)
                .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        storedComponent = CompatInjectionManager.getInstance()
                .bindStoredComponent(this)
        // Injection runs before super.onCreate, so presenter and uiCalculator are already set when
        // the superclass's onCreate runs.
        storedComponent?.component?.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pagerAdapter = LoginTutorialAdapter()
        requireView().findViewById<ViewPager>(R.id.tutorialViewPager)!!.run {
            adapter = pagerAdapter
            pageMargin = resourceResolver.getDimensionPixelSize(R.dimen.multiscreen_page_margin)
        }

        // Only tablets reposition the page indicator. Elsewhere it keeps its layout position and
        // visibility.
        if (uiCalculator.uiData.isTablet) {
            // Places the page indicator just below the image of the first page
            postOnMainHandler {
                // The view is looked up again inside the posted block, and the block does nothing
                // if the view is gone or the pager has no page yet.
                val childAt = this@LoginTutorialFragment.view?.findViewById<ViewPager>(R.id.tutorialViewPager)?.getChildAt(0)
                        ?: return@postOnMainHandler

                childAt.findViewById<AppCompatImageView>(R.id.pageImage)?.run {
                    val imageBottom = height
                    requireView().findViewById<View>(R.id.pageIndicatorView)!!.run {
                        // For example, an image 300 px tall and a 16 px margin place the indicator
                        // at y = 316 within its parent.
                        y = imageBottom + this@LoginTutorialFragment.resources
                                .getDimension(R.dimen.multiscreen_tutorial_text_top_margin)
                        makeVisible()
                    }
                }
            }
        }

        // Started once per view creation. A second view creation starts a new loop, because the
        // old one was removed in onDestroyView.
        restartAutoScroll()

        requireView().findViewById<Button>(R.id.loginButton)!!.setOnClickListener {
            // The click goes through the view state instead of calling showLoginScreen directly,
            // so the command is queued and delivered to the attached views.
            presenter.viewState.showLoginScreen()
        }
    }

    override fun showLoginScreen() {
        router.authorizedNavigate { it.logout() }
    }

    override fun shouldShowToolbar(): Boolean = false

    override fun getTitle(): CharSequence = getString(R.string.login_tutorial_title)

    override fun onDestroyView() {
        // Drops the pending auto-scroll step, which would otherwise call requireView on a
        // destroyed view and keep rescheduling itself.
        handler.removeCallbacksAndMessages(null)
        // Releases the component bound in onCreate. Setting the field to null makes a repeated
        // call do nothing.
        storedComponent?.release()
        storedComponent = null
        super.onDestroyView()
    }
}
