/*
 * Carries a numeric error code with an optional description and message. The companion names the
 * code values that errorCode can be compared against.
 */
package ru.rt.video.app.networkdata.data

data class ErrorResponse(
    val errorCode: Int,
    val description: String?,
    val message: String?
) {
    companion object {
        const val CREDIT_LIMIT_EXCEEDED = 2_000_034
        const val ERROR_CODE_NONE = -1
        const val ERROR_CODE_DUPLICATE = 3
        const val ERROR_CODE_UNAUTHORIZED_REQUEST = 1_000_023
        const val ERROR_CODE_ACCOUNT_CHANGED = 1_000_039
        const val ERROR_CODE_NEED_UPGRADE = 1_000_052
        const val ERROR_CODE_UPDATE_TOKEN_NEEDED = 1_000_053

        const val GENERAL_PROBLEM_WITH_PERSONAL_ACCOUNT = 2_000_032

        /**
         * Written without digit separators, unlike its neighbours. The separators do not change a
         * value.
         */
        const val UNKNOWN_PROBLEM_WITH_PERSONAL_ACCOUNT = 2000033
        /**
         * Недостататочно средств на счету.
         */
        const val NOT_ENOUGH_MONEY = 2000035
    }
}
