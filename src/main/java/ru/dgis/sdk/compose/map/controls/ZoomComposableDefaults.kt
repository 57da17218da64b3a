package ru.dgis.sdk.compose.map.controls

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Набор дефолтных стилей для Zoom Control.
 *
 * Принцип работы таков: в каждом Control'е лежит два набора (объекты)
 * цветов: светлый и темный.
 * Control автоматически подхватывает нужный набор (цветов, иконок) в зависимости от текущей темы системы (isSystemInDarkTheme).
 */
object ZoomComposableDefaults {

    /**
     * Built once, and colors() returns it unchanged for every dark-theme call. Its background
     * matches TrafficComposableDefaults.darkColors.
     */
    val darkColors: ZoomComposableColors =
        ZoomComposableColors(
            iconColor = Color(0xFFCCCCCC),
            iconZoomDisabledColor = Color(0xFF808080),
            backgroundColor = Color(0xFF121212),
        )

    /**
     * The background matches TrafficComposableDefaults.lightColors. The disabled icon uses the
     * same hex as the dark-theme enabled icon.
     */
    val lightColors: ZoomComposableColors =
        ZoomComposableColors(
            iconColor = Color(0xFF4D4D4D),
            iconZoomDisabledColor = Color(0xFFCCCCCC),
            backgroundColor = Color(0xFFFFFFFF),
        )

    /**
     * Дефолтный набор цветов для ZoomControl: темный или светлый
     * в зависимости от темы системы.
     */
    @Composable
    fun colors(): ZoomComposableColors =
        if (isSystemInDarkTheme()) darkColors else lightColors

}
