/*
 * Binds ProfileItem entries of a UiItem list into profile_item rows. onCreateViewHolder inflates a
 * row and gives it the shared UiEventsHandler. onBindViewHolder then fills in the avatar, check
 * mark, name, age limit and mature-content text. It also wires the row and its overflow menu to
 * post ProfileItemUiEvent actions through that handler. The delegate only reads the item, and
 * ProfilesAdapter changes the current flags and triggers rebinds.
 */
package com.tordaria.zabava.v4.ui.profiles.list.view

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.PopupMenu

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import com.tordaria.zabava.v4.app4.R

import kotlinx.android.synthetic.main.profile_item.*

import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.ext.content.getColorCompat
import ru.rt.video.app.ext.view.inflate
import ru.rt.video.app.ext.widget.fromHtml
import ru.rt.video.app.networkdata.data.ProfileType
import ru.rt.video.app.recycler.uiitem.ProfileAction
import ru.rt.video.app.recycler.uiitem.ProfileItem
import ru.rt.video.app.recycler.uiitem.ProfileItemUiEvent
import ru.rt.video.app.recycler.uiitem.UiItem

/**
 * Every holder created here gets the same eventsHandler, so all rows post their events to one
 * receiver.
 */
class ProfileDelegate(private val eventsHandler: UiEventsHandler)
    : AbsListItemAdapterDelegate<ProfileItem, UiItem, ProfileViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): ProfileViewHolder =
            ProfileViewHolder(parent.inflate(R.layout.profile_item), eventsHandler)

    /**
     * The payloads are ignored, so every bind redraws all fields in full.
     */
    override fun onBindViewHolder(item: ProfileItem, holder: ProfileViewHolder, payloads: MutableList<Any>) {
        when (item.profile.type) {
            ProfileType.MASTER -> holder.profileItemImage.setImageResource(R.drawable.profile_avatar_master)
            ProfileType.CHILD -> holder.profileItemImage.setImageResource(R.drawable.profile_avatar_kid)
            ProfileType.ADD, ProfileType.DEFAULT -> holder.profileItemImage.setImageResource(R.drawable.profile_avatar_new)
            // A null type sets no image and leaves whatever image the view already shows.
            null -> Unit
        }
        holder.profileSelected.setImageResource(if (item.current) R.drawable.checkbox_checked else R.drawable.checkbox_unchecked)

        holder.profileItemTitle.text = item.profile.name
        // The age is a format argument, and the formatted result is parsed as HTML so the string
        // resource can carry markup.
        holder.profileItemAgeLimit.fromHtml(
                holder.itemView.context.getString(R.string.profile_age_limit, item.age))

        val isMatureContentAllowedText =
                if (item.profile.isEroticAllowed) {
                    holder.itemView.context.getString(R.string.profile_mature_content_allowed)
                } else {
                    holder.itemView.context.getString(R.string.profile_mature_content_disallowed)
                }
        holder.profileItemMatureContent.fromHtml(
                holder.itemView.context.getString(R.string.profile_mature_content_text, isMatureContentAllowedText))

        // Listeners are replaced on every bind, so each lambda captures the item that the row
        // currently shows.
        holder.itemView.setOnClickListener {
            // Tapping the profile that is already current posts nothing.
            if (!item.current) {
                holder.eventsHandler.postDefaultEvent(ProfileItemUiEvent(item, ProfileAction.ITEM_CLICK))
            }
        }

        holder.profileItemMenu.setOnClickListener {
            // A new popup is built on each tap, anchored at the end of the row's menu icon with
            // the profile popup style.
            val menu = PopupMenu(holder.itemView.context,
                    holder.itemView.findViewById<AppCompatImageView>(R.id.profileItemMenu)!!,
                    Gravity.END, 0, R.style.ProfilePopupMenuStyle)
            menu.inflate(R.menu.menu_profile_item)
            // The last entry of menu_profile_item is treated as the delete entry, so it must stay
            // last in that menu resource.
            val profileRemoveItem = menu.menu.getItem(menu.menu.size() - 1)
            val profileRemoveItemTitle = SpannableString(holder.itemView.context.getString(R.string.profile_menu_delete))
            // The colour span covers the whole title, from 0 to its length.
            profileRemoveItemTitle.setSpan(ForegroundColorSpan(holder.itemView.context.getColorCompat(R.color.coquelicot)),
                    0, profileRemoveItemTitle.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            profileRemoveItem.title = profileRemoveItemTitle
            // Delete is hidden for the current profile and for any profile that is not removable.
            profileRemoveItem.isVisible = item.profile.isRemovable && !item.current
            // Item ids other than delete and edit post nothing, and returning true marks the click
            // as handled.
            menu.setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.profile_menu_delete -> holder.eventsHandler.postDefaultEvent(ProfileItemUiEvent(item, ProfileAction.DELETE))
                    R.id.profile_menu_edit -> holder.eventsHandler.postDefaultEvent(ProfileItemUiEvent(item, ProfileAction.EDIT))
                }
                menu.dismiss()
                true
            }
            menu.show()
        }
    }

    /**
     * This checks items[position] and not the passed item.
     */
    override fun isForViewType(item: UiItem, items: MutableList<UiItem>, position: Int) = items[position] is ProfileItem
}
