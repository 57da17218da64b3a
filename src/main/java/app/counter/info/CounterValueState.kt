/*
 * One dated row of the values list, with an optional second-tariff value.
 */
package app.counter.info

data class CounterValueState(
    val date: String,
    val tariff1: CounterValue2,
    val tariff2: CounterValue2?
)
