/*
 * Provides the base for items shown in media blocks. Equality, hash and text all come from the
 * wrapped item, so two wrappers of equal items compare equal even if they are different
 * subclasses. Subclasses without images get an empty list.
 */
package ru.rt.video.app.networkdata.data.mediaview

import java.io.Serializable

abstract class MediaBlockBaseItem<T> : Serializable {

    abstract val item: T

    open fun getImages(): List<String>? = emptyList()

    override fun equals(other: Any?): Boolean {
        return if (other is MediaBlockBaseItem<*>) {
            this.item == other.item
        } else super.equals(other)
    }

    /**
     * The item must not be null, because the !! throws on null.
     */
    override fun hashCode(): Int = item!!.hashCode()

    override fun toString(): String = this::class.java.simpleName + "(item='$item')"

    companion object {
        private const val serialVersionUID = 1
    }
}
