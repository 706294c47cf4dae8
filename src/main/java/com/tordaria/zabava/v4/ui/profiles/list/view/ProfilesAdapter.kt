/*
 * Keeps the ProfileItem rows rendered by ProfileDelegate and updates them in place. It can replace
 * the whole list, insert or update a profile matched by id, remove one, and move the current flag.
 * Every method casts items to ProfileItem, so the list must hold only ProfileItem entries or a
 * ClassCastException is thrown.
 */
package com.tordaria.zabava.v4.ui.profiles.list.view

import ru.rt.video.app.networkdata.data.ProfileType
import ru.rt.video.app.recycler.uiitem.ProfileItem
import ru.rt.video.app.recycler.uiitem.UiItem
import ru.rt.video.app.recycler.uiitem.UiItemsAdapter

class ProfilesAdapter(profileDelegate: ProfileDelegate)
    : UiItemsAdapter() {

    init {
        delegatesManager.addDelegate(profileDelegate)
    }

    /**
     * This is a linear search on profile.id that returns the first match, or -1 when no item has
     * that id.
     */
    private fun indexOfProfile(item: ProfileItem): Int {
        items.forEachIndexed { index, profileItem ->
            profileItem as ProfileItem
            if (profileItem.profile.id == item.profile.id) {
                return index
            }
        }
        return -1
    }

    fun setCurrentProfile(profileItem: ProfileItem) {
        items.forEach {
            it as ProfileItem
            // Exactly the items whose id matches become current, and all others are cleared.
            it.current = it.profile.id == profileItem.profile.id
        }
        // A full refresh is used because any number of rows may have changed their flag.
        notifyDataSetChanged()
    }

    fun setProfiles(profiles: List<ProfileItem>) {
        items.clear()
        items.addAll(profiles)
        notifyDataSetChanged()
    }

    fun upsertProfile(profileItem: ProfileItem) {
        val index = indexOfProfile(profileItem)
        // An existing id is replaced at its position, and an unknown id is appended at the end.
        if (index != -1) {
            items[index] = profileItem
            notifyItemChanged(index)
        } else {
            items.add(profileItem)
            notifyItemInserted(items.size - 1)
        }
    }

    fun removeProfile(profileItem: ProfileItem) {
        val index = indexOfProfile(profileItem)
        if (index != -1) {
            items.removeAt(index)
            notifyItemRemoved(index)

            // If the removed profile was current, the first MASTER profile becomes current so one
            // row stays selected. Nothing happens if there is no master.
            if (profileItem.current) {
                val masterProfileItem = items.firstOrNull {
                    (it as ProfileItem).profile.type == ProfileType.MASTER } as ProfileItem?
                masterProfileItem?.let {
                    val masterProfileIndex = items.indexOf(masterProfileItem)
                    if (masterProfileIndex != -1) {
                        masterProfileItem.current = true
                        notifyItemChanged(masterProfileIndex)
                    }
                }
            }
        }
    }
}
