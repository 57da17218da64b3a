/*
 * A page of an onboarding flow, either as bundled resource ids or as direct strings, with the same
 * four fields.
 */
package com.beldevia.data.model.domain.onboardings

sealed class OnboardingPage{
    data class LocalPage(val title: Int, val image: Int, val text : Int, val buttonText : Int):OnboardingPage()
    data class ApiPage(val title: String, val image: String, val text : String, val buttonText : String):OnboardingPage()
}
