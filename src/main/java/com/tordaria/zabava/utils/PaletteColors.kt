/*
 * A serializable pair of light and dark colors, with a mutable text color that starts at 0.
 */
package com.tordaria.zabava.utils

import java.io.Serializable

class PaletteColors(
        var lightColor: Int,
        var darkColor: Int
) : Serializable {
    var textColor: Int = 0
}
