package ru.dgis.sdk.compose.map.controls

import androidx.compose.ui.graphics.Color

/**
 * Именованный контейнер цветов, передаваемый в Zoom Control через конструктор Compose.
 * Используется как для темной, так и для светлой темы.
 *
 * Для создания своих цветов можно использовать дефолтные темы из [ZoomComposableDefaults].
 *
 * @param iconColor Цвет иконки, если зум кнопка "+" / "-" доступна для использования.
 * @param iconZoomDisabledColor Цвет иконки, если зум кнопка "+" / "-" НЕ доступна для использования.
 * @param backgroundColor Цвет подложки контрола.
 */
data class ZoomComposableColors(
    val iconColor: Color,
    val iconZoomDisabledColor: Color,
    val backgroundColor: Color,
)
