/*
 * Enum of onboarding flows, each marked as required or optional and holding a confirm callback
 * that can be replaced.
 */
package com.beldevia.data.model.domain.onboardings

/**
 * onConfirmClick is a var on a singleton constant, so assigning it changes the callback for every
 * holder of that constant; it defaults to a no-op.
 */
enum class Onboarding(val isRequired:Boolean, var onConfirmClick:() -> Unit = {}){
    LAUNCHED_SCREEN_ADDED(false),
    LOYALTY_SCREEN_ADDED(true),
    GLOBAL_NAVIGATION_ADDED(false)
}
