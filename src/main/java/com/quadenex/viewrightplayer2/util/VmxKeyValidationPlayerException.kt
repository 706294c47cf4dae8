package com.quadenex.viewrightplayer2.util

// VMX key validation failure reported by the ViewRight web client
class VmxKeyValidationPlayerException(cause: Throwable) : PlayerException(cause, false)
