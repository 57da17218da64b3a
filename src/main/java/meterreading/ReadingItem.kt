/*
 * Holds the formatted cost and value strings plus an optional cost-trend flag.
 */
package meterreading

class ReadingItem(
    val lastConst: String,
    val lastValue: String,
    val trend: Boolean?
)
