/*
 * Exposes whether premium access is on, which needs both a premium user and an enabled feature
 * toggle.
 */
package premium.viewmodel

import androidx.lifecycle.ViewModel
import app.config.features.PremiumRecolorFeature
import data.user.UserRepository

class PremiumAccessViewModel(
    userRepository: UserRepository,
    premiumFeatureToggle: PremiumRecolorFeature,
) : ViewModel() {

    /**
     * Evaluated once, at construction.
     */
    val premiumAvailable: Boolean =
        userRepository.isPremium() && premiumFeatureToggle.isEnabled()
}
