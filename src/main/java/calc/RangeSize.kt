package calc

/** The width of a slider's range, in whole units. */
fun rangeSize(range: ClosedFloatingPointRange<Float>): Int = (range.endInclusive - range.start).toInt()
