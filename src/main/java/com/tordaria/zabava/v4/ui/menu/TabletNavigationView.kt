/*
 * Renders a vertically scrolling tablet navigation menu. setItems merges server items with items
 * inflated from a menu resource and flattens them into menuItems, where a submenu becomes a title
 * row followed by its visible sub-items; rebuildMenu then inflates one row per entry into the
 * lazily inflated layout. Rows and the optional login or profile header report clicks through one
 * listener, which marks the row selected when its callback returns true. Header and row appearance
 * follow an alpha in 0..1, where each value is its closed dimension plus alpha times a delta. Drag
 * moves are swallowed while scrollable is false.
 */
package com.tordaria.zabava.v4.ui.menu

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.utils.getAvatarIcon
import com.tordaria.zabava.v4.utils.setTintListCompat
import ru.rt.video.app.ext.content.getDrawableCompat
import ru.rt.video.app.ext.view.inflate
import ru.rt.video.app.ext.view.setMargins
import ru.rt.video.app.ext.view.setSize
import ru.rt.video.app.glide.GlideApp
import ru.rt.video.app.networkdata.data.Profile
import ru.rt.video.app.utils.IConfigProvider
import ru.rt.video.app.utils.dpToPx

class TabletNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.scrollViewStyle
) : ScrollView(context, attrs, defStyleAttr) {

    interface OnTabletNavigationItemSelectedListener {
        fun onItemSelected(id: Int): Boolean
    }

    /**
     * Each Closed value is the size at alpha 0, and each Delta is the change needed to reach the
     * open size at alpha 1.
     */
    private val profileVerticalMarginClosed = resources.getDimensionPixelOffset(R.dimen.profile_header_vertical_margin_close)
    private val profileVerticalMarginDelta = resources.getDimensionPixelOffset(R.dimen.profile_header_start_margin_open) - profileVerticalMarginClosed

    private val profileStartMarginClosed = resources.getDimensionPixelOffset(R.dimen.profile_header_start_margin_close)
    /**
     * This delta is closed minus open and is subtracted, so closed 24 and open 16 give delta 8,
     * and alpha 0.5 gives a start margin of 20.
     */
    private val profileStartMarginDelta = profileStartMarginClosed - resources.getDimensionPixelOffset(R.dimen.profile_header_start_margin_open)

    private val profileImageSizeClosed = resources.getDimensionPixelOffset(R.dimen.profile_header_image_size_close)
    private val profileImageSizeDelta = resources.getDimensionPixelOffset(R.dimen.profile_header_image_size_open) - profileImageSizeClosed

    private val loginImageTopMarginClosed = resources.getDimensionPixelOffset(R.dimen.login_header_image_top_margin_close)
    private val loginImageTopMarginDelta = resources.getDimensionPixelOffset(R.dimen.login_header_image_top_margin_open) - loginImageTopMarginClosed

    private val loginButtonTopMarginClosed = resources.getDimensionPixelOffset(R.dimen.login_header_button_top_margin_close)
    private val loginButtonTopMarginDelta = resources.getDimensionPixelOffset(R.dimen.login_header_button_top_margin_open) - loginButtonTopMarginClosed

    private val loginImageStartMargin = resources.getDimensionPixelOffset(R.dimen.login_header_image_start_margin)

    private val loginImageBottomMarginClosed = resources.getDimensionPixelOffset(R.dimen.login_header_image_bottom_margin_closed)
    private val loginImageBottomMarginDelta = resources.getDimensionPixelOffset(R.dimen.login_header_image_bottom_margin_open) - loginImageBottomMarginClosed

    private val loginButtonEndMargin = resources.getDimensionPixelOffset(R.dimen.login_header_button_end_margin)
    private val loginButtonStartMargin = resources.getDimensionPixelOffset(R.dimen.login_header_button_start_margin)

    /**
     * Set only through setTabletNavigationItemSelectedListener, which wraps the callback so a true
     * result also selects the row.
     */
    private var itemSelectedListener: OnTabletNavigationItemSelectedListener? = null
    /**
     * Lets selectItem clear the previous selection. After rebuildMenu it may still point at a
     * removed row.
     */
    private var selectedItemView: TextView? = null

    /**
     * The first access inflates navigation_menu into this ScrollView. The !! throws if that layout
     * has no navigation_menu_layout.
     */
    val layout: LinearLayout by lazy {
        val menu = LayoutInflater.from(context).inflate(R.layout.navigation_menu, this)
        return@lazy menu.findViewById<LinearLayout>(R.id.navigation_menu_layout)!!
    }
    /**
     * When false, the touch overrides below drop ACTION_MOVE, so the list cannot be dragged.
     */
    var scrollable: Boolean = true

    /**
     * iconUrl is used only when the menu item carries no icon drawable of its own.
     */
    data class MenuItemWrapper(
            val menuItem: MenuItem,
            val iconUrl: String?
    )

    /**
     * Assigning this alone does not redraw anything; rebuildMenu reads it.
     */
    var menuItems: List<MenuItemWrapper> = ArrayList()

    /**
     * Removing all views also removes headers added by addLoginMenuItem or addProfileHeader, so
     * those must be added again after every rebuild.
     */
    fun rebuildMenu() {
        layout.removeAllViews()

        for (item in menuItems) {
            // A submenu parent gets only a title row here, because setItems already placed its
            // visible sub-items as separate entries after it.
            if (item.menuItem.hasSubMenu()) {
                addGroupTitle(item.menuItem)
            } else {
                addMenuItem(item)
            }
        }
    }

    private fun addGroupTitle(menuItem: MenuItem) {
        val separator = View.inflate(context, R.layout.navigation_menu_item_separator, null) as TextView
        separator.setCompoundDrawablesWithIntrinsicBounds(menuItem.icon, null, null, null)

        // The id tag lets selectItem and updateHeaderAlpha find this row like any item row.
        separator.tag = menuItem.itemId

        if (menuItem.title != null) {
            separator.text = menuItem.title
        } else {
            // Without a title, the padding is dropped so the separator collapses to its drawable.
            separator.setPadding(0, 0, 0, 0)
        }

        layout.addView(separator)
    }

    private fun setLeftCompoundDrawable(view: TextView, item: MenuItem, drawable: Drawable) {
        view.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)

        // Reads back the start drawable just set, so the tint goes onto the instance the view
        // actually holds.
        val drawableStart = view.compoundDrawables.getOrNull(0)
        if (drawableStart != null) {
            val context = view.context
            // Enabled items outside the my and secondary groups get the regular tint. Disabled
            // items, or items in either of those groups, get the my-item tint.
            if (item.isEnabled && item.groupId != R.id.navigation_menu_my && item.groupId != R.id.navigation_menu_group_secondary) {
                drawableStart.setTintListCompat(context, R.color.menu_tablet_item_icon_tint)
            } else {
                drawableStart.setTintListCompat(context, R.color.menu_tablet_my_item_icon_tint)
            }
        }
    }

    private fun addMenuItem(menuItemWrapper: MenuItemWrapper) {
        val titleTextView = this.inflate(R.layout.menu_tablet_item_title) as AppCompatTextView
        titleTextView.text = menuItemWrapper.menuItem.title

        val menuItem = menuItemWrapper.menuItem
        // A local drawable is applied at once. Otherwise the icon is loaded from iconUrl.
        if (menuItem.icon != null) {
            val icon = menuItem.icon
            setLeftCompoundDrawable(titleTextView, menuItem, icon!!)
        } else {
            // With no error drawable configured, Glide hands the placeholder to onLoadFailed. A
            // null or failing iconUrl therefore ends with the id-based default icon, and a null
            // error drawable leaves the row without an icon.
            val target = object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    setLeftCompoundDrawable(titleTextView, menuItem, resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    if (errorDrawable != null)
                        setLeftCompoundDrawable(titleTextView, menuItem, errorDrawable)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            }

            val context = titleTextView.context
            val mResources = context.resources
            val defaultIcon = context.getDrawableCompat(MenuManager.getMenuIconRes(menuItem.itemId))

            GlideApp.with(titleTextView)
                .load(menuItemWrapper.iconUrl)
                .override(
                    mResources.getDimensionPixelSize(R.dimen.menu_item_icon_size)
                )
                .placeholder(defaultIcon)
                .into(target)
        }
        // The click handler reads the id back from this tag, so it must stay an Int.
        titleTextView.tag = menuItemWrapper.menuItem.itemId

        // Goes through the wrapped listener, so the row is highlighted only when the app's
        // callback returns true.
        titleTextView.setOnClickListener {
            itemSelectedListener?.onItemSelected(titleTextView.tag as Int)
        }

        layout.addView(titleTextView)
    }

    /**
     * Either header may be absent. Children that are not TextViews, or that lack an Int tag, cast
     * to null and are skipped by the safe calls.
     */
    fun updateHeaderAlpha(alpha: Float) {
        layout.findViewById<View>(R.id.headerProfileView)?.also {
            applyProfileHeaderAlpha(it, alpha)
        }

        (layout.findViewById<View>(R.id.headerLoginView))?.also {
            applyLoginHeaderAlpha(it, alpha)
        }

        for (i in 0 until layout.childCount) {
            val childView = layout.getChildAt(i) as? TextView
            val viewTag = (childView?.tag) as? Int
            if (viewTag == null || viewTag != R.id.navigation_menu_my) {
                // Alpha 0.5 gives text alpha 127, and alpha 0 makes the text fully transparent.
                childView?.setTextColor(Color.argb((255 * alpha).toInt(), 255, 255, 255))
            } else {
                // The my row fades to at most 179 and shrinks with alpha: at alpha 0.5 its height
                // is dpToPx(48)*0.5, never below dpToPx(9).
                childView?.setTextColor(Color.argb((179 * alpha).toInt(), 255, 255, 255))
                val myTextHeight = (dpToPx(48) * alpha).toInt()
                childView?.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    maxOf(myTextHeight, dpToPx(9))
                )
            }
        }
    }

    /**
     * Negative ids are ignored. Only the first row tagged with the id is selected, and if no row
     * matches, the current selection stays.
     */
    fun selectItem(id: Int) {
        if (id < 0)
            return

        for (i in 0 until layout.childCount) {
            val childView = layout.getChildAt(i) as? TextView
            val viewTag = (childView?.tag) as? Int
            if (viewTag == null || viewTag != id)
                continue

            selectedItemView?.isSelected = false
            childView?.isSelected = true
            selectedItemView = childView

            return
        }
    }

    /**
     * Replaces any earlier listener. The row is highlighted only after the callback accepts the
     * id.
     */
    fun setTabletNavigationItemSelectedListener(listener: (itemId: Int) -> Boolean) {
        itemSelectedListener = object : OnTabletNavigationItemSelectedListener {
            override fun onItemSelected(id: Int): Boolean {
                val result = listener(id)
                if (result) {
                    selectItem(id)
                }
                return result
            }

        }
    }

    /**
     * LoginMenuItemClickListener reads this to raise the login selection from outside this view.
     */
    fun getItemSelectedListener() = itemSelectedListener

    /**
     * Public so callers can restyle a login header themselves. The !! lookups throw if the view
     * lacks loginBackground, loginImage or loginButton.
     */
    fun applyLoginHeaderAlpha(view: View, alpha: Float) {
        val loginBackground= view.findViewById<ImageView>(R.id.loginBackground)!!

        loginBackground.alpha = alpha

        // Interpolates each margin linearly: closed + delta * alpha, truncated to whole pixels.
        val currentLoginImageTop = (loginImageTopMarginClosed + loginImageTopMarginDelta * alpha).toInt()
        val currentLoginImageBottom = (loginImageBottomMarginClosed + loginImageBottomMarginDelta * alpha).toInt()
        val currentLoginButtonTop = (loginButtonTopMarginClosed + loginButtonTopMarginDelta * alpha).toInt()
        val loginImage = view.findViewById<ImageView>(R.id.loginImage)!!
        loginImage.setMargins(
                start = loginImageStartMargin,
                top = currentLoginImageTop,
                end = 0,
                bottom = currentLoginImageBottom
        )

        val loginButton = view.findViewById<CardView>(R.id.loginButton)!!
        loginButton.setMargins(
                start = loginButtonStartMargin,
                end = loginButtonEndMargin,
                top = currentLoginButtonTop,
                bottom = 0
        )
    }

    private fun applyProfileHeaderAlpha(view: View, alpha: Float) {
        val profileBackground = view.findViewById<ImageView>(R.id.profileBackground)!!

        profileBackground.alpha = alpha

        // The avatar is optional, but profileBackground and profileName must exist or the !!
        // throws.
        val avatar = view.findViewById<ImageView>(R.id.profileImage)
        if (avatar != null) {
            // The avatar stays square. Its top and bottom margins share one interpolated value.
            val profileSize = (profileImageSizeClosed + profileImageSizeDelta * alpha).toInt()
            val profileVerticalMargin = (profileVerticalMarginClosed + profileVerticalMarginDelta * alpha).toInt()
            val profileStartMargin = (profileStartMarginClosed - profileStartMarginDelta * alpha).toInt()
            avatar.setSize(Point(profileSize, profileSize))
            avatar.setMargins(
                    start = profileStartMargin,
                    top = profileVerticalMargin,
                    end = 0,
                    bottom = profileVerticalMargin
            )
        }

        // Name text alpha scales from 0 to 179, so alpha 0.5 gives 89.
        val textColor = (179 * alpha).toInt()
        val profileName = view.findViewById<TextView>(R.id.profileName)!!
        profileName.setTextColor(Color.argb(textColor, 255, 255, 255))

        val currentProfile = view.findViewById<TextView>(R.id.currentProfile)
        if (currentProfile != null) {
            currentProfile.setTextColor(Color.argb(textColor, 255, 255, 255))
        }
    }

    /**
     * Shows the server items followed by the app's own menu; items with a submenu become group
     * titles followed by their sub-items.
     */
    @SuppressLint("RestrictedApi")
    fun setItems(items: List<ru.rt.video.app.networkdata.data.MenuItem>, configProvider: IConfigProvider,
                 logoutMenuItemAvailable: Boolean, isDebug: Boolean) {
        val menu = MenuBuilder(context)
        // Server items go into the main group in list order, with order values starting at 1.
        items.forEachIndexed { index, item ->
            menu.add(R.id.navigation_menu_group_main, item.id, index + 1, item.title)
        }
        // The app's own items are inflated into the same builder after the server items.
        MenuInflater(context).inflate(R.menu.menu_navigation, menu)
        menu.findItem(R.id.navigation_menu_logout)?.isVisible = logoutMenuItemAvailable
        // The QA entry shows if either the config provider or the caller reports a debug build.
        menu.findItem(R.id.navigation_menu_qa_build)?.isVisible = configProvider.isDebug || isDebug
        val wrappers = ArrayList<MenuItemWrapper>()
        for (i in 0 until menu.size()) {
            val menuItem = menu.getItem(i)
            // A hidden top-level item is skipped together with its whole submenu.
            if (!menuItem.isVisible) continue
            // The icon URL is matched by id, and the first server item with that id wins. Items
            // from the menu resource get null unless a server item shares their id.
            wrappers.add(MenuItemWrapper(menuItem, items.firstOrNull { it.id == menuItem.itemId }?.icon))
            menuItem.subMenu?.let { subMenu ->
                for (j in 0 until subMenu.size()) {
                    // Only visible sub-items are kept, and they never get an icon URL.
                    subMenu.getItem(j).takeIf { it.isVisible }?.let { wrappers.add(MenuItemWrapper(it, null)) }
                }
            }
        }
        menuItems = wrappers
        // This rebuild removes any header, so headers must be added after setItems.
        rebuildMenu()
    }

    /**
     * Inserts above all rows at index 0. Calling it twice adds two headers, and updateHeaderAlpha
     * restyles only the one it finds first.
     */
    fun addLoginMenuItem(alpha: Float) {
        val headerLoginView = inflate(R.layout.menu_login_header)
        headerLoginView.setOnClickListener {
            itemSelectedListener?.onItemSelected(R.id.navigation_menu_login)
        }
        layout.addView(headerLoginView, 0)
        applyLoginHeaderAlpha(headerLoginView, alpha)
    }

    fun addProfileHeader(profile: Profile, alpha: Float) {
        val headerProfileView = inflate(R.layout.menu_profile_header)

        val avatarPlaceHolder = headerProfileView.findViewById<ImageView>(R.id.profileImage)
        // The avatar view is optional; the name view is required.
        avatarPlaceHolder?.setImageDrawable(AppCompatResources.getDrawable(context, profile.getAvatarIcon()))

        val profileName = headerProfileView.findViewById<TextView>(R.id.profileName)!!
        profileName.text = profile.name

        headerProfileView.setOnClickListener {
            itemSelectedListener?.onItemSelected(R.id.navigation_menu_profile)
        }
        // Added at index 0, so it sits above the rows and above any header added earlier.
        layout.addView(headerProfileView, 0)

        applyProfileHeaderAlpha(headerProfileView, alpha)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Returning false for moves keeps ScrollView from taking over drags. Other actions still
        // pass through, so taps reach the rows.
        if (ev.action == MotionEvent.ACTION_MOVE && !scrollable) {
            return scrollable
        }

        return super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Move events that reach this view are also refused while scrolling is disabled, so no
        // scroll starts here either.
        if (ev.action == MotionEvent.ACTION_MOVE && !scrollable) {
            return scrollable
        }

        return super.onTouchEvent(ev)
    }
}
