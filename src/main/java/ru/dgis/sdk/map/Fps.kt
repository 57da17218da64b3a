package ru.dgis.sdk.map

/**
 * Количество кадров в секунду
 *
 * Значение по умолчанию - 0 fps.
 *
 * @param [value] target value in fps
 */
public data class Fps(public val value: Int = 0) {
    /**
     * With the default, Fps() equals Fps(0) under data class equality.
     */
    companion object
}
