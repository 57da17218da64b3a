/*
 * Holds the title, description and negative button text for a biometric prompt.
 */
package auth.biometric

import app.notification2.UiText

data class BiometricRequest(
    val title: UiText,
    val description: UiText,
    val negativeButton: UiText
)
