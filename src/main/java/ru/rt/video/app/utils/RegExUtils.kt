/*
 * Holds compiled validation patterns for email, phone and password input, exposed through
 * read-only getters.
 */
package ru.rt.video.app.utils

import kotlin.text.Regex

/**
 * This objects contains regular expressed used in project
 */
object RegExUtils {

    private val EMAIL_REGEX = Regex("^[-a-z0-9~!\$%^&*_=+}{\\'?]+(\\.[-a-z0-9~!\$%^&*_=+}{\\'?]+)*@([a-z0-9_][-a-z0-9_]*(\\.[-a-z0-9_]+)*\\.[a-z]{2,6})\$")
    /**
     * Accepts 9 followed by nine digits, optionally after a leading 7 or 8, so 10 or 11 digits in
     * all.
     */
    private val PHONE_REGEX = Regex("^([78])?9\\d{9}\$")
    /**
     * Matches only the display form +7 9XX XXX-XX-XX, with its spaces and dash included.
     */
    private val PHONE_FORMAT_REGEX = Regex("^\\+7 9\\d{2} \\d{3}-\\d{2}-\\d{2}\$")
    private val PASSWORD_REGEX = Regex("""^[-a-zA-Zа-яА-Я0-9-.@&!?:+*/=#№%$^;}{\'?]{6,50}""")

    val emailRegex get() = EMAIL_REGEX
    val phoneRegex get() = PHONE_REGEX
    val phoneFormatRegex get() = PHONE_FORMAT_REGEX
    val passwordRegex get() = PASSWORD_REGEX
}
