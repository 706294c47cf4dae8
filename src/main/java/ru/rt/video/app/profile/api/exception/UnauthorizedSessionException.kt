/*
 * An Exception with a fixed message and no cause, for unauthorized sessions.
 */
package ru.rt.video.app.profile.api.exception

class UnauthorizedSessionException : Exception("Unauthorized session ")
