/*
 * Declares an interface with no members, so implementers inherit nothing from it.
 */
package ru.rt.video.app.domain.api.preference

interface IDomainPrefs
