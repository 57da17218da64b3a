package converters

import androidx.room.TypeConverter
import java.util.Date

/**
 * Dates are stored as epoch milliseconds; null stays null both ways.
 */
class DateConverter {
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

    @TypeConverter
    fun toTimestamp(date: Date?): Long? = date?.time
}
