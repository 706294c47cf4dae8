package com.quadenex.viewrightplayer2.ui.views

/**
 * Исключение, вызываемое в случае упоминания некорректного использования.
 */
class InvalidSurfaceUsageException : UnsupportedOperationException()
