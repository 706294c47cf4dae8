/*
 * The caller must call unlock when the action ends; if action throws, isLocked stays true and
 * every later tap is ignored.
 */
package com.tordaria.zabava.utils

/**
 * Ignores repeated taps while an action started by the first one is still running.
 */
class MultipleClickLocker {

    var isLocked: Boolean = false

    /** Runs [action] and locks, unless already locked. */
    fun tryLock(action: () -> Unit) {
        if (!isLocked) {
            isLocked = true
            action()
        }
    }

    fun unlock() {
        isLocked = false
    }
}
