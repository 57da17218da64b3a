package app.updatecheck

import java.util.Date

/**
 * Where the date of the last update check is kept.
 */
interface UpdateDateStore {
    fun setLastCheckDate(date: Date)

    fun getLastCheckDate(): Date
}
