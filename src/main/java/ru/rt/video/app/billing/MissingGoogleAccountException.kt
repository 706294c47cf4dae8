/*
 * A throwable with no message or cause, recognised only by its type.
 */
package ru.rt.video.app.billing

class MissingGoogleAccountException : Throwable()
