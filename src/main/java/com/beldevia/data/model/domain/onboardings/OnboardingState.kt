/*
 * Pairs one onboarding flow with whether it has been confirmed; instances compare by value.
 */
package com.beldevia.data.model.domain.onboardings

data class OnboardingState(val onboarding: Onboarding, val isConfirmed: Boolean)
