package dialog

import app.permission.dialog.ContentConsumer
import app.permission.dialog.ContentMapper

/**
 * Параметры для показа диалога.
 *
 * @property group группа диалогов
 * @property results список разрешений
 * @property contentMapper маппер кастомного контента
 * @property contentConsumer сохраняет контент [DialogRequestContent]
 *
 * @see ContentMapper
 * @see ContentConsumer
 */
data class DialogRequest(
    val group: DialogGroup,
    val results: List<MultiPermissionResult>,
    val contentMapper: ContentMapper?,
    val contentConsumer: ContentConsumer?,
)
