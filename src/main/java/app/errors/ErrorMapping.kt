/*
 * Converts any throwable into an ApiException. An existing ApiException passes through unchanged.
 * Unknown-host and Apollo network failures become no-internet errors, socket timeouts become
 * timeout errors, and everything else becomes unknown. Retrofit HTTP errors go through
 * fromHttpException. It parses the JSON error body into ApiErrorInfo and builds ErrorInfo with the
 * status and an optional blocking date. mapHttpError then picks the exception type from the status
 * and the text code.
 */
package app.errors

import logging.Logger2
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.beldevia.datacore.errorhandling.AccountNotFoundException
import com.beldevia.datacore.errorhandling.ApiException
import com.beldevia.datacore.errorhandling.AuthorizationRequiredException
import com.beldevia.datacore.errorhandling.ConfirmAttemptsIsExhaustedException
import com.beldevia.datacore.errorhandling.ExpiredConfirmCodeException
import com.beldevia.datacore.errorhandling.InvalidPhoneFormatException
import com.beldevia.datacore.errorhandling.SolmeTiaUserNotAddException
import com.beldevia.datacore.errorhandling.LoyaltyPromoCodeUserAlreadyExistException
import com.beldevia.datacore.errorhandling.LoyaltyPromoCodeUserForbiddenException
import com.beldevia.datacore.errorhandling.LoyaltyPromoCodeUserNotCustomerException
import com.beldevia.datacore.errorhandling.NetworkTimeoutException
import com.beldevia.datacore.errorhandling.NoInternetException
import com.beldevia.datacore.errorhandling.PhoneAlreadyRegisteredException
import com.beldevia.datacore.errorhandling.PhoneNotFoundException
import com.beldevia.datacore.errorhandling.PremiseNotFoundException
import com.beldevia.datacore.errorhandling.SectionUnavailableException
import com.beldevia.datacore.errorhandling.SmsSendIsForbiddenException
import com.beldevia.datacore.errorhandling.TimeTakenException
import com.beldevia.datacore.errorhandling.UnknownApiException
import com.beldevia.datacore.errorhandling.UnknownException
import com.beldevia.datacore.errorhandling.UserInactiveException
import com.beldevia.datacore.errorhandling.WrongConfirmCodeException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Date
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import retrofit2.HttpException

/**
 * Branches are tried in order and the first match wins. A 401 always gives
 * AuthorizationRequiredException whatever the body holds. Text-code-only checks come next, so a
 * 404 carrying the PHONE_NOT_FOUND code becomes PhoneNotFoundException. When apiErrorInfo is null,
 * textCode is null in every check.
 */
private fun mapHttpError(e: HttpException, errorInfo: ErrorInfo, apiErrorInfo: ApiErrorInfo?): ApiException {
    return when {
        e.code() == 401 -> AuthorizationRequiredException(errorInfo)
        apiErrorInfo?.textCode == ApiErrorCode.INVALID_PHONE_FORMAT.code -> InvalidPhoneFormatException(errorInfo)
        apiErrorInfo?.textCode == ApiErrorCode.INCORRECT_CONFIRM_CODE.code -> WrongConfirmCodeException(errorInfo)
        apiErrorInfo?.textCode == ApiErrorCode.CONFIRM_CODE_EXPIRED.code -> ExpiredConfirmCodeException(errorInfo)
        apiErrorInfo?.textCode == ApiErrorCode.CONFIRM_ATTEMPTS_IS_EXHAUSTED.code -> ConfirmAttemptsIsExhaustedException(errorInfo)
        apiErrorInfo?.textCode == ApiErrorCode.SMS_SEND_IS_FORBIDDEN.code -> SmsSendIsForbiddenException(errorInfo)
        apiErrorInfo?.textCode == ApiErrorCode.PHONE_ALREADY_REGISTERED.code -> PhoneAlreadyRegisteredException(errorInfo)
        apiErrorInfo?.textCode == ApiErrorCode.PHONE_NOT_FOUND.code -> PhoneNotFoundException(errorInfo)
        apiErrorInfo?.textCode == ApiErrorCode.ACCOUNT_NOT_FOUND.code -> AccountNotFoundException(errorInfo)
        apiErrorInfo?.textCode == ApiErrorCode.USER_INACTIVE.code -> UserInactiveException(errorInfo)
        // These 404 branches need both the status and the text code. The same code on another
        // status falls through to the later checks.
        e.code() == 404 && apiErrorInfo?.textCode == ApiErrorCode.PREMISE_NOT_FOUND.code -> PremiseNotFoundException(errorInfo)
        e.code() == 404 && apiErrorInfo?.textCode == ApiErrorCode.TIME_TAKEN.code -> TimeTakenException(errorInfo)
        // Status-only branches are reached only if no earlier text code matched.
        e.code() == 452 -> SolmeTiaUserNotAddException(errorInfo)
        e.code() == 406 -> SectionUnavailableException(errorInfo)
        // A 422 whose text code matches none of these three ends as UnknownApiException.
        e.code() == 422 && apiErrorInfo?.textCode == ApiErrorCode.PROMO_CODE_USER_ALREADY_EXISTS.code -> LoyaltyPromoCodeUserAlreadyExistException(errorInfo)
        e.code() == 422 && apiErrorInfo?.textCode == ApiErrorCode.PROMO_CODE_FORBIDDEN.code -> LoyaltyPromoCodeUserForbiddenException(errorInfo)
        e.code() == 422 && apiErrorInfo?.textCode == ApiErrorCode.PROMO_CODE_NOT_CUSTOMER.code -> LoyaltyPromoCodeUserNotCustomerException(errorInfo)
        else -> UnknownApiException(errorInfo)
    }
}

