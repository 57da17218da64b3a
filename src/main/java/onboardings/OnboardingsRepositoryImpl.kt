package onboardings

import com.beldevia.data.model.domain.onboardings.Onboarding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import onboarding3.OnboardingStorage

/**
 * Reads the confirmations kept by [OnboardingStorage]; an onboarding counts as shown and completed
 * once it is confirmed there.
 */
class OnboardingsRepositoryImpl(
    private val onboardingStorage: OnboardingStorage
) : OnboardingsRepository {

    override suspend fun isShown(onboarding: Onboarding): Boolean = isConfirmed(onboarding)

    override suspend fun isCompleted(onboarding: Onboarding): Boolean = isConfirmed(onboarding)

    override suspend fun isConfirmed(onboarding: Onboarding): Boolean = withContext(Dispatchers.IO) {
        onboardingStorage.isConfirmed(onboarding)
    }
}
