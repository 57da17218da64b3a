/*
 * Converts each short notification type to the notification kind of the same name; the when has no
 * else branch, so adding a type breaks compilation.
 */
package cyderia.ui

import com.beldevia.data.model.domain.main_page.ShortNotificationType

public fun ShortNotificationType.toNotificationKind(): NotificationKind = when (this) {
    ShortNotificationType.ACCIDENT -> NotificationKind.ACCIDENT
    ShortNotificationType.INFO -> NotificationKind.INFO
    ShortNotificationType.SUCCESS -> NotificationKind.SUCCESS
}
