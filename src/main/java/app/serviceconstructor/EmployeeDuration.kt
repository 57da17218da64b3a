package app.serviceconstructor

/**
 * The time an assigned employee may spend on the order (maxTotalTime, minutes) and the work time
 * the selected products add up to.
 */
data class EmployeeDuration(
    val maxTotalTime: Int,
    val workTime: Int,
)
