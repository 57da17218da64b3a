package app.loyalty.generation

/**
 * The messages of the promo-code generation's server errors (app.promo.PromoCodeErrorMapper).
 */
object ReservationFormContent {
    val promoCodeUserAlreadyExist = R.string.promo_code_user_already_exist
    val promoCodeUserForbidden = R.string.promo_code_user_forbidden
    val promoCodeUserNotCustomer = R.string.promo_code_user_not_customer
}
