/*
 * Checked exception that keeps the throwable it is built with as its cause.
 */
package com.quadenex.viewrightplayer2.hls.source.vmx

internal class VmxIdleException(throwable: Throwable) : Exception(throwable)
