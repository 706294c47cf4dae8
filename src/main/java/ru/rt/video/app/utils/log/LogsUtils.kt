/*
 * Formats API log records as text. The short form gives the date, the code and the URL. The full
 * form also adds params, the pretty-printed request body and the response JSON. Either form adds a
 * result-code line only when the code differs from okCode.
 */
package ru.rt.video.app.utils.log

import ru.rt.video.app.utils.JsonFormatter

object LogsUtils {

    enum class LogMode { API_LOG_MODE, SPY_LOG_MODE }

    /**
     * It is mutable, so callers can change which status counts as success for every later call
     * that formats a record.
     */
    var okCode = 200

    fun formatShortLog(logApiRecord: LogApiRecord): String {
        val codeLine = "\nResult code: " + logApiRecord.code
        return logApiRecord.date + "\n" +
                ("${logApiRecord.code} ${logApiRecord.url}" +
                        if (logApiRecord.code == okCode) "" else codeLine)
    }

    fun formatFullLog(logApiRecord: LogApiRecord): String {
        val codeLine = "\nResult code: " + logApiRecord.code + "\n"
        val paramsLine = logApiRecord.params + "\n"
        var json = ""
        var debugRequestBody = ""
        if (logApiRecord.json.isNullOrEmpty() == false) {
            json = JsonFormatter.format(logApiRecord.json)
        }
        if (logApiRecord.requestBody.isNullOrEmpty() == false) {
            debugRequestBody = JsonFormatter.format(logApiRecord.requestBody) + "\n"
        }
        // Parts are joined in this order: date, code and URL, params, request body, the non-OK
        // code line, then the response JSON with no trailing newline.
        return (logApiRecord.date + "\n" +
                ("${logApiRecord.code} ${logApiRecord.url}" +
                        (if (logApiRecord.params.isNullOrEmpty()) "" else paramsLine) +
                        debugRequestBody +
                        (if (logApiRecord.code == okCode) "" else codeLine)) +
                json
                )
    }
}
