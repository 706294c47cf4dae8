/*
 * Pairs an optional target screen with a menu id that defaults to -1.
 */
package com.tordaria.zabava.v4.ui.menu

import ru.rt.video.app.navigation.api.Screens

data class MenuItemParams(
        val screen: Screens?,
        val id: Int = -1
)
