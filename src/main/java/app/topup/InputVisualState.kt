package app.topup

/**
 * How an input shows and stores its text: the mask mask.MaskFormatter applies (phone, SMS code,
 * grouped integer, hidden), the currency forms (wallet: whole units, wallet exact: with cents),
 * or none.
 */
enum class InputVisualState {
    NONE,
    PHONE,
    SMS_CODE,
    INTEGER,
    HIDDEN,
    WALLET,
    WALLET_EXACT,
}
