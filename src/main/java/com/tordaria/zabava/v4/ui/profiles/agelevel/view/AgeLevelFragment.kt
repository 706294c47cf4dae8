/*
 * Shows a horizontal, snapping list of age levels for one profile next to a switch, and keeps the
 * selected level and switch state in step with the presenter. The profile comes from the arguments
 * set by newInstance, and injection runs in onCreate. A selection arrives in one of two ways: the
 * list settles on a snapped item, or a tap event comes from the shared UI events handler. Both
 * paths go through selectItem, which reports to the presenter and then updates the adapter, and
 * through setAgeLevel, which refreshes the texts. The presenter drives the screen back through
 * showAgeLevelItems, setPinSwitchState and the progress methods.
 */
package com.tordaria.zabava.v4.ui.profiles.agelevel.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.common.FragmentType
import com.tordaria.zabava.v4.ui.common.moxy.BaseMvpFragment
import com.tordaria.zabava.v4.ui.profiles.agelevel.presenter.AgeLevelPresenter
import com.tordaria.zabava.v4.ui.profiles.edit.view.ProfileSettingView
import com.tordaria.zabava.v4.utils.decoration.SpaceItemDecoration
import androidx.core.widget.ContentLoadingProgressBar
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.di.profiles.agelevel.AgeLevelModule
import ru.rt.video.app.ext.app.getDisplaySize
import ru.rt.video.app.ext.view.invisible
import ru.rt.video.app.ext.view.visible
import ru.rt.video.app.networkdata.data.Profile
import ru.rt.video.app.recycler.uiitem.AgeLevelItem
import ru.rt.video.app.recycler.uiitem.AgeLevelItemUiEvent
import javax.inject.Inject

class AgeLevelFragment : BaseMvpFragment(), AgeLevelView {

    /**
     * Read on first use of profile. The `!!` throws if the fragment has no arguments, and the cast
     * fails if KEY_PROFILE does not hold a Profile.
     */
    private val profileLazy = lazy { arguments!!.getSerializable(KEY_PROFILE) as Profile }

    @Inject
    lateinit var adapter: AgeLevelAdapter

    @Inject
    lateinit var uiEventsHandler: UiEventsHandler

    override fun getTitle(): CharSequence = getString(R.string.age_level_title)
    override fun shouldShowToolbar(): Boolean = false
    override fun getFragmentType(): FragmentType = FragmentType.NO_MENU_FRAGMENT

    @Inject
    @InjectPresenter
    lateinit var presenter: AgeLevelPresenter

    private val snapHelper = LinearSnapHelper()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so the presenter field the binder hands out is
        // already set by then.
        baseActivity.getActivityComponent()
            .plus(AgeLevelModule)
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Clears the injected handler's disposables on destroy; the item-event subscription below
        // is also tied to the view's lifetime.
        uiEventsHandler.disposables.clear()
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.age_level_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(requireView().findViewById<RecyclerView>(R.id.ageLevelList)!!) {
            // LinearSnapHelper settles the list with the item nearest the centre; the scroll
            // listener below reads that item.
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = this@AgeLevelFragment.adapter
            snapHelper.attachToRecyclerView(this)
            setHasFixedSize(true)
            val spaceBetweenItems = resources.getDimensionPixelSize(R.dimen.age_level_item_spacing)
            addItemDecoration(SpaceItemDecoration(spaceBetweenItems, true))

            // Unless isTablet is set, half the display width goes on each side so the first and
            // last items can reach the centre. For example, a 1080 px wide display gives 540 px of
            // padding on each side.
            if (!isTablet) {
                val padding = getDisplaySize().x / 2
                setPadding(padding, 0, padding, 0)
            }
        }

