/*
 * Wraps a context built from a copy of the base configuration with only the locale changed,
 * leaving the base context as it was.
 */
package com.tordaria.zabava.utils

import android.content.Context
import android.content.ContextWrapper
import java.util.Locale

/**
 * A context whose resources use the given language, whatever the device's locale.
 */
class CustomLocalContextWrapper(base: Context, language: String) : ContextWrapper(createLocalizedContext(base, language))

/**
 * Top-level, since it must run before ContextWrapper's constructor does.
 */
private fun createLocalizedContext(base: Context, language: String): Context {
    val configuration = android.content.res.Configuration(base.resources.configuration)
    configuration.setLocale(Locale(language))
    return base.createConfigurationContext(configuration)
}
