/*
 * Lets AppInfoHelper check the signature without knowing how the check is done.
 */
package ru.rt.video.app.utils

interface IAppSignatureInspector {
    /** True only when the app is signed with the expected certificate. */
    fun isSignatureValid(): Boolean
}