        requireView().findViewById<RecyclerView>(R.id.ageLevelList)!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Acts only once scrolling stops. It takes the adapter position of the snapped
                // child, or position 0 when no snap view is found.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val snapView: View? = snapHelper.findSnapView(recyclerView.layoutManager)
                    val pos = if (snapView != null) {
                        recyclerView.getChildAdapterPosition(snapView)
                    } else {
                        0
                    }
                    val item: AgeLevelItem = adapter.items[pos] as AgeLevelItem
                    // No scrolling is requested here, because the list already rests on this item.
                    selectItem(item, scrollToItem = false)
                    setAgeLevel(item.ageLevel.age)
                }
            }
        })

        // Does nothing when the adapter has no selected item. Otherwise it refreshes the texts,
        // which also re-reads the switch, and sends the current item with the new switch state to
        // the presenter.
        requireView().findViewById<ProfileSettingView>(R.id.ageLevelItem)!!.onSwitchChangedAction = { enabled ->
            adapter.getSelectedItem()?.let {
                setAgeLevel(it.ageLevel.age)
                presenter.changeAgeLevelSettings(profile, it, enabled)
            }
        }
        // Tap events for age-level items select and scroll to the tapped item; the subscription
        // ends when the view is destroyed.
        uiEventsHandler.getAllEvents()
            .filter { it.data is AgeLevelItemUiEvent }
            .map { it.data as AgeLevelItemUiEvent }
            .subscribe {
                selectItem(it.item, scrollToItem = true)
                setAgeLevel(it.item.ageLevel.age)
            }.unsubscribeOnDestroyView()
    }

    /**
     * Swaps in the new items and, when the adapter reports a selection, shows its texts and
     * scrolls to it. The presenter is not called, since no new selection was made.
     */
    override fun showAgeLevelItems(items: List<AgeLevelItem>) {
        adapter.replaceItems(items)
        adapter.getSelectedItem()?.let { selectedItem ->
            setAgeLevel(selectedItem.ageLevel.age)
            scrollToItem(selectedItem)
        }
    }

    /**
     * Passes age, which may be null, into all three format strings, then sets which text is
     * visible.
     */
    private fun setAgeLevel(age: Int?) {

        with(requireView().findViewById<TextView>(R.id.ageLevelText)!!) {
            text = getString(R.string.age_level_pin_content, age)
        }

        with(requireView().findViewById<TextView>(R.id.ageLevelOffText)!!) {
            text = getString(R.string.age_level_pin_content_off, age)
        }

        requireView().findViewById<ProfileSettingView>(R.id.ageLevelItem)!!.setCaptionWithFallback(getString(R.string.age_level_caption, age))

        // Visibility follows the current switch state each time, so the on and off texts never
        // both show.
        onAlertConfirm()
    }

    /**
     * Finds the position by equality with the adapter's items; an item not in the list gives -1.
     */
    private fun scrollToItem(ageLevelItem: AgeLevelItem) {
        requireView().findViewById<RecyclerView>(R.id.ageLevelList)!!.scrollToPosition(adapter.items.indexOf(ageLevelItem))
    }

    override fun setPinSwitchState(enabled: Boolean) {
        requireView().findViewById<ProfileSettingView>(R.id.ageLevelItem)!!.setSwitchChecked(enabled)
    }

    override fun showProgress() {
        requireView().findViewById<ContentLoadingProgressBar>(R.id.progressBar)!!.show()
        requireView().findViewById<RecyclerView>(R.id.ageLevelList)!!.invisible()
    }

    /**
     * A checked switch shows ageLevelText and hides ageLevelOffText; an unchecked switch does the
     * reverse.
     */
    private fun onAlertConfirm() {
        if (requireView().findViewById<ProfileSettingView>(R.id.ageLevelItem)!!.isSwitchChecked()) {
            requireView().findViewById<TextView>(R.id.ageLevelText)!!.visible()
            requireView().findViewById<TextView>(R.id.ageLevelOffText)!!.invisible()
        } else {
            requireView().findViewById<TextView>(R.id.ageLevelText)!!.invisible()
            requireView().findViewById<TextView>(R.id.ageLevelOffText)!!.visible()
        }
    }

    override fun hideProgress() {
        requireView().findViewById<ContentLoadingProgressBar>(R.id.progressBar)!!.hide()
        requireView().findViewById<RecyclerView>(R.id.ageLevelList)!!.visible()
    }

    private fun selectItem(item: AgeLevelItem, scrollToItem: Boolean) {
        val ageLevel = item.ageLevel
        // Compares ids rather than whole items, so settling again on the already selected level
        // does not call the presenter again.
        if (ageLevel.id == adapter.getSelectedItem()?.ageLevel?.id) {
            return
        }

        // save the settings for the newly selected age level
        presenter.changeAgeLevelSettings(profile, item, requireView().findViewById<ProfileSettingView>(R.id.ageLevelItem)!!.isSwitchChecked())

        // The adapter marks the new item only after the presenter has received it together with
        // the current switch state.
        adapter.selectItem(item)

        if (scrollToItem) {
            scrollToItem(item)
        }

    }

    /**
     * Internal so that the presenters binder in this package can copy the profile into the
     * presenter.
     */
    internal val profile: Profile
        get() = profileLazy.value

    companion object {
        private const val KEY_PROFILE = "profile"

        /**
         * Creation has to go through here, because profile reads KEY_PROFILE from the arguments;
         * bundleOf stores the Profile as a Serializable.
         */
        fun newInstance(profile: Profile) = AgeLevelFragment().apply {
            arguments = bundleOf(KEY_PROFILE to profile)
        }
    }
}
