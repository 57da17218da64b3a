package notification.mapping

import com.beldevia.data.model.domain.main_page.ShortNotificationType

/**
 * Преобразует ShortNotificationType в стиль отображения NotificationStyle.
 * @return соответствующий стиль отображения.
 */
fun ShortNotificationType.toStyle(): NotificationStyle =
    when (this) {
        // No else branch, so a new ShortNotificationType value breaks compilation until it is
        // mapped here.
        ShortNotificationType.ACCIDENT -> NotificationStyle.ACCIDENT
        ShortNotificationType.SUCCESS  -> NotificationStyle.SUCCESS
        ShortNotificationType.INFO     -> NotificationStyle.INFO
    }
