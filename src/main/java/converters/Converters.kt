package converters

import androidx.room.TypeConverter
import com.beldevia.data.model.domain.requests.ServiceRequestState
import org.json.JSONArray
import java.util.Date

/**
 * Type converters of the database: states by enum name, dates as epoch milliseconds, string lists
 * as a JSON array.
 */
class Converters {
    @TypeConverter
    fun stateToString(state: ServiceRequestState): String = state.name

    @TypeConverter
    fun stringToState(value: String): ServiceRequestState = ServiceRequestState.valueOf(value)

    @TypeConverter
    fun dateToLong(date: Date?): Long? = date?.time

    @TypeConverter
    fun longToDate(value: Long?): Date? = value?.let { Date(it) }

    @TypeConverter
    fun listToString(list: List<String>?): String? = list?.let { JSONArray(it).toString() }

    @TypeConverter
    fun stringToList(value: String?): List<String>? =
        value?.let { text -> JSONArray(text).let { array -> List(array.length()) { array.getString(it) } } }
}
