/*
 * Pairs the build's debug flag with a signature check that is delegated on every call.
 */
package ru.rt.video.app.utils

/**
 * Facts about the running app that the purchase code checks.
 */
class AppInfoHelper(
    private val appSignatureInspector: IAppSignatureInspector,
    val isDebug: Boolean
) {
    fun isAppSignatureValid(): Boolean = appSignatureInspector.isSignatureValid()
}
