/*
 * Work schedule made of a list of WorkHour entries plus optional hint text.
 */
package com.beldevia.data.model.domain.company_info

data class WorkTimeV2(
    val hint: String?,
    val workTime: List<WorkHour>
)
