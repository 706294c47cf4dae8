package ru.rt.video.app.feature.tutorial.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import ru.rt.video.app.ext.view.inflate
import ru.rt.video.app.feature.tutorial.R
import ru.rt.video.app.glide.GlideApp

/**
 * Supplies the tutorial pages to a ViewPager, building one inflated view per position. The view
 * itself is returned as the page key. That is why isViewFromObject compares by identity and
 * destroyItem removes the key cast back to a View. The items list is public and filled by its
 * owner, which must call notifyDataSetChanged afterwards because getCount reads the list size
 * directly.
 */
class TutorialAdapter : PagerAdapter() {
    val items = ArrayList<TutorialPage>()

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = items[position]
        val view = container.inflate(R.layout.tutorial_page)
        view.findViewById<TextView>(R.id.title)!!.setText(page.titleResId)
        view.findViewById<TextView>(R.id.content)!!.setText(page.contentResId)
        // The image loads asynchronously into a custom target that sets the drawable on the same
        // ImageView. Because onLoadCleared does nothing, the last drawable stays shown after the
        // request is cleared.
        GlideApp.with(view.findViewById<ImageView>(R.id.image)).load(page.imageResId).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                view.findViewById<ImageView>(R.id.image)!!.setImageDrawable(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) = Unit
        })
        // The page must be attached to the container before being returned, because the pager only
        // tracks the returned key.
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, anyView: Any) {
        container.removeView(anyView as View)
    }
}
