package ru.dgis.sdk.positioning

import ru.dgis.sdk.Duration

/**
 * Информация о текущем местоположении
 */
public data class Location(
    /**
     * Текущие координаты
     */
    public val coordinates: LocationCoordinates,

    /**
     * Высота над уровнем моря
     */
    public val altitude: LocationFuzzyDouble?,

    /**
     * Курс
     */
    public val course: LocationCourse?,

    /**
     * Скорость относительно поверхности
     */
    public val groundSpeed: LocationFuzzyDouble?,

    /**
     * Источник местоположения
     */
    public val source: String,

    /**
     * Время получения данного местоположения
     */
    public val timestamp: Duration,
){
    /**
     * The empty companion lets extension members be declared on Location itself.
     */
    public companion object {

    }
}
