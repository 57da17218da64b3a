package app.rating

import java.util.Date

/**
 * Keeps the date the meters were last rated.
 */
interface CounterStorage {
    fun saveRateDate(date: Date)

    fun loadRateDate(): Date
}
