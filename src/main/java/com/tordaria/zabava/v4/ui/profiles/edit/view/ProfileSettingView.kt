/*
 * A settings row for the profile edit screen that inflates an icon, title, caption and switch,
 * fills them from XML attributes, and makes a tap anywhere on the row flip the switch and report
 * the new state through onSwitchChangedAction. Child views are found through getChildView, which
 * caches lookups by id. Calling setOnItemClickListener replaces the row's click handler, so that
 * row no longer toggles the switch.
 */
package com.tordaria.zabava.v4.ui.profiles.edit.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.tordaria.zabava.v4.app4.R
import kotlinx.android.synthetic.main.profile_edit_item.view.*
import ru.rt.video.app.ext.view.gone
import ru.rt.video.app.ext.view.invisible
import ru.rt.video.app.ext.view.visible

class ProfileSettingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Created lazily by getChildView; a missed lookup stores null and is retried on the next call.
     */
    private var viewCache: HashMap<Int, View?>? = null
    var onSwitchChangedAction: (Boolean) -> Unit = {}

    init {
        val rootView = inflate(context, R.layout.profile_edit_item, this)
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ProfileSettingView)
        try {
            val title = attributes.getString(R.styleable.ProfileSettingView_psv_item_title)
            val caption = attributes.getString(R.styleable.ProfileSettingView_psv_item_caption)
            val showSwitch =
                attributes.getBoolean(R.styleable.ProfileSettingView_psv_item_show_switch, false)
            // -1 marks a missing icon attribute, in which case the layout's own image stays.
            val icon = attributes.getResourceId(R.styleable.ProfileSettingView_psv_item_icon, -1)
            // A missing title collapses its view, but a missing caption is only hidden, so the row
            // keeps its space.
            if (title != null) {
                rootView.profileEditItemTitle.text = title
            } else {
                rootView.profileEditItemTitle.gone()
            }
            if (caption != null) {
                rootView.profileEditItemCaption.text = caption
            } else {
                rootView.profileEditItemCaption.invisible()
            }
            rootView.profileEditItemSwitch.visibility = if (!showSwitch) View.INVISIBLE else View.VISIBLE
            if (icon != -1) {
                val drawable = ContextCompat.getDrawable(context, icon)
                rootView.profileEditItemIcon.setImageDrawable(drawable)
            }
        } finally {
            // Recycling in finally returns the typed array even when reading an attribute throws.
            attributes.recycle()
        }
        (getChildView(R.id.profileEditItemContainer) as ConstraintLayout).setOnClickListener {
            // The switch is toggled in code, then its new state is read back and passed to
            // onSwitchChangedAction.
            getChildView(R.id.profileEditItemSwitch).let {
                (it as SwitchCompat).isChecked = !(getChildView(R.id.profileEditItemSwitch) as SwitchCompat).isChecked
                onSwitchChangedAction.invoke((getChildView(R.id.profileEditItemSwitch) as SwitchCompat).isChecked)
            }
        }
    }

    fun setIcon(iconRes: Int) {
        getChildView(R.id.profileEditItemIcon).let {
            (it as AppCompatImageView).setImageResource(iconRes)
        }
    }

    fun setOnItemClickListener(onClick: () -> Unit) {
        (getChildView(R.id.profileEditItemContainer) as ConstraintLayout).setOnClickListener { onClick() }
    }

    fun setSwitchChecked(action: Boolean) {
        // The change is posted to the switch's message queue, so isSwitchChecked called right
        // after on the main thread still returns the old state.
        getChildView(R.id.profileEditItemSwitch).let {
            (it as SwitchCompat).post {
                it.isChecked = action
            }
        }
    }

    fun isSwitchChecked(): Boolean {
        getChildView(R.id.profileEditItemSwitch).let {
            val switch = (it as SwitchCompat)
            return switch.isChecked
        }
    }

    /**
     * A null or empty caption shows the fallback, and the caption is made visible even if the
     * constructor hid it.
     */
    fun setCaptionWithFallback(caption: String?, fallback: String = "") {
        (getChildView(R.id.profileEditItemCaption) as TextView).visible()
        (getChildView(R.id.profileEditItemCaption) as TextView).text =
            if (caption.isNullOrEmpty()) fallback else caption
    }

    // Looks each child view up once and keeps it cached by id
    fun getChildView(id: Int): View? {
        if (viewCache == null) {
            viewCache = hashMapOf()
        }
        var cachedView: View? = viewCache!![id]
        if (cachedView == null) {
            cachedView = findViewById(id)
            viewCache?.put(id, cachedView)
        }
        return cachedView
    }
}
