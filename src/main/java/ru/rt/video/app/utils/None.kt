/*
 * The single empty Optional; as Optional<Nothing> it fits every Optional<T> through covariance.
 */
package ru.rt.video.app.utils

object None : Optional<Nothing>()
