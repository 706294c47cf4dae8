/*
 * Date and millisecond helpers: conversion to seconds, day arithmetic in SyncedTime's time zone,
 * and a week-recency check against the synced clock instead of the device clock.
 */
@file:JvmName("DateKt")

package ru.rt.video.app.ext.util

import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import ru.rt.video.app.utils.timesync.SyncedTime

fun Date.toSeconds(): Long = TimeUnit.MILLISECONDS.toSeconds(time)

fun Long.toSeconds(): Long = TimeUnit.MILLISECONDS.toSeconds(this)

fun Date.dateToSeconds(): Long = toSeconds()

fun dateToMillis(date: Date): Long = date.time

/** Milliseconds from [to] back to [from]. */
fun dateDiff(from: Date, to: Date): Long = from.time - to.time

fun Date.shiftBy(millis: Number): Date = Date(time + millis.toLong())

fun Date.shiftByOneDay(): Date = addDays(1)

fun Date.shiftDate(days: Long): Date = addDays(days.toInt())

/**
 * Adds calendar days rather than 24-hour blocks, so across a daylight-saving change the shift may
 * be 23 or 25 hours.
 */
fun Date.addDays(days: Int): Date = Calendar.getInstance(SyncedTime.timeZone).apply {
    time = this@addDays
    add(Calendar.DATE, days)
}.time

/**
 * A future date gives a negative difference, so it counts as less than a week ago.
 */
fun Date.isLessThanWeekAgo(): Boolean = SyncedTime.syncedTimeMillis - time < TimeUnit.DAYS.toMillis(7)
