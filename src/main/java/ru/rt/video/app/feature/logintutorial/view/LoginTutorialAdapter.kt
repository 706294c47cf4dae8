/*
 * Gives the tutorial ViewPager three fixed pages. Each page is inflated from one layout and filled
 * with its own image, title and description. instantiateItem builds the page for a position, adds
 * it to the container and returns the view itself as the page key. isViewFromObject and
 * destroyItem depend on that key being the view.
 */
package ru.rt.video.app.feature.logintutorial.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.PagerAdapter

import ru.rt.video.app.ext.content.getDrawableCompat
import ru.rt.video.app.feature.logintutorial.R

class LoginTutorialAdapter : PagerAdapter() {
    companion object {
        /**
         * Must match the branches in instantiateItem, because every position of 2 or more falls
         * through to the third page.
         */
        private const val TUTORIAL_PAGES_COUNT = 3
    }

    override fun getCount(): Int = TUTORIAL_PAGES_COUNT

    /**
     * This is true only because instantiateItem returns the page view itself as its key.
     */
    override fun isViewFromObject(view: View, any: Any): Boolean = view == any

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Positions 0 and 1 get their own pages, and every other position (2 when the count is 3)
        // shows the third page.
        val view = when (position) {
            0 -> createPage(
                    container,
                    R.drawable.login_tutorial_1,
                    R.string.login_tutorial_title_1,
                    R.string.login_tutorial_description_1
            )
            1 -> createPage(
                    container,
                    R.drawable.login_tutorial_2,
                    R.string.login_tutorial_title_2,
                    R.string.login_tutorial_description_2
            )
            else -> createPage(
                    container,
                    R.drawable.login_tutorial_3,
                    R.string.login_tutorial_title_3,
                    R.string.login_tutorial_description_3
            )
        }
        // The adapter must attach the page itself before returning it, because ViewPager does not
        // add it.
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        // The key is the view that instantiateItem returned, so the cast holds.
        container.removeView(any as View)
    }

    private fun createPage(container: ViewGroup, @DrawableRes imageRes: Int, @StringRes title: Int,
                           @StringRes description: Int): View {
        // The page is inflated with no parent, so the layout's root layout params are not applied.
        // instantiateItem attaches the view afterwards.
        val root = LayoutInflater
                .from(container.context)
                .inflate(R.layout.login_tutorial_page, null, false)
        // Each !! fails at once if the page layout lacks that id. CENTER_INSIDE keeps the whole
        // image visible without scaling it up.
        root.findViewById<AppCompatImageView>(R.id.pageImage)!!.run {
            setImageDrawable(container.context.getDrawableCompat(imageRes))
            scaleType = ImageView.ScaleType.CENTER_INSIDE
        }
        root.findViewById<TextView>(R.id.pageTitle)!!.apply {
            text = container.context.getString(title)
        }

        root.findViewById<TextView>(R.id.pageDescription)!!.apply {
            text = container.context.getString(description)
        }

        return root
    }
}
