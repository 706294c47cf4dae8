package ru.rt.video.app.networkdata.data

/**
 * Being a const val, this string is inlined into callers at compile time, so callers must be
 * recompiled if it changes.
 */
const val PAYMENT_TYPE_REFILL = "account_refill"
