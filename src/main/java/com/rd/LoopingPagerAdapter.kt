package com.rd

interface LoopingPagerAdapter {
    /** The number of real pages, unlike PagerAdapter.getCount of a looping adapter. */
    val realCount: Int

    /**
     * A count of zero throws ArithmeticException here.
     */
    fun toRealPosition(position: Int): Int = position % realCount

    /**
     * For count 10: 1073741823 - 3 = 1073741820, which maps to real position 0.
     */
    fun getStartPosition(): Int = if (realCount == 0) 0 else Integer.MAX_VALUE / 2 - Integer.MAX_VALUE / 2 % realCount

    companion object
}
