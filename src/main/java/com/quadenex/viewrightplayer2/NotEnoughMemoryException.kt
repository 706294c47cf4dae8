package com.quadenex.viewrightplayer2

import java.io.IOException

/**
 * Исключение загрузки AES ключа для офлайн просмотра, которое бросается,
 * когда на устройстве недостаточно свободного места
 * */
internal class NotEnoughMemoryException : IOException()
