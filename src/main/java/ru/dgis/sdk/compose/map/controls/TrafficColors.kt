package ru.dgis.sdk.compose.map.controls

import androidx.compose.ui.graphics.Color

/**
 * Контейнер для всех цветов контрола пробок.
 *
 * @param backgroundColor цвет подложки контрола.
 * @param scoreTextColorIfTrafficEnabled цвет текста score, если layer "пробки" включен.
 * @param scoreTextColorIfTrafficDisabled цвет текста score, если layer "пробки" выключен.
 * @param noScoreIconColorIfTrafficEnabled цвет иконки отсутствия данных без балла, если layer "пробки" включен.
 * @param noScoreIconColorIfTrafficDisabled цвет иконки отсутствия данных без балла, если layer "пробки" выключен.
 * @param spinnerColorIfTrafficLoading цвет loading-анимации, если данные загружаются.
 * @param lowTrafficScoreColor цвет низкого распределения пробок.
 * @param mediumTrafficScoreColor цвет среднего распределения пробок.
 * @param highTrafficScoreColor цвет высокого распределения пробок.
 */
data class TrafficColors(
    val backgroundColor: Color,
    val scoreTextColorIfTrafficEnabled: Color,
    val scoreTextColorIfTrafficDisabled: Color,
    val noScoreIconColorIfTrafficEnabled: Color,
    val noScoreIconColorIfTrafficDisabled: Color,
    val spinnerColorIfTrafficLoading: Color,
    val lowTrafficScoreColor: Color,
    val mediumTrafficScoreColor: Color,
    val highTrafficScoreColor: Color,
)
