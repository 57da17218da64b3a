package ru.dgis.sdk.compose.map.controls

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Набор дефолтных стилей для контрола пробок.
 *
 * Принцип работы таков: в каждом Control'е лежит два набора (объекты)
 * цветов: светлый и темный. Также Control имеет в себе состояние
 * - включено ли отображение слоя (Traffic Layer) на карте.
 *
 * Control автоматически подхватывает нужный набор (цветов, иконок) в зависимости от:
 *   1. Текущей темы системы (isSystemInDarkTheme).
 *   2. Состояния отображения слоя Traffic на карте.
 */
object TrafficComposableDefaults {

    /**
     * Built once with the object, and colors() returns this same instance on every dark-theme
     * call, so the value stays stable across recompositions. Score and spinner values match
     * lightColors. Only the background, disabled score text and no-score icon colors differ.
     */
    val darkColors: TrafficColors =
        TrafficColors(
            backgroundColor = Color(0xFF121212),
            scoreTextColorIfTrafficEnabled = Color.White,
            scoreTextColorIfTrafficDisabled = Color(0xFFCCCCCC),
            noScoreIconColorIfTrafficEnabled = Color(0xFF70AEE0),
            noScoreIconColorIfTrafficDisabled = Color(0xFFCCCCCC),
            spinnerColorIfTrafficLoading = Color(0xFF58A600),
            lowTrafficScoreColor = Color(0xFF58A600),
            mediumTrafficScoreColor = Color(0xFFFFBA00),
            highTrafficScoreColor = Color(0xFFD15536),
        )

    /**
     * Every value has alpha 0xFF, so it is fully opaque. The spinner reuses the low-traffic hex.
     * When the layer is off, the score text and the no-score icon share one gray.
     */
    val lightColors: TrafficColors =
        TrafficColors(
            backgroundColor = Color(0xFFFFFFFF),
            scoreTextColorIfTrafficEnabled = Color.White,
            scoreTextColorIfTrafficDisabled = Color(0xFF4D4D4D),
            noScoreIconColorIfTrafficEnabled = Color(0xFF057DDF),
            noScoreIconColorIfTrafficDisabled = Color(0xFF4D4D4D),
            spinnerColorIfTrafficLoading = Color(0xFF58A600),
            lowTrafficScoreColor = Color(0xFF58A600),
            mediumTrafficScoreColor = Color(0xFFFFBA00),
            highTrafficScoreColor = Color(0xFFD15536),
        )

    /**
     * Дефолтный набор цветов для TrafficControl: темный или светлый
     * в зависимости от темы системы.
     */
    @Composable
    fun colors(): TrafficColors =
        if (isSystemInDarkTheme()) darkColors else lightColors

}
