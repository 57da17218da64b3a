package ru.dgis.sdk.directory

import ru.dgis.sdk.DayTime

//Информация по расписаниям, основанным на максимально точных временах
//выполнения маршрутов
//
//Может быть получена только для остановок при условии, что
//в поле имеется точное расписание
public data class PublicTransportPreciseSchedule(
    //Длительность дня
    public val preciseTime: DayTime,
    //Список ближайших выездов на выбранную остановку (diff)
    public val nextTrips: List<Long>,
    //Список ближайших выездов на выбранную остановку (unix time)
    public val nextTripsUtc: List<Long>
) {
    /**
     * Empty companion object, so companion extension functions can be declared for this type.
     */
    public companion object
}
