/*
 * Selectable, serializable filter entry with a mutable selection flag and display name.
 */
package com.tordaria.zabava.common.filter

import java.io.Serializable

abstract class FilterOption : Serializable {

    var isSelected: Boolean = false

    abstract val name: String
}
