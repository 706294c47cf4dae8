package ru.rt.video.app.networkdata.data

/**
 * Sent as {}.
 */
class ConfirmTicketEmptyBody
