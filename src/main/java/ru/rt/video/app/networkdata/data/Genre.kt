/*
 * Serializable genre record with id, name and default category id, which also supplies its name
 * through Tag.
 */
package ru.rt.video.app.networkdata.data

import java.io.Serializable

import ru.rt.video.app.utils.common.Tag

data class Genre(
        val id: Int,
        val name: String,
        val defaultCategoryId: Int
) : Serializable, Tag {
    companion object {
        const val TITLE_ITEM_ID = -1
    }

    override fun name() = name
}
