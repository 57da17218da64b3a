/*
 * Pairs each known API error case with its string code, which getCode exposes.
 */
package app.errors;

public enum ApiErrorCode {
    INVALID_PHONE_FORMAT("invalid_phone_format"),
    PHONE_NOT_FOUND("phone_not_found"),
    ACCOUNT_NOT_FOUND("account_not_found"),
    INCORRECT_CONFIRM_CODE("confirm_is_incorrect"),
    CONFIRM_CODE_EXPIRED("confirm_is_expired"),
    CONFIRM_ATTEMPTS_IS_EXHAUSTED("confirm_attempts_is_exhausted"),
    SMS_SEND_IS_FORBIDDEN("sms_send_is_forbidden"),
    USER_INACTIVE("user_inactive"),
    PHONE_ALREADY_REGISTERED("phone_already_registered"),


    PREMISE_NOT_FOUND("premise_not_found"),
    TIME_TAKEN("time_taken"),

    /**
     * The promo-code constants carry generic codes such as forbidden, so only the constant name
     * marks them as promo-code errors.
     */
    PROMO_CODE_USER_ALREADY_EXISTS("user_already_exists"),
    PROMO_CODE_FORBIDDEN("forbidden"),
    PROMO_CODE_NOT_CUSTOMER("user_not_customer");

    /**
     * Fixed per constant at declaration and only read by getCode.
     */
    private final String code;

    ApiErrorCode(String code) {
        this.code = code;
    }

    public final String getCode() {
        return code;
    }
}
