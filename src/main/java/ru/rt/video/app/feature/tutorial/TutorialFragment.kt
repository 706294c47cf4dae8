/*
 * Shows a five-page tutorial in a ViewPager and handles the user's way through it and back out.
 * The fragment builds its own component and injects itself in onCreate. onResume switches the
 * activity to fullscreen, and onViewCreated locks the screen to portrait. onViewCreated also fills
 * the adapter, links the page indicator and wires a button. The button's label follows the
 * selected page, and pressing it moves forward or, on the last page, leaves the tutorial. Back
 * moves one page backward. Both exit paths, finishing and backing out from the first page, call
 * restoreScreenSettings so the activity's orientation and fullscreen state are undone.
 */
package ru.rt.video.app.feature.tutorial

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.tordaria.zabava.v4.ui.common.FragmentType
import com.tordaria.zabava.v4.ui.common.moxy.BaseMvpFragment
import kotlinx.android.synthetic.main.fragment_tutorial.*
import me.dalvilia.injectionmanager.IHasComponent
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import ru.rt.video.app.di.tutorial.TutorialDependency
import ru.rt.video.app.ext.view.makeVisible
import ru.rt.video.app.feature.tutorial.adapter.TutorialAdapter
import ru.rt.video.app.feature.tutorial.adapter.TutorialPage

class TutorialFragment : BaseMvpFragment(), IHasComponent<TutorialComponent> {
    private val adapter = TutorialAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected members are already set when the
        // base class's creation logic runs.
        CompatInjectionManager.getInstance().bindComponent(this).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // This is reapplied on every resume, so fullscreen comes back after the app returns from
        // the background. Only restoreScreenSettings clears it.
        requireActivity().window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        hideSystemUi()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_tutorial, container, false)
    }

    override fun getComponent(): TutorialComponent = DaggerTutorialComponent.builder()
        .setDependency(baseActivity.getActivityComponent())
        .build()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar.makeVisible()
        // This portrait lock stays on the activity until restoreScreenSettings replaces it on
        // exit.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        viewPager.adapter = adapter
        // The adapter lives as long as the fragment, not its view. Without clearing, a recreated
        // view would append a second set, giving 10 pages instead of 5.
        adapter.items.clear()
        adapter.items.addAll(
            listOf(
                TutorialPage(R.string.tutorial_first_page_title, R.string.tutorial_first_page_content, R.drawable.tutorial_image_1),
                TutorialPage(R.string.tutorial_second_page_title, R.string.tutorial_second_page_content, R.drawable.tutorial_image_2),
                TutorialPage(R.string.tutorial_third_page_title, R.string.tutorial_third_page_content, R.drawable.tutorial_image_3),
                TutorialPage(R.string.tutorial_fourth_page_title, R.string.tutorial_fourth_page_content, R.drawable.tutorial_image_4),
                TutorialPage(R.string.tutorial_fifth_page_title, R.string.tutorial_fifth_page_content, R.drawable.tutorial_image_5)
            )
        )
        // PagerAdapter does not observe its list, so the pager only sees the new pages after this
        // call.
        adapter.notifyDataSetChanged()

        pageIndicatorView.setViewPager(viewPager)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit
            override fun onPageScrollStateChanged(state: Int) = Unit
            override fun onPageSelected(position: Int) {
                // The position indexes the string array directly, so the array needs at least as
                // many entries as there are pages (5).
                button.text = resources.getStringArray(R.array.tutorial_buttons_texts)[position]
            }
        })

        button.setOnClickListener {
            // With 5 pages, the last index is 4. On page 3 a click moves to page 4, and on page 4
            // it finishes the tutorial.
            if (viewPager.currentItem < adapter.items.size - 1) {
                viewPager.currentItem = viewPager.currentItem + 1
            } else {
                finishTutorial()
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // Returning true consumes back for stepping one page backward. Only on the first page are
        // the screen settings restored and handling passed to the base class.
        return if (viewPager.currentItem == 0) {
            restoreScreenSettings()
            super.onBackPressed()
        } else {
            viewPager.currentItem = viewPager.currentItem - 1
            true
        }
    }

    // Undoes the portrait lock and fullscreen mode used while the tutorial is shown
    private fun restoreScreenSettings() {
        // Tablets get back user-controlled rotation, while phones stay locked to portrait.
        requireActivity().requestedOrientation = if (requireContext().resources.getBoolean(R.bool.isTablet))
            ActivityInfo.SCREEN_ORIENTATION_USER
        else
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        showSystemUi()
    }

    private fun finishTutorial() {
        restoreScreenSettings()
        // Leaving depends on popping this fragment's transaction. If the fragment has no manager,
        // nothing is popped.
        fragmentManager?.popBackStack()
    }

    override fun getToolbar(): Toolbar {
        return toolbar
    }

    override fun getFragmentType(): FragmentType = FragmentType.NO_MENU_FRAGMENT
}
