/*
 * Snapshot that NotificationsViewModel's state flow emits for the screen to render.
 */
package app.premise.notifications

import app.premise.notifications2.MutableNotificationSettings

data class State(
    val notificationsSettings: List<MutableNotificationSettings>,
    val notificationBleSettings: Boolean?,
)
