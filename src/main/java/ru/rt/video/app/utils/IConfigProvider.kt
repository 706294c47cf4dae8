/*
 * isDebug also turns on HTTP logging in createHttpLoggingInterceptor, and certificateFingerprint
 * has the format that AppSignatureInspector compares against.
 */
package ru.rt.video.app.utils

/**
 * Build facts of the app: version, build type, signing certificate and source revision.
 */
interface IConfigProvider {
    val versionName: String
    val isDebug: Boolean
    /** SHA-1 of the signing certificate the app must carry, as colon-separated hex pairs. */
    val certificateFingerprint: String
    val buildDate: String
    val commitHash: String
}
