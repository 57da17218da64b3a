package app.resources

import com.beldevia.strana_android.R

/**
 * String resources of the premise selection screen: the congratulation titles by registration
 * type and the message shown when the server asks to sign in again.
 */
object PremiseResources {
    val ownerCongratulation: Int = R.string.premise_owner_congratulation
    val byOwnerCongratulation: Int = R.string.premise_by_owner_congratulation
    val authorizationRequiredMessage: Int = R.string.premise_authorization_required
}
