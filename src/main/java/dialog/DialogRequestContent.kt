package dialog

import app.permission.request.DialogRequestInfo

/**
 * Модель контента для отображения.
 *
 * @property request параметры для запроса разрешения
 * @property content контент для диалога
 */
data class DialogRequestContent(
    val request: DialogRequestInfo,
    val content: DialogContent,
)
