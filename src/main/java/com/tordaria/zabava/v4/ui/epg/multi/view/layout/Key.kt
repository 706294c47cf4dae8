/*
 * Pairs a day with a minute; toIndex and fromIndex map a Key to and from one flat Int, and the
 * flags tell which parts are zero.
 */
package com.tordaria.zabava.v4.ui.epg.multi.view.layout

data class Key(
        val day: Int,
        val minute: Int
) {
    val isMinuteOnly: Boolean
        get() = !isZero && day == 0

    val isDayOnly: Boolean
        get() = !isZero && minute == 0

    val isZero: Boolean
        get() = minute == 0 && day == 0

    val isSpecial: Boolean
        get() = isZero || isDayOnly || isMinuteOnly

    override fun toString(): String = "($day, $minute)"

    companion object {
        /**
         * The round trip holds for minute in 0 until 8640: Key(2, 15) gives 17295, and
         * fromIndex(17295) returns (2, 15).
         */
        fun toIndex(key: Key): Int {
            return (key.day * 8640) + key.minute
        }

        fun fromIndex(index: Int): Key {
            val day = index / 8640
            val minute = index - (day * 8640)
            return Key(day, minute)
        }

        fun ofMinute(minute: Int) : Key {
            return Key(0, minute)
        }

        fun ofDay(day: Int) : Key {
            return Key(day, 0)
        }
    }
}
