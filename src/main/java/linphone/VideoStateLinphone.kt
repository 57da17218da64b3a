package linphone

import org.linphone.core.CallStats
import org.linphone.core.ErrorInfo
import org.linphone.core.MediaDirection

/**
 * Состояние видео
 *
 * - CallStats? - Информацию об одном канале встроенной в вызов статистики.
 * - MediaDirection - Направление потока - Вход/выход
 * - ErrorInfo - Последняя информация об ошибке
 */
data class VideoStateLinphone(
    val videoStats: CallStats?,
    val isEnabled: Boolean?,
    val direction: MediaDirection?,
    val message: ErrorInfo,
)