/**
 * Returns null when there is no error body or when the body does not hold errors[0].detail as
 * JSON. The body is read once here, since string() consumes it.
 */
private fun parseErrorInfo(e: HttpException): ApiErrorInfo? {

    val errorResponse = e.response()?.errorBody()?.string()

    return if (errorResponse == null) {
        null
    } else {
        try {
            Logger2.logDebug("TESTING response $errorResponse")
            val json = JSONObject(errorResponse)
            // Only the first error item is used. A missing or empty errors array, or a missing
            // detail, throws and lands in the catch below.
            val jErrorItem = json.getJSONArray("errors").getJSONObject(0)
            val detail = jErrorItem.getString("detail")
            // optString yields an empty string, not null, when code is absent. So textCode is null
            // only when there is no body or parsing fails.
            val code = jErrorItem.optString("code")
            // blocked_to is read from a top-level extra object, not from the error item.
            val blockedTo = parseBlockedTo(json)

            ApiErrorInfo(
                message = detail,
                textCode = code,
                blockedTo
            )
        } catch (e: Exception) {
            // Any parse failure is logged and becomes null, so fromHttpException falls back to the
            // exception's own message.
            Logger2.logError(e)
            null
        }
    }
}

/**
 * Returns null when extra is absent or blocked_to is missing, non-numeric or zero, because optLong
 * reports all of those as 0.
 */
fun parseBlockedTo(json: JSONObject): Long? {
    val extraObject = json.optJSONObject("extra")
    val blockedTo = extraObject?.optLong("blocked_to")

    return blockedTo?.takeUnless { it == 0L }
}

/**
 * The api detail replaces the HTTP message when present. blocked_to is taken as seconds, so a
 * value of 90 becomes Date(90000).
 */
private fun fromHttpException(e: HttpException): ApiException {
    val apiErrorInfo = parseErrorInfo(e)
    val errorInfo = ErrorInfo(
        apiMessage = apiErrorInfo?.message ?: e.message,
        errorType = NetworkError.API_ERROR,
        code = e.code(),
        error = e,
        // sec to ms
        blockedTo = apiErrorInfo?.blockedTo?.let { Date(TimeUnit.SECONDS.toMillis(it)) }
    )
    return mapHttpError(e, errorInfo, apiErrorInfo)
}

/**
 * An ApiException is returned as is, so converting an already mapped error does not wrap it again.
 * The non-HTTP branches have no status and use code -1.
 */
fun Throwable.toApiException(): ApiException {
    return when (this) {
        is ApiException -> this
        is UnknownHostException,
        is ApolloNetworkException,
        ->
            NoInternetException(
                ErrorInfo(
                    apiMessage = this.message,
                    errorType = NetworkError.NO_INTERNET,
                    code = -1,
                    error = this
                )
            )

        is HttpException -> fromHttpException(this)
        is SocketTimeoutException -> NetworkTimeoutException(
            ErrorInfo(
                apiMessage = this.message,
                errorType = NetworkError.TIMEOUT,
                code = -1,
                error = this
            )
        )

        else -> UnknownException(
            ErrorInfo(
                apiMessage = this.message,
                errorType = NetworkError.UNKNOWN,
                code = -1,
                error = this
            )
        )
    }
}
