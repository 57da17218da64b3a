package ru.dgis.sdk.map

/**
 * Данные начала перетаскивания объекта
 *
 * @param [point] - координата в экранной системе, с которой начинается перетаскивание
 * @param [item] - объект, который перетаскивается
 */
public data class DragBeginData(
    public val point: ScreenPoint,
    public val item: RenderedObject,
) {
    /**
     * The empty companion lets extension functions be declared on DragBeginData.Companion.
     */
    companion object
}
