/*
 * Signals an unsupported country; it carries no message, cause or data.
 */
package ru.rt.video.app.exception

class CountryNotSupportedException : Exception()
