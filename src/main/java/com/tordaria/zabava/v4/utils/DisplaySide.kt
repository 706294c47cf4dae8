/*
 * Three-way side marker: left, right or no side.
 */
package com.tordaria.zabava.v4.utils

enum class DisplaySide {
    LEFT_SIDE,
    RIGHT_SIDE,
    NONE
}
