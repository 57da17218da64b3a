/*
 * Decides once, at construction, whether premium is shown: the user must be premium and the
 * recolor toggle enabled.
 */
package app.account

import androidx.lifecycle.ViewModel
import app.config.features.PremiumRecolorFeature
import data.user.UserRepository

class PremiumViewModel(userRepository: UserRepository, premiumFeatureToggle: PremiumRecolorFeature) : ViewModel() {

    val premium: Boolean = userRepository.isPremium() && premiumFeatureToggle.isEnabled()
}
