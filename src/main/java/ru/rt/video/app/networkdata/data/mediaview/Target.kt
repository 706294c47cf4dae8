package ru.rt.video.app.networkdata.data.mediaview

import java.io.Serializable

abstract class Target<T>(
    val type: String = "",
    val title: String? = null
) : Serializable {

    abstract fun getItem(): T

    override fun toString(): String = "${javaClass.simpleName}(item='${getItem()}')"

    /**
     * Only the item is compared, so type, title and subclass are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Target<*>) {
            return getItem() == other.getItem()
        }

        return super.equals(other)
    }

    /**
     * Hash comes from the item, matching equals above.
     */
    override fun hashCode(): Int = getItem()?.hashCode()!!
}
