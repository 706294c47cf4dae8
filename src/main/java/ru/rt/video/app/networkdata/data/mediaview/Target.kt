/*
 * Base class for link targets: each subclass supplies item, and item alone drives equality,
 * hashing and the text form.
 */
package ru.rt.video.app.networkdata.data.mediaview

import java.io.Serializable

abstract class Target<out T>(
    val type: String = "",
    val title: String? = null
) : Serializable {

    abstract val item: T

    override fun toString(): String = "${javaClass.simpleName}(item='$item')"

    /**
     * Targets with equal items are equal, even across subclasses or when their type and title
     * differ.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Target<*>) {
            return item == other.item
        }

        return super.equals(other)
    }

    override fun hashCode(): Int = item?.hashCode()!!
}
