/*
 * Wraps a GooglePlayIntent as the body of a ticket confirmation request.
 */
package ru.rt.video.app.networkdata.data

data class ConfirmTicketByIdRequest(
    val googlePlayIntent: GooglePlayIntent
)
