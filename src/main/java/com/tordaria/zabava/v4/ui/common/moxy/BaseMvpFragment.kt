package com.tordaria.zabava.v4.ui.common.moxy

import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import com.arellomobile.mvp.MvpAppCompatFragment
import com.evernote.android.state.State
import com.evernote.android.state.StateSaver
import com.tordaria.zabava.common.moxy.IBackPressedHandler
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.MainActivity
import com.tordaria.zabava.v4.ui.common.BaseActivity
import com.tordaria.zabava.v4.ui.common.FragmentType
import com.tordaria.zabava.v4.ui.menu.MenuItemParams
import com.tordaria.zabava.v4.utils.setTintListCompat
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import ru.rt.video.app.common.ui.IToolbarProvider
import ru.rt.video.app.common.ui.moxy.BaseMvpView
import ru.rt.video.app.ext.content.showErrorToast
import ru.rt.video.app.ext.content.showToast
import ru.rt.video.app.navigation.api.IRouter
import ru.rt.video.app.navigation.api.Screens
import ru.rt.video.app.utils.IResourceResolver

/**
 * Базовый фрагмент для вью, реализованных в парадигме моxy
 */
abstract class BaseMvpFragment : MvpAppCompatFragment(), IBackPressedHandler, IToolbarProvider, BaseMvpView {

    @Inject
    lateinit var resourceResolver: IResourceResolver
    @Inject
    lateinit var router: IRouter

    private val defaultToolbarColor: Int by lazy { resourceResolver.getColor(R.color.dark_jungle_green) }
    val isTablet: Boolean by lazy { resources.getBoolean(R.bool.isTablet) }

    private var viewCache: HashMap<Int, View?>? = null
    private var disposables: CompositeDisposable = CompositeDisposable()
    private var mainHandler: Handler? = Handler(Looper.getMainLooper())

    @State
    var lastToolbarAlpha: Int = 0

    protected val mainActivity: MainActivity
        get() = activity as MainActivity

    val baseActivity: BaseActivity
        get() = activity as BaseActivity

    open fun getToolbar(): Toolbar? = null

    open fun getMenuItemParams(): MenuItemParams = MenuItemParams(null, -1)

    override fun getTitle(): CharSequence = getString(R.string.app_name)

    override fun getSubtitle(): CharSequence? = null

    /**
     * Цвет иконок меню тулбара
     */
    open val toolbarBackgroundColor: Int
        get() = resourceResolver.getColor(R.color.white)

    open fun getFragmentType(): FragmentType = FragmentType.MENU_FRAGMENT

    open val fragmentTag: String
        get() = "base_fragment"

    @StringRes
    open fun getToolbarMenuColor(): Int? = null

    /**
     * Применяет верхний отступ окна к тулбару фрагмента
     */
    open fun applyWindowInsets(windowInsets: Rect) {
        val toolbar = getToolbar()
        toolbar?.setPadding(0, windowInsets.top, 0, 0)
    }

    override fun onBackPressed(): Boolean {
        return super.onBackPressed()
    }

    fun Disposable.unsubscribeOnDestroyView(): Disposable {
        disposables.add(this)
        return this
    }

    /**
     * Обновляет прозрачность тулбара в зависимости от величины прокрутки
     *
     * @param maxValue   величина прокрутки, при которой тулбар становится полностью непрозрачным
     * @param value      текущее смещение прокрутки
     * @param force      обновить также прозрачность текстовых вью тулбара
     */
    fun updateToolbarAlpha(maxValue: Int, value: Int, force: Boolean = false) {
        // The sign of the scroll offset is ignored. With a positive maxValue, alpha is 0 at offset
        // 0 and 255 past maxValue; otherwise it is proportional. For example, maxValue 200 and
        // value -100 give 255*100/200 = 127. With maxValue 0 the division is never reached and
        // alpha is 255.
        val normalizeMaxValue = Math.abs(value)
        var calculatedAlpha = 255
        if (normalizeMaxValue <= 0 || maxValue < normalizeMaxValue) {
            if (normalizeMaxValue < maxValue) {
                calculatedAlpha = 0
            }
        } else {
            calculatedAlpha = 255 * normalizeMaxValue / maxValue
        }
        lastToolbarAlpha = calculatedAlpha
        if (force) {
            setToolbarChildrenAlpha(calculatedAlpha / 255.0f)
        }
        setToolbarAlpha(calculatedAlpha)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores @State fields such as lastToolbarAlpha, which setupToolbar reapplies after
        // recreation.
        StateSaver.restoreInstanceState(this, savedInstanceState)
        // This runs in onCreate, so shouldShowToolbar overrides must not depend on the view.
        setHasOptionsMenu(shouldShowToolbar())
    }

    open fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * Возвращает вью с указанным id из корневого вью фрагмента, кэшируя результат поиска
     */
    open fun findViewCached(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view: View? = viewCache!![id]
        // A null result is stored too, but it still triggers a fresh lookup on the next call.
        // Without a root view, nothing is cached and null is returned.
        if (view == null) {
            val root = getView() ?: return null
            view = root.findViewById<View>(id)
            viewCache!!.put(id, view)
        }
        return view
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        StateSaver.saveInstanceState(this, bundle)
    }

