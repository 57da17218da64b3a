/*
 * Holds profile page UI state; the notifications flag defaults to false.
 */
package profile2

data class ProfilePageState(
    val hasNewNotifications: Boolean = false
)
