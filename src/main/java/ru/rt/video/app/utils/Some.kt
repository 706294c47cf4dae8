/*
 * Non-empty Optional case holding its value; toOptional creates it only for non-null input.
 */
package ru.rt.video.app.utils

class Some<T>(val value: T) : Optional<T>()
