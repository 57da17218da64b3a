package ru.dgis.sdk

import java.util.concurrent.TimeUnit
import kotlin.math.roundToLong

/**
 * Кол-во миллисекунд
 *
 * @property inMilliseconds Длина отрезка времени в миллисекундах
 * @property inSeconds Длина отрезка времени в секундах
 * @property inMinutes Длина отрезка времени в минутах
 * @property inHours Длина отрезка времени в часах
 * @property inDays Длина отрезка времени в днях
 * @property ZERO Отрезок времени нулевой длины
 */
data class Duration internal constructor(internal val value: Long) : Comparable<Duration> {
    /**
     * Returns the raw stored count, which may be negative.
     */
    val inMilliseconds: Long
        get() = value
    /**
     * Truncates toward zero: 1999 ms gives 1 and -1999 ms gives -1. The other in* getters round
     * the same way.
     */
    val inSeconds: Long
        get() = TimeUnit.MILLISECONDS.toSeconds(value)
    val inMinutes: Long
        get() = TimeUnit.MILLISECONDS.toMinutes(value)
    val inHours: Long
        get() = TimeUnit.MILLISECONDS.toHours(value)
    val inDays: Long
        get() = TimeUnit.MILLISECONDS.toDays(value)

    operator fun plus(other: Duration) = Duration(value + other.value)
    operator fun minus(other: Duration) = Duration(value - other.value)
    operator fun times(scale: Int) = Duration(value * scale)
    /**
     * Rounds to the nearest millisecond, halves away from zero: 1001 * 0.5 = 500.5 becomes 501.
     */
    operator fun times(scale: Double) = Duration((value * scale).roundToLong())
    /**
     * Integer division truncates toward zero (-7 / 2 = -3) and throws ArithmeticException for a
     * zero scale.
     */
    operator fun div(scale: Int) = Duration(value / scale)
    operator fun div(scale: Double) = Duration((value / scale).roundToLong())
    operator fun unaryMinus() = Duration(-value)

    override operator fun compareTo(other: Duration): Int {
        return value.compareTo(other.value)
    }

    /**
     * Formats as hours:minutes:seconds with no days field, so 90061001 ms prints "25:01:01.001".
     * The fraction is added only when non-zero.
     */
    override fun toString(): String {
        var mills = Math.abs(value)
        var hours = TimeUnit.MILLISECONDS.toHours(mills)
        mills -= TimeUnit.HOURS.toMillis(hours)
        var minutes = TimeUnit.MILLISECONDS.toMinutes(mills)
        mills -= TimeUnit.MINUTES.toMillis(minutes)
        var seconds = TimeUnit.MILLISECONDS.toSeconds(mills)
        mills -= TimeUnit.SECONDS.toMillis(seconds)
        var out = String.format("%02d:%02d:%02d", hours, minutes, seconds)
        if (mills != 0L) {
            out += String.format(".%03d", mills)
        }
        // The sign is taken from the original value and prefixed once, so -1500 ms prints
        // "-00:00:01.500".
        if (value < 0) {
            out = StringBuilder(out)
                    .insert(0, "-")
                    .toString()
        }
        return out
    }

    companion object {
        @JvmField
        val ZERO = Duration(0L)

        @JvmStatic
        fun ofMilliseconds(milliseconds: Long) = Duration(milliseconds)

        /**
         * TimeUnit.toMillis saturates at Long.MAX_VALUE or Long.MIN_VALUE instead of overflowing.
         */
        @JvmStatic
        fun ofSeconds(seconds: Long) = Duration(TimeUnit.SECONDS.toMillis(seconds))

        @JvmStatic
        fun ofMinutes(minutes: Long) = Duration(TimeUnit.MINUTES.toMillis(minutes))

        @JvmStatic
        fun ofHours(hours: Long) = Duration(TimeUnit.HOURS.toMillis(hours))

        @JvmStatic
        fun ofDays(days: Long) = Duration(TimeUnit.DAYS.toMillis(days))
    }
}

/**
 * @property milliseconds Создаёт отрезок времени длиной [milliseconds] миллисекунд
 */
inline val Long.milliseconds: Duration
    get() = Duration.ofMilliseconds(this)

/**
 * @property seconds Создаёт отрезок времени длиной [seconds] секунд
 */
inline val Long.seconds: Duration
    get() = Duration.ofSeconds(this)

/**
 * @property minutes Создаёт отрезок времени длиной [minutes] минут
 */
inline val Long.minutes: Duration
    get() = Duration.ofMinutes(this)

/**
 * @property hours Создаёт отрезок времени длиной [hours] часов
 */
inline val Long.hours: Duration
    get() = Duration.ofHours(this)

/**
 * @property days Создаёт отрезок времени длиной [days] дней
 */
inline val Long.days: Duration
    get() = Duration.ofDays(this)

/**
 * @property milliseconds Создаёт отрезок времени длиной [milliseconds] миллисекунд
 */
inline val Int.milliseconds: Duration
    get() = Duration.ofMilliseconds(this.toLong())

/**
 * @property seconds Создаёт отрезок времени длиной [seconds] секунд
 */
inline val Int.seconds: Duration
    get() = Duration.ofSeconds(this.toLong())

/**
 * @property minutes Создаёт отрезок времени длиной [minutes] минут
 */
inline val Int.minutes: Duration
    get() = Duration.ofMinutes(this.toLong())

/**
 * @property hours Создаёт отрезок времени длиной [hours] часов
 */
inline val Int.hours: Duration
    get() = Duration.ofHours(this.toLong())

/**
 * @property days Создаёт отрезок времени длиной [days] дней
 */
inline val Int.days: Duration
    get() = Duration.ofDays(this.toLong())

operator fun Int.times(duration: Duration): Duration = duration * this

operator fun Double.times(duration: Duration): Duration = duration * this

/**
 * On equal values max returns b.
 */
fun max(a: Duration, b: Duration): Duration = if (a.value > b.value) a else b
/**
 * On equal values min returns b.
 */
fun min(a: Duration, b: Duration): Duration = if (a.value < b.value) a else b
