/*
 * Session-expiry subtype whose errorCode is always ErrorResponse.ERROR_CODE_UPDATE_TOKEN_NEEDED.
 */
package ru.rt.video.app.exception

import ru.rt.video.app.networkdata.data.ErrorResponse

class UpdateTokenNeededException : SessionExpiredException(ErrorResponse.ERROR_CODE_UPDATE_TOKEN_NEEDED)
