/*
 * Bundle builders that all delegate to AndroidX bundleOf, whether given several pairs or a single
 * pair.
 */
@file:JvmName("BundleKt")

package ru.rt.video.app.ext.os

import android.os.Bundle
import androidx.core.os.bundleOf as coreBundleOf

/** A bundle holding the given key-value pairs. */
fun bundleOf(vararg params: Pair<String, Any?>): Bundle = coreBundleOf(*params)

fun toBundle(vararg params: Pair<String, Any?>): Bundle = bundleOf(*params)

fun Pair<String, Any?>.toBundle(): Bundle = bundleOf(this)
