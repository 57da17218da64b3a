/*
 * Holds exactly one of two schedule kinds as a tagged union: each public constructor stores its
 * value with a fixed index, 0 for interval and 1 for precise, and every accessor, match, equals
 * and hashCode branches on that index.
 */
package ru.dgis.sdk.directory

//Информация по расписаниям
//
//Хранит один из вариантов расписания и номер варианта
public class PublicTransportSchedule private constructor(
    public val value: Any?,
    private val index: Byte
) {
    //Расписание, основанное на длительности интервалов
    public constructor(intervalSchedule: PublicTransportIntervalSchedule) : this(intervalSchedule, 0)

    //Расписание, основанное на максимально точных временах
    //выполнения маршрутов
    public constructor(preciseSchedule: PublicTransportPreciseSchedule) : this(preciseSchedule, 1)

    public val isIntervalSchedule: Boolean
        get() = index.toInt() == 0

    /**
     * Returns null rather than throwing when the precise variant is held, so callers can use a
     * safe call.
     */
    public val asIntervalSchedule: PublicTransportIntervalSchedule?
        get() = if (index.toInt() == 0) value as PublicTransportIntervalSchedule? else null

    public val isPreciseSchedule: Boolean
        get() = index.toInt() == 1

    public val asPreciseSchedule: PublicTransportPreciseSchedule?
        get() = if (index.toInt() == 1) value as PublicTransportPreciseSchedule? else null

    public fun <T> match(
        intervalSchedule: (PublicTransportIntervalSchedule) -> T,
        preciseSchedule: (PublicTransportPreciseSchedule) -> T
    ): T {
        // The public constructors only set index 0 or 1, so the else branch is reached only
        // through the private constructor.
        return when (index.toInt()) {
            0 -> intervalSchedule(value as PublicTransportIntervalSchedule)
            1 -> preciseSchedule(value as PublicTransportPreciseSchedule)
            else -> throw RuntimeException("Invalid variant index")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PublicTransportSchedule) return false
        return index == other.index && value == other.value
    }

    override fun hashCode(): Int {
        // Index 1 adds 31, so the two variants hash apart even when their values hash alike.
        return index * 31 + (value?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "PublicTransportSchedule($value)"
    }

    public companion object
}