    override fun onResume() {
        super.onResume()
        val menuItemParams = getMenuItemParams()
        // The default params have no screen, so the menu listener is not notified.
        if (menuItemParams.screen != null) {
            val menuActionListener = baseActivity.menuManager.listener
            menuActionListener?.onMenuItemSelected(menuItemParams)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A disposed CompositeDisposable disposes anything added later, so each view needs a fresh
        // one; onDestroyView disposes it.
        disposables = CompositeDisposable()
        // The handler is nulled in onDestroyView, and postOnMainHandler drops actions while it is
        // null, so it is recreated here.
        if (mainHandler == null) {
            mainHandler = Handler(Looper.getMainLooper())
        }
        val fragmentType = getFragmentType()
        // Every branch but INNER_FRAGMENT sets up the toolbar; mainActivity requires the host to
        // be MainActivity.
        when (fragmentType) {
            FragmentType.MENU_FRAGMENT -> {
                setupToolbar()
                mainActivity.menuDelegate.unlockMenu()
            }
            FragmentType.NO_MENU_FRAGMENT -> {
                setupToolbar()
                showProgress()
            }
            FragmentType.NO_MENU_FOR_TABLET_FRAGMENT -> {
                setupToolbar()
                if (isTablet) {
                    showProgress()
                } else {
                    mainActivity.menuDelegate.unlockMenu()
                }
            }
            FragmentType.INNER_FRAGMENT -> {
            }
        }
        // systemWindowInsets is applied only from API 20 (KITKAT_WATCH) upward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            applyWindowInsets(mainActivity.systemWindowInsets)
        }
    }

    override fun onDestroyView() {
        disposables.dispose()
        // Drops every pending post so no action runs against a destroyed view.
        mainHandler?.removeCallbacksAndMessages(null)
        mainHandler = null
        super.onDestroyView()
        // Cached views belong to the destroyed hierarchy and must not be returned for the next
        // one.
        clearViewCache()
    }

    open fun hasCustomToolbar(): Boolean {
        return false
    }

    open fun shouldShowToolbar(): Boolean {
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val searchMenuItem = menu.findItem(R.id.action_search)
        val searchActionView = searchMenuItem?.actionView

        if (searchMenuItem != null && searchActionView is SearchView) {
            setupSearchView(searchMenuItem, searchActionView)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflateToolbarMenu(menu, inflater)
        tintMenuIcons(menu, toolbarBackgroundColor)
    }

    open fun inflateToolbarMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.default_toolbar_menu, menu)
    }

    open fun setupSearchView(searchItem: MenuItem, searchView: SearchView) {
        // Lets the expanded search view take the whole toolbar width.
        searchView.maxWidth = Int.MAX_VALUE
        searchView.setOnSearchClickListener {
            router.replaceWithScreen(Screens.SEARCH)
        }
    }

    final override fun showErrorToast(message: CharSequence) {
        showErrorToast(activity, message)
    }

    final override fun showInfoToast(message: CharSequence) {
        showToast(activity, message)
    }

    fun postOnMainHandler(action: () -> Unit) {
        this.mainHandler?.post { action() }
    }

    fun setupToolbar() {
        val toolbar = getToolbar()
        // An own toolbar wins over hasCustomToolbar. lastToolbarAlpha is reapplied in every case,
        // so a restored scroll alpha survives.
        if (toolbar != null) {
            mainActivity.showCustomToolbar(toolbar)
        } else if (hasCustomToolbar()) {
            mainActivity.showTransparentToolbar()
        } else {
            mainActivity.setTitleResId(getToolbarMenuColor())
        }
        setToolbarAlpha(lastToolbarAlpha)
    }

    fun setToolbarChildrenAlpha(alpha: Float) {
        val toolbar = getToolbar()
        if (toolbar != null) {
            val childrenCount: Int = toolbar.childCount
            for (i in 0 until childrenCount) {
                val child = toolbar.getChildAt(i)
                // Only direct TextView children fade; other children and nested views keep their
                // alpha.
                if (child is TextView) {
                    child.setAlpha(alpha)
                }
            }
        } else {
            mainActivity.setToolbarTextAlpha(alpha)
        }
    }

    fun setToolbarAlpha(alpha: Int) {
        val toolbar = getToolbar()
        if (toolbar != null) {
            // Keeps the RGB of defaultToolbarColor and replaces only its alpha, 0..255.
            toolbar.setBackgroundColor(
                    Color.argb(alpha,
                            Color.red(defaultToolbarColor),
                            Color.green(defaultToolbarColor),
                            Color.blue(defaultToolbarColor)))
        } else {
            mainActivity.setToolbarBackgroundAlpha(alpha)
        }
    }

    private fun showProgress() {
        mainActivity.setSubtitleResId(getToolbarMenuColor())
    }

    fun hideSystemUi() {
        val window: Window = requireActivity().window
        val decorView: View? = window.decorView
        if (decorView != null) {
            // Hides the status and navigation bars in sticky immersive mode; on tablets the
            // activity also stops applying window insets.
            decorView.systemUiVisibility = UI_OPTIONS
            if (isTablet) {
                mainActivity.applyWindowInsets(false)
            }
        }
    }

    fun showSystemUi() {
        val window: Window = requireActivity().window
        val decorView: View? = window.decorView
        // Zero clears every flag set by hideSystemUi.
        decorView?.systemUiVisibility = 0
        if (isTablet) {
            mainActivity.applyWindowInsets(true)
        }
    }

    companion object {
        private const val UI_OPTIONS = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)

        @JvmStatic
        protected fun tintMenuIcons(menu: Menu, color: Int) {
            for (i in 0 until menu.size()) {
                val item = menu.getItem(i)
                val drawable = item.icon
                drawable?.setTintListCompat(color)
            }
        }
    }
}
