/*
 * Enumerates four fragment kinds; no behavior is attached to them here.
 */
package com.tordaria.zabava.v4.ui.common

enum class FragmentType {

    MENU_FRAGMENT,
    NO_MENU_FRAGMENT,
    NO_MENU_FOR_TABLET_FRAGMENT,
    INNER_FRAGMENT
}
