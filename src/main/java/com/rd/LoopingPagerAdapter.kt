package com.rd

interface LoopingPagerAdapter {
    val count: Int

    /**
     * A count of zero throws ArithmeticException here.
     */
    fun toRealPosition(position: Int): Int = position % count

    /**
     * For count 10: 1073741823 - 3 = 1073741820, which maps to real position 0.
     */
    fun getStartPosition(): Int = if (count == 0) 0 else Integer.MAX_VALUE / 2 - Integer.MAX_VALUE / 2 % count

    companion object
}
