package com.beldevia.data.model.mappers

import com.beldevia.data.model.domain.onboardings.Onboarding
import com.beldevia.data.model.domain.onboardings.OnboardingState

/**
 * Wraps an onboarding together with the given confirmation flag into one state object.
 */
internal fun Onboarding.toState(isConfirmed: Boolean) = OnboardingState(this, isConfirmed)
