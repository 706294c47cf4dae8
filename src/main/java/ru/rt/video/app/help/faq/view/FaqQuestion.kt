/*
 * Holds one numbered FAQ question, its answer and a mutable open flag.
 */
package ru.rt.video.app.help.faq.view

data class FaqQuestion(
    val questionNumber: Int,
    val question: String,
    val answer: String,
    var isOpen: Boolean = false
)
