/*
 * A single flag, read on demand, about the app's server setup state.
 */
package ru.rt.video.app.utils

interface IInjectHelper {
    /** True once the app has what it needs from the server (the API addresses) to work. */
    val isInjected: Boolean
}
