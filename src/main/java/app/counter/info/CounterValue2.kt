package app.counter.info

/**
 * One tariff of a reading row: the formatted amount and the label shown beside it.
 */
data class CounterValue2(
    val amount: String,
    val label: String,
)
