/*
 * Wraps a ServiceTabItem as a selectable FilterOption whose display name is the tab item's name.
 */
package com.tordaria.zabava.common.filter

import ru.rt.video.app.networkdata.data.ServiceTabItem

class ServiceTabItemFilterOption(val serviceTabItem: ServiceTabItem) : FilterOption() {
    override val name: String
        get() = serviceTabItem.name

    /**
     * Equality and hashing both defer to the wrapped tab item, so options built from equal items
     * are treated as the same option.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServiceTabItemFilterOption) return false
        return serviceTabItem == other.serviceTabItem
    }

    override fun hashCode(): Int {
        return serviceTabItem?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ServiceTabItemFilterOption(serviceTabItem=$serviceTabItem)"
    }
}
