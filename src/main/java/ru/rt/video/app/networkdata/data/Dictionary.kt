/*
 * Marker interface with no members, usable as a common type tag.
 */
package ru.rt.video.app.networkdata.data

interface Dictionary
