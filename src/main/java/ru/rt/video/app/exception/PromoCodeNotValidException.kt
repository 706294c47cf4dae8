/*
 * Extends Throwable directly, so handlers catching only Exception never catch it.
 */
package ru.rt.video.app.exception

class PromoCodeNotValidException : Throwable()
