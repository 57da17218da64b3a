package onboarding3

import android.content.Context
import android.content.SharedPreferences

import com.beldevia.data.model.domain.onboardings.Onboarding

/**
 * Persists which onboardings were confirmed, as a set of their names in a private preferences
 * file, and each check reads that set again.
 */
class SharedPrefsOnboardingStorage(context: Context) : OnboardingStorage {

    private val prefs: SharedPreferences =
        context.getSharedPreferences("strana_onboardings_settings", Context.MODE_PRIVATE)

    private fun readConfirmed(): Set<String> {
        return prefs.getStringSet(CONFIRMED_ONBOARDINGS, setOf()).orEmpty()
    }

    override fun isConfirmed(onboarding: Onboarding): Boolean {
        return onboarding.name in readConfirmed()
    }

    override fun confirm(onboarding: Onboarding) {
        // Builds a new set instead of changing the one returned by getStringSet. Confirming twice
        // leaves a single entry, and apply writes asynchronously.
        val confirmed = readConfirmed() + onboarding.name
        prefs.edit().putStringSet(CONFIRMED_ONBOARDINGS, confirmed).apply()
    }

    companion object {

        private const val CONFIRMED_ONBOARDINGS = "confirmed_onboardings"
    }

}
