/*
 * Names a person of a given PersonType, and name() meets the Tag interface by returning the name
 * field.
 */
package ru.rt.video.app.networkdata.data

import java.io.Serializable
import ru.rt.video.app.utils.common.Tag

data class Person(
    val name: String,
    val type: PersonType
) : Serializable, Tag {
    override fun name(): String = name
}
