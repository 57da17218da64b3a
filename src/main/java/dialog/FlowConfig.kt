package dialog

import app.permission.dialog.ContentConsumer
import app.permission.dialog.ContentMapper

/**
 * Конфигурация для запроса разрешений.
 *
 * @property showGroupedByStatus группировать сообщения по статусу запроса
 * @property showNeedsRationale показывать окно обоснования для разрешений
 * которые требуют explanation
 * @property checkBeforeSettings открывать системную форму после проверки на
 * актуальность статусов всех разрешений
 * @property contentMapper маппер кастомного контента
 * @property contentConsumer сохраняет контент [DialogRequestContent]
 *
 * @see ContentMapper
 * @see ContentConsumer
 */
data class FlowConfig(
    val showGroupedByStatus: Boolean = true,
    val showNeedsRationale: Boolean = true,
    val checkBeforeSettings: Boolean = false,
    val contentMapper: ContentMapper? = null,
    val contentConsumer: ContentConsumer? = null,
)
